/*
 * Contract for reacting to selection changes and for suspending while payment availability is
 * worked out from the Google Pay and Link flags.
 */
package payment.options

import payment.selection.PaymentAvailability
import payment.options.PaymentSelection

internal interface PaymentSelectionHandler {
    fun onSelectionChanged(paymentSelection: PaymentSelection?)
    suspend fun resolveAvailability(
        isGooglePayAvailable: Boolean,
        isLinkAvailable: Boolean
    ): PaymentAvailability
}
