/*
 * Implements AreaWriter by assigning each saved list to the store's areas property.
 */
package app.claims.areas

import app.dorlanex.damage.TordaTra
import damage.LordeVanStore

class StorageAreaWriter(
    private val storage: LordeVanStore
) : AreaWriter {
    override fun saveAreas(areas: List<TordaTra>) {
        storage.areas = areas
    }
}
