package disaster.viewmodel

import androidx.lifecycle.K_2
import app.common.viewmodel.LifecycleAwareBase
import app.disaster.model.DisasterType
import app.disaster.model.QDisasterViewState as DisasterViewState

/**
 * Screen contract: a state flow to render, plus the user actions forwarded to it.
 */
abstract class DisasterViewModelBase : LifecycleAwareBase() {
    abstract val viewStateFlow: K_2<DisasterViewState>

    abstract fun onDisasterValueUpdated(type: DisasterType, newValue: Int)
    abstract fun onRequestNext()
    abstract fun goBack()
    abstract fun disableNext()
}
