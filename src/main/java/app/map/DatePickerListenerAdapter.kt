/*
 * Bridges DateSpinnerView.Listener callbacks to optional Kotlin lambdas, converting each selected
 * java.util.Date to a LocalDate; a null lambda turns that event into a no-op.
 */
package app.map

import app.helpers.toJavaLocalDate as toLocalDate2
import fr.melrovik.app.views.common.DateSpinnerView
import java.time.LocalDate
import java.util.Date

internal class DatePickerListenerAdapter(private val cancelledAction: (() -> Unit)?, private val dateAction: ((LocalDate) -> Unit)?) : DateSpinnerView.Listener {

    override fun onDateSelected(date: Date) {
        dateAction?.invoke(date.toLocalDate2())
    }

    override fun onCancelled() {
        cancelledAction?.invoke()
    }
}
