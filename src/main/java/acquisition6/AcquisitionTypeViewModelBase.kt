/*
 * Abstract contract on a lifecycle-aware base: a read-only acquisition-type state flow, a reset,
 * and a handler for a chosen item.
 */
package acquisition6

import acquisition.type.AcquisitionTypeChoiceViewData
import acquisition.type.AcquisitionTypeViewData
import kotlinx.coroutines.flow.StateFlow
import app.common.viewmodel.LifecycleAwareBase

abstract class AcquisitionTypeViewModelBase : LifecycleAwareBase() {
  abstract val viewState: StateFlow<AcquisitionTypeViewData>
  abstract fun reset()
  abstract fun handleViewData(viewData: AcquisitionTypeChoiceViewData)
}
