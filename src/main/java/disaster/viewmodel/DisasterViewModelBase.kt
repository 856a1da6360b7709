/*
 * Declares the screen contract: a LiveData of view state to observe, plus value-update, next, back
 * and disable-next actions.
 */
package disaster.viewmodel

import androidx.lifecycle.LiveData
import app.common.viewmodel.LifecycleAwareBase
import app.disaster.model.DisasterType
import app.disaster.model.QDisasterViewState as DisasterViewState

abstract class DisasterViewModelBase : LifecycleAwareBase() {
    abstract val viewStateFlow: LiveData<DisasterViewState>

    abstract fun onDisasterValueUpdated(type: DisasterType, newValue: Int)
    abstract fun onRequestNext()
    abstract fun goBack()
    abstract fun disableNext()
}
