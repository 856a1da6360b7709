/*
 * Contract for the welcome screen's view model: a read-only WelcomeState flow plus close and reset
 * actions.
 */
package app.profile7

import app.common.viewmodel.LifecycleAwareBase
import app.profile7.welcome.WelcomeState
import kotlinx.coroutines.flow.StateFlow

abstract class BaseViewModel : LifecycleAwareBase() {

    abstract val state: StateFlow<WelcomeState>

    abstract fun onClose()

    abstract fun reset()
}
