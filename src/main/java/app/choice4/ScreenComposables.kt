/*
 * Holds replaceable composable bodies: two of them map entry lists into view data and render it
 * with ScreenContent, and one supplies the toast body that ScreenContent reads.
 */
package app.choice4

import acquisition.type.AcquisitionTypeContext
import androidx.compose.runtime.Composable
import app.checkbox.ErrorToastPreview as ToastPreview
import app.offers.acquisition.AcquisitionModeMapper
import app.payment.model.PaymentType
import app.payment.modes.PaymentModeMapper
import ownership.OwnershipType

internal object ScreenComposables {
    var titleContent: @Composable () -> Unit =
        {
            val viewData = AcquisitionModeMapper.toItems(
                OwnershipType.entries,
                AcquisitionTypeContext(2131955400),
            )
            ScreenContent(viewData)
        }

    /**
     * The mapper's result goes straight into ScreenContent, so it has to be
     * AcquisitionTypeViewData.
     */
    var subtitleContent: @Composable () -> Unit =
        {
            val paymentModes = PaymentModeMapper.mapPaymentModes(
                PaymentType.entries,
                AcquisitionTypeContext(2131955401),
            )
            ScreenContent(paymentModes)
        }

    /**
     * Because this is a var, reassigning it changes the toast body of any ScreenContent composed
     * after that.
     */
    var placeholderContent: @Composable () -> Unit =
        {
            ToastPreview()
        }
}
