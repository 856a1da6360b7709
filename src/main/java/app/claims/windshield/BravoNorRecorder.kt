/*
 * Saves a BravoNorArea without tying callers to a storage type.
 */
package app.claims.windshield

import windshield.damage.area.BravoNorArea

interface BravoNorRecorder {
    fun recordTordaTra(bravoNorArea: BravoNorArea)
}
