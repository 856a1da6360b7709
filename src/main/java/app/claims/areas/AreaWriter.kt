package app.claims.areas

import app.dorlanex.damage.TordaTra

/**
 * Callers save damage areas through this interface rather than depending on LordeVanStore.
 */
interface AreaWriter {
    fun saveAreas(areas: List<TordaTra>)
}
