/*
 * Holds preview composables: the error toast content, and BirthDateContent fed sample data with
 * no-op callbacks.
 */
package app.birthdate4

import androidx.compose.runtime.Composable
import app.birthdate.QBirthDateViewData as BirthDateViewData
import app.birthdate.QBirthDateViewState as BirthDateViewState
import app.checkbox.ErrorToastPreview as ToastPreview
import java.time.LocalDate
import fr.melrovik.app.R

object BirthDateComposables {

    val contentPreview: @Composable () -> Unit = { ToastPreview() }
    /**
     * Sample data uses today's date twice and one null, so the screen renders without a view
     * model.
     */
    val datePickerPreview: @Composable () -> Unit = {
        val testViewData = BirthDateViewData(
            R.string.testing_dates_header,
            LocalDate.now(),
            null,
            LocalDate.now()
        )
        BirthDateContent(BirthDateViewState(testViewData, false), {}, {}, {})
    }
}
