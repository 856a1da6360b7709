package app.ui.status

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.checkbox.ErrorToastPreview as ToastPreview
import java.time.LocalDate
import school.insurance2.OfferPrice
import school.insurance2.MelvaVelOfferViewData
import school.insurance2.MelvaVelOfferViewState

/**
 * Compose previews of the school insurance offer screen with fixed sample data.
 */
object MelvaVelPreviews {

    private val previewEmpty = @Composable {
        ToastPreview()
    }

    private val previewPerson = @Composable {
        val context: Context = LocalContext.current
        // The birth date is the current day, so preview content changes from day to day.
        val student = MelvaVelOfferViewData(
            firstName = "John",
            lastName = "Doe",
            birthDate = LocalDate.now(),
            price = OfferPrice.Estimated(12.3456),
            isPaidMonthly = false,
        )
        val viewState = MelvaVelOfferViewState(false, false, student)
        showRetryPage(viewState)
    }

    /**
     * Unlike the person preview, this one has no price and monthly payment. It is the only public
     * preview.
     */
    val previewEligible = @Composable {
        val student = MelvaVelOfferViewData(
            firstName = "John",
            lastName = "Doe",
            birthDate = LocalDate.now(),
            price = OfferPrice.NoPrice,
            isPaidMonthly = true,
        )
        val viewState = MelvaVelOfferViewState(false, false, student)
        showRetryPage(viewState)
    }

    /**
     * The default preview is the empty toast, not either student preview.
     */
    fun getDefaultPreview() = previewEmpty
}
