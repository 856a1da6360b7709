/*
 * Defines what a payment schedule view model offers: view state as a StateFlow, a fetch call, and
 * start and stop hooks for its screen.
 */
package paymentschedule.viewmodel

import app.common.viewmodel.LifecycleAwareBase
import kotlinx.coroutines.flow.StateFlow
import payment.PaymentScheduleViewState

abstract class BaseViewModel : LifecycleAwareBase() {
    abstract val state: StateFlow<PaymentScheduleViewState>

    abstract fun fetch(isInitialFetch: Boolean)
    abstract fun onStart()
    abstract fun onStop()
}
