/*
 * Declares a sink that records one garage repair situation.
 */
package app.situation2

import app.garage.repair.GarageRepairState

interface SituationRecorder {
    fun record(situation: GarageRepairState)
}
