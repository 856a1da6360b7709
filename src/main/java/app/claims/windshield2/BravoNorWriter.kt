/*
 * Write-only contract for saving a BravoNorArea. BravoNorRepository implements it.
 */
package app.claims.windshield2

import windshield.damage.area.BravoNorArea

interface BravoNorWriter {
    fun saveBravoNorArea(bravoNorArea: BravoNorArea)
}
