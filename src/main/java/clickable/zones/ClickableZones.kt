package clickable.zones

import android.graphics.RectF
import android.graphics.Region
import android.util.Log
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import kotlin.jvm.internal.Ref.FloatRef

/**
 * A region with an id which identifies it
 *
 * @param id          The identifier of the region
 * @param region          The region
 */
private data class IdentifiedRegion(val id: String, val region: Region)

/**
 * Calls [onClick] with the id of the tapped path out of a set of paths. The paths are scaled
 * by the ratio of the laid out width to the width they were designed with.
 *
 * @param designWidth   The width of the designed path
 * @param paths         The set of paths
 * @param debug         True to enable debug mode
 * @param onClick       What to do on clicking on a path
 * @return              The modifier
 */
@Composable
fun Modifier.clickableZones(
    designWidth: Int,
    paths: List<IdentifiedPath>,
    debug: Boolean = false,
    onClick: (String) -> Unit,
): Modifier {
    /**
     * Shared holder: layout writes the scale and the tap handler reads it. It stays 1 until the
     * first layout.
     */
    val scale = remember { FloatRef().apply { element = 1f } }
    /**
     * Regions stay in design coordinates; taps are scaled back instead.
     */
    val regions = paths.map { (id, path) ->
        val rect = RectF()
        path.computeBounds(rect, true)
        val region = Region(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
        // Clipping the path to its own bounds gives a region covering the path's filled shape, not
        // its whole bounding box.
        region.setPath(path, region)
        IdentifiedRegion(id, region)
    }
    val TAG = "Modifier+MultiClickable"
    return this
        .onGloballyPositioned { coordinates ->
            updateScale(scale, designWidth, debug, TAG, coordinates)
        }
        .pointerInput(Unit) {
            detectTapGestures(onTap = { position: Offset ->
                if (debug) {
                    Log.d(TAG, "Click at $position, scale : ${scale.element}")
                }
                val pathId = findPathAt(scale, regions, position)
                if (pathId != null) {
                    onClick(pathId)
                    if (debug) {
                        Log.d(TAG, "Click in path : $pathId")
                    }

                } else {
                    if (debug) {
                        Log.d(TAG, "Click out path")
                    }
                }
            })
        }
}

/**
 * Check if a position is in one of the paths.
 */
private fun findPathAt(scale: FloatRef, paths: List<IdentifiedRegion>, offset: Offset): String? {
    // Maps the tap back to design coordinates. With designWidth 1000 laid out at 500, scale is
    // 0.5, so a tap at (100, 40) checks (200, 80).
    val nx = offset.x / scale.element
    val ny = offset.y / scale.element
    // Coordinates are truncated to whole pixels. When regions overlap, the first in list order
    // wins.
    return paths.firstOrNull { (_, region) -> region.contains(nx.toInt(), ny.toInt()) }?.id
}

private fun updateScale(
    scale: FloatRef,
    designWidth: Int,
    debug: Boolean,
    TAG: String,
    coordinates: LayoutCoordinates,
) {
    // Float division: a designWidth of zero gives infinity or NaN.
    scale.element = coordinates.size.width.toFloat() / designWidth
    if (debug) {
        Log.d(TAG, "onGloballyPositioned : width : ${coordinates.size.width}, scale : ${scale.element}")
    }
}
