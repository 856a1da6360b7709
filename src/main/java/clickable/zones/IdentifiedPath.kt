package clickable.zones

import android.graphics.Path

/**
 * A path with an id which identifies it
 *
 * @param id          The identifier of the path
 * @param path          The path
 */
data class IdentifiedPath(val id: String, val path: Path)
