/*
 * Builds the ordered list of payment options shown to the user and finds the entry that matches
 * the current selection. The add-new entry always comes first, then Google Pay and Link when their
 * flags are set, then one entry per saved payment method in input order. The selected index is
 * found with indexOfSelection from the selection mapping helpers.
 */
package payment.options

import com.stripe.android.model.PaymentMethod
import payment.options.PaymentSelection

internal object PaymentOptionListFactory {
    /**
     * Build the full list of payment options from available payment methods and selection state.
     */
    fun create(
        paymentMethods: List<PaymentMethod>,
        showGooglePay: Boolean,
        showLink: Boolean,
        currentSelection: PaymentSelection?,
        nameProvider: (String?) -> String,
        isCbcEligible: Boolean
    ): PaymentOptionsState {
        val addCard = PaymentOption.AddNewPaymentMethod
        val googlePay = if (showGooglePay) PaymentOption.GooglePayOption else null
        val link = if (showLink) PaymentOption.LinkOption else null
        val base = listOfNotNull(addCard, googlePay, link)
        val methods = paymentMethods.map { paymentMethod ->
            PaymentOption.SavedPaymentMethod(
                PaymentMethodItem(
                    methodName = nameProvider(paymentMethod.type?.code),
                    paymentMethod = paymentMethod,
                    isCbcEligible = isCbcEligible
                )
            )
        }
        // The selected index is a position in this combined list, so saved methods are offset by
        // the one to three fixed entries before them.
        val options = base + methods
        // The index is -1 when there is no current selection or when no option matches it; for
        // example, a New selection never matches, so it gives -1.
        val selectedIndex = currentSelection?.let { selection ->
            options.indexOfSelection(selection)
        } ?: -1
        return PaymentOptionsState(options = options, selectedIndex = selectedIndex)
    }
}
