package thirdparty

import com.stripe.android.PaymentAuthConfig

/**
 * The look of the payment provider's 3-D Secure screens, handed to it when the app starts.
 */
object SdkSettingsProvider {

    fun provide(): PaymentAuthConfig.Stripe3ds2UiCustomization =
        PaymentAuthConfig.Stripe3ds2UiCustomization.Builder().build()
}
