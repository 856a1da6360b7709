/*
 * Holds composable lambdas that draw the birth-date screen with fixed sample data, all measured
 * from LocalDate.now(). It also holds the toast preview that the screen uses as its error content.
 */
package app.preview4

import androidx.compose.runtime.Composable
import app.checkbox.ErrorToastPreview as ToastPreview
import app.quote.registration.QAcquisitionDateViewData as AcquisitionDateViewData
import java.time.LocalDate
import fr.melrovik.app.R

object PreviewSamples {

    val placeholderPreview: @Composable () -> Unit = {
        ToastPreview()
    }
    /**
     * The date is six years back and lies before the four-year minimum, with validation disabled
     * and withDay false.
     */
    val datePickerPreview: @Composable () -> Unit = {
        showBirthDateScreen(
            AcquisitionDateViewData(
                title = R.string.reg_label_date,
                acquisitionDate = LocalDate.now().minusYears(6),
                minAvailableDate = LocalDate.now().minusYears(4),
                maxAvailableDate = LocalDate.now(),
                canValidate = false,
                withDay = false
            )
        )
    }
    /**
     * The date is six years back and falls inside a fourteen-year range, with validation enabled
     * and withDay true.
     */
    val birthDatePickerPreview: @Composable () -> Unit = {
        showBirthDateScreen(
            AcquisitionDateViewData(
                title = R.string.reg_label_date,
                acquisitionDate = LocalDate.now().minusYears(6),
                minAvailableDate = LocalDate.now().minusYears(14),
                maxAvailableDate = LocalDate.now(),
                canValidate = true,
                withDay = true
            )
        )
    }
}
