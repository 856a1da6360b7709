/*
 * Configures and shows the Stripe payment sheet from Compose. Private colour sets feed one shared
 * top-level configuration. The composable passes that configuration to the sheet each time it
 * presents a payment intent. Presentation happens only while the view data marks the payment as
 * visible.
 */
package app.payment.sheet

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.theme.AppColors
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.rememberPaymentSheet
import payment.options.PaymentSheetResultListener

/**
 * Used for both the light and dark themes, so the sheet looks the same in either mode.
 */
private val colors = PaymentSheet.Colors(
    primary = AppColors.palette20,
    surface = AppColors.palette13,
    component = AppColors.palette14,
    componentBorder = AppColors.palette16.copy(alpha = 0.3f),
    componentDivider = AppColors.palette16.copy(alpha = 0.3f),
    onComponent = AppColors.palette20,
    onSurface = AppColors.palette20,
    subtitle = AppColors.palette18,
    placeholderText = AppColors.palette20,
    appBarIcon = AppColors.palette20,
    error = AppColors.palette28
)
/**
 * Like the sheet colours, these apply to both the light and dark primary button.
 */
private val primaryButtonColors = PaymentSheet.PrimaryButtonColors(
    background = AppColors.palette02,
    onBackground = AppColors.palette13,
    border = AppColors.palette02
)

val configuration = PaymentSheet.Configuration(
    merchantDisplayName = "Covera",
    googlePay = when {
        // Q is API 29, so Google Pay is configured only from API 30 upwards; on older devices the
        // value is null.
        Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ->
            PaymentSheet.GooglePayConfiguration(
                environment = PaymentSheet.GooglePayConfiguration.Environment.Production,
                countryCode = "FR",
                currencyCode = "EUR"
            )

        else -> null
    },
    defaultBillingDetails = PaymentSheet.BillingDetails(
        address = PaymentSheet.Address(
            country = "FR"
        )
    ),
    appearance = PaymentSheet.Appearance(
        colorsLight = colors,
        colorsDark = colors,
        shapes = PaymentSheet.Shapes(
            cornerRadiusDp = 12.0f,
            borderStrokeWidthDp = 1.0f
        ),
        // font resource ids
        typography = PaymentSheet.Typography.default.copy(
            fontResId = 2131296260
        ),
        primaryButton = PaymentSheet.PrimaryButton(
            colorsLight = primaryButtonColors,
            colorsDark = primaryButtonColors,
            shape = PaymentSheet.PrimaryButtonShape(
                cornerRadiusDp = 24.0f
            ),
            typography = PaymentSheet.PrimaryButtonTypography(
                fontResId = 2131296259,
                fontSizeSp = 16.0f
            )
        )
    )
)

@Composable
fun StripePaymentSheet(paymentSheetViewData: PaymentSheetViewData, paymentCallback: PaymentSheetResultListener) {
    // Remembered across recompositions, with payment results delivered to the callback.
    val paymentSheet = rememberPaymentSheet(paymentCallback)

    when (paymentSheetViewData.isPaymentVisible) {
        // Keyed on the whole data object, so any changed field presents the sheet again. By data
        // class equality, a new instance with equal fields does not.
        true -> LaunchedEffect(paymentSheetViewData) {
            paymentSheet.presentWithPaymentIntent(
                paymentIntentClientSecret = paymentSheetViewData.intentClientSecret,
                configuration = configuration
            )
        }
        // Nothing is launched here; if the flag turns false, the running effect leaves composition
        // and is cancelled.
        false -> {
        }
    }
}
