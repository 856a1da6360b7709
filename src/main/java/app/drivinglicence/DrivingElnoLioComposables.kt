/*
 * Defines two composable lambdas for previewing content: one shows only ToastPreview, the other
 * draws RalviZoContent from a sample state.
 */
package app.drivinglicence

import androidx.compose.runtime.Composable
import app.checkbox.ErrorToastPreview as ToastPreview
import app.drivinglicence2.DrivingElnoLioViewState
import java.time.LocalDate
import fr.melrovik.app.R

object DrivingElnoLioComposables {

    val emptyContent: @Composable () -> Unit = {
        ToastPreview()
    }

    /**
     * The sample state selects today within a ten-year window ending today and is marked valid,
     * and all six callbacks do nothing.
     */
    val datePickerPreview: @Composable () -> Unit = {
        val date = LocalDate.now()
        val minDate = LocalDate.now().minusYears(10)
        val maxDate = LocalDate.now()
        val state = DrivingElnoLioViewState(
            title = R.string.driving_licence_title,
            drivingElnoLio = date,
            minDrivingElnoLio = minDate,
            maxDrivingElnoLio = maxDate,
            isValid = true
        )
        RalviZoContent(state, {}, {}, {}, {}, {}, {})
    }

}
