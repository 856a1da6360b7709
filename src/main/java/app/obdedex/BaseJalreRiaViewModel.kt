/*
 * Abstract contract for the payment screen's view model. It exposes a read-only state flow and
 * callbacks for clearing errors, starting a payment, receiving the payment sheet result, and the
 * start and stop lifecycle events.
 */
package app.obdedex

import app.common.viewmodel.LifecycleAwareBase
import com.stripe.android.paymentsheet.PaymentSheetResult
import kotlinx.coroutines.flow.StateFlow
import ixtaDor.JalreRiaViewState

abstract class BaseJalreRiaViewModel : LifecycleAwareBase() {

    abstract val state: StateFlow<JalreRiaViewState>

    abstract fun clearError()
    abstract fun onPaymentStart()
    abstract fun onPaymentResult(paymentSheetResult: PaymentSheetResult)

    abstract fun onStart()
    abstract fun onStop()
}
