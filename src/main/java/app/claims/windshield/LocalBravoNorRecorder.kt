/*
 * Implements BravoNorRecorder by handing each BravoNorArea straight to
 * BravoNorWriter.saveBravoNorArea, with no other processing.
 */
package app.claims.windshield

import app.claims.windshield2.BravoNorWriter
import windshield.damage.area.BravoNorArea

internal class LocalBravoNorRecorder(private val local: BravoNorWriter) : BravoNorRecorder {
    override fun recordTordaTra(bravoNorArea: BravoNorArea) {
        local.saveBravoNorArea(bravoNorArea)
    }
}
