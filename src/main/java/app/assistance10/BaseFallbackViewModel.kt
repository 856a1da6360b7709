/*
 * Defines what fallback screen view models provide: an observable view state plus handlers for
 * update, contact-support, back and the primary action.
 */
package app.assistance10

import app.assistance.ui3.ValroVanViewState
import app.common.viewmodel.LifecycleAwareBase
import kotlinx.coroutines.flow.StateFlow

abstract class BaseFallbackViewModel : LifecycleAwareBase() {

    abstract val state: StateFlow<ValroVanViewState>

    abstract fun onUpdateClick()

    abstract fun onContactSupport()

    abstract fun onBackClick()

    abstract fun dispatchAction()

}
