/*
 * Assembles a PaymentSheetComponent in one call. It wraps the merchant name and the initial and
 * optional shipping address values into PaymentSheetArgs, together with a resource repository, the
 * default appearance and a configuration object. Google Pay is always reported unavailable, no
 * return URL is set and the intent is never deferred.
 */
package app.paymentsheet

import android.content.Context
import app.address.form.AddressField
import app.appearance.DefaultAppearance
import app.intent.IntentIdentity
import app.paymentsheet.args.PaymentSheetArgs
import app.paymentsheet.component.PaymentSheetComponent
import app.resource.ResourceRepository
import com.stripe.android.model.PaymentIntent
import com.stripe.android.model.StripeIntent
import com.stripe.android.paymentsheet.m_2

object PaymentSheetFactory {

    fun create(
        context: Context,
        merchantName: String,
        stripeIntent: StripeIntent?,
        initialValues: Map<AddressField, String>,
        shippingValues: Map<AddressField, String>?
    ): PaymentSheetComponent {
        val stripeIntentIdentity = stripeIntent?.let {
            val paymentIntent = it as? PaymentIntent
            val amount = paymentIntent?.amount
            val currency = paymentIntent?.currency
            when {
                amount == null -> null
                currency == null -> null
                else -> IntentIdentity(amount, currency)
            }
        }
        // The application context is taken so the repository keeps no reference to a short-lived
        // caller context such as an Activity.
        val resources = ResourceRepository(context.applicationContext)
        // Appearance
        val appearance = DefaultAppearance
        val configuration = m_2.d_2()

        val isGooglePayAvailable = false

        val paymentSheetArgs = PaymentSheetArgs(
            resources = resources,
            initialValues = initialValues,
            shippingValues = shippingValues,
            returnUrl = null,
            deferredIntent = false,
            merchantName = merchantName,
            appearance = appearance,
            configuration = configuration,
            isGooglePayAvailable = isGooglePayAvailable
        )
        return PaymentSheetComponent(paymentSheetArgs)
    }
}
