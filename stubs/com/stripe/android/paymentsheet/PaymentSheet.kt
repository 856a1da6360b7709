// Stand-in for Stripe's PaymentSheet (com.stripe:stripe-android), a billing service the build can't
// reach. Billing answers unpaid: presenting the sheet reports a failed payment, unless a test's own
// call has set the next outcome (nextResult). The configuration classes only keep what the app sets.
package com.stripe.android.paymentsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import payment.options.PaymentSheetResultListener

class PaymentSheet(private val callback: PaymentSheetResultListener) {

    /**
     * The configuration argument is ignored and no sheet is shown; the callback runs at once on
     * the calling thread, before this method returns. Stripe's PaymentSheet shows its sheet with
     * that configuration and reports only after the customer pays or cancels.
     */
    fun presentWithPaymentIntent(paymentIntentClientSecret: String, configuration: Configuration? = null) {
        val result = nextResult ?: PaymentSheetResult.Failed(
            IllegalStateException("No payment service: payment intent $paymentIntentClientSecret is left unpaid")
        )
        nextResult = null
        callback.onResult(result)
    }

    data class Configuration(
        val merchantDisplayName: String,
        val googlePay: GooglePayConfiguration? = null,
        val defaultBillingDetails: BillingDetails? = null,
        val appearance: Appearance = Appearance(),
    )

    data class GooglePayConfiguration(
        val environment: Environment,
        val countryCode: String,
        val currencyCode: String? = null,
    ) {
        enum class Environment { Production, Test }
    }

    data class BillingDetails(val address: Address? = null)

    data class Address(val country: String? = null)

    data class Colors(
        val primary: Color,
        val surface: Color,
        val component: Color,
        val componentBorder: Color,
        val componentDivider: Color,
        val onComponent: Color,
        val onSurface: Color,
        val subtitle: Color,
        val placeholderText: Color,
        val appBarIcon: Color,
        val error: Color,
    )

    data class Shapes(val cornerRadiusDp: Float, val borderStrokeWidthDp: Float)

    data class Typography(val sizeScaleFactor: Float, val fontResId: Int?) {
        companion object {
            val default = Typography(sizeScaleFactor = 1.0f, fontResId = null)
        }
    }

    data class PrimaryButtonColors(val background: Color?, val onBackground: Color, val border: Color)

    data class PrimaryButtonShape(val cornerRadiusDp: Float? = null, val borderStrokeWidthDp: Float? = null)

    data class PrimaryButtonTypography(val fontResId: Int? = null, val fontSizeSp: Float? = null)

    data class PrimaryButton(
        val colorsLight: PrimaryButtonColors? = null,
        val colorsDark: PrimaryButtonColors? = null,
        val shape: PrimaryButtonShape = PrimaryButtonShape(),
        val typography: PrimaryButtonTypography = PrimaryButtonTypography(),
    )

    data class Appearance(
        val colorsLight: Colors? = null,
        val colorsDark: Colors? = null,
        val shapes: Shapes? = null,
        val typography: Typography = Typography.default,
        val primaryButton: PrimaryButton = PrimaryButton(),
    )

    companion object {
        /** The outcome of the next presentation; only a test sets it. Null means unpaid. */
        @JvmStatic
        var nextResult: PaymentSheetResult? = null
    }
}

@Composable
fun rememberPaymentSheet(paymentResultCallback: PaymentSheetResultListener): PaymentSheet =
    remember(paymentResultCallback) { PaymentSheet(paymentResultCallback) }
