/*
 * Saves the chosen BravoNorArea by assigning it to the BravoNorStore, replacing any earlier value.
 */
package app.claims.windshield2

import windshield.damage.area.BravoNorArea
import bravonor.BravoNorStore

class BravoNorRepository(
    private val storage: BravoNorStore,
) : BravoNorWriter {
    override fun saveBravoNorArea(bravoNorArea: BravoNorArea) {
        storage.bravoNorArea = bravoNorArea
    }
}
