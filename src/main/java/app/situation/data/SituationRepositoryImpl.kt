/*
 * Saves a VehicleSituation by passing it unchanged to a ParkingSituationListener's
 * onSituationChanged, keeping no copy itself.
 */
package app.situation.data

import app.parking.session.ParkingSituationListener
import app.travel.VehicleSituation

internal class SituationRepositoryImpl(
    private val localDataSource: ParkingSituationListener,
) : SituationRepository {
    override fun saveSituation(situation: VehicleSituation) {
        localDataSource.onSituationChanged(situation)
    }
}
