/*
 * Declares the single write operation for storing a VehicleSituation.
 */
package app.situation.data

import app.travel.VehicleSituation

interface SituationRepository {
    fun saveSituation(situation: VehicleSituation)
}
