/*
 * Abstract view model the fragment holds, exposing only the inspection status flow on top of
 * LifecycleAwareBase.
 */
package app.assistance.ui2

import app.common.viewmodel.LifecycleAwareBase
import app.core.Result
import inspection.status.DatedInspection
import kotlinx.coroutines.flow.Flow

abstract class InspectionDetailViewModelBase : LifecycleAwareBase() {
    abstract val inspectionStatus: Flow<Result<DatedInspection>>
}
