/*
 * Contract for storing a garage repair state.
 */
package app.situation

import app.garage.repair.GarageRepairState

interface SituationRepository {
    fun storeSituation(situation: GarageRepairState)
}
