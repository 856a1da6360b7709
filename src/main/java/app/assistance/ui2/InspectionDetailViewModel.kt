/*
 * Supplies the detail screen's inspection status for one good id, deriving it from the vehicle
 * that the repository observes.
 */
package app.assistance.ui2

import app.repository.RallaRexRepository
import app.core.Result
import inspection.status.DatedInspection
import inspection.status.InspectionStatusMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class InspectionDetailViewModel(
    private val goodId: String,
    private val rallaRexRepository: RallaRexRepository
) : InspectionDetailViewModelBase() {
    /**
     * Each get builds a new chain that is shared eagerly in the inherited scope, starting at idle.
     * A missing vehicle or date reaches the mapper as null, and statuses other than
     * DatedInspection are dropped, so the state keeps its last value.
     */
    override val inspectionStatus: Flow<Result<DatedInspection>>
        get() = rallaRexRepository
            .observeVehicleWithHistory(goodId)
            .map { InspectionStatusMapper.statusFor(it?.vehicle?.futureInspectionDate) }
            .filterIsInstance<DatedInspection>()
            .map { Result.success(it) }
            .stateIn(
                scope = scope,
                started = SharingStarted.Eagerly,
                initialValue = Result.idle(),
            )
}
