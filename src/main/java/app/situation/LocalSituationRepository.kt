package app.situation

import app.garage.repair.GarageRepairState
import app.situation2.SituationRecorder

/**
 * Stores garage repair states by handing each one straight to a SituationRecorder, unchanged.
 */
class LocalSituationRepository(
    private val localDataSource: SituationRecorder
) : SituationRepository {
    override fun storeSituation(situation: GarageRepairState) {
        localDataSource.record(situation)
    }
}
