/*
 * Embeds a DateSpinnerView in Compose through AndroidView. The factory builds the view once with
 * its mode, bounds and listener, and each recomposition only syncs the date. Mode, bounds or
 * callbacks changed on later recompositions are not reapplied to an existing view.
 */
package app.map

import android.content.Context
import android.widget.LinearLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.helpers.toDate
import fr.melrovik.app.views.common.DateSpinnerView
import fr.melrovik.patronum.pickers.date.DatePickerView
import java.time.LocalDate

@Composable
fun DateSpinner(modifier: Modifier = Modifier, mode: DatePickerView.Mode = DatePickerView.Mode.Normal, date: LocalDate, minDate: LocalDate? = null, maxDate: LocalDate? = null,
    onCancelled: (() -> Unit)? = null, onDateChanged: ((LocalDate) -> Unit)? = null) {
    AndroidView(modifier = modifier.fillMaxWidth(), factory = { ctx -> createDateSpinnerView(mode, minDate, maxDate, onCancelled, onDateChanged, ctx) }, update = { view -> syncSpinnerDate(date, view) })
}

private fun createDateSpinnerView(mode: DatePickerView.Mode, minDate: LocalDate?, maxDate: LocalDate?, onCancelled: (() -> Unit)?, onDateChanged: ((LocalDate) -> Unit)?, ctx: Context) =
    DateSpinnerView(ctx).apply {
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Null callbacks are passed through as null, so the adapter simply skips those events.
        listener = DatePickerListenerAdapter(onCancelled, onDateChanged)
        this.mode = mode
        this.minDate = minDate?.toDate()
        this.maxDate = maxDate?.toDate()
    }

// Only pushes the date to the view when it differs from what the view already shows.
private fun syncSpinnerDate(date: LocalDate, view: DateSpinnerView) {
    // Dates are compared as java.util.Date values, which equal only when their millisecond
    // instants match, so a different time of day counts as a change.
    if (view.date != date.toDate()) {
        view.applyDate(date.toDate())
    }
}
