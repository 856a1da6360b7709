/*
 * Wraps a DatePickerView, exposing optional date bounds, the selected date and the picker mode. It
 * reports picker events to a single listener. A date change is delivered as onDateSelected, and
 * the start of an enhanced change is delivered as onCancelled.
 */
package fr.melrovik.app.views.common

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.databinding.DatePickerBinding
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout
import fr.melrovik.patronum.pickers.date.DatePickerView
import java.util.Calendar
import java.util.Date

class DateSpinnerView : BindingLinearLayout<DatePickerBinding>, DatePickerView.DateChangedListener {
    var listener: Listener? = null

    var maxDate: Date? = null
        set(value) {
            // The bound is pushed to the picker only when it differs from the stored value.
            // Assigning null stores null but leaves the picker's previous limit in place.
            if (field != value) {
                field = value
                value?.let {
                    layout.datePickerView.maxDate = value.time
                }
            }
        }

    var minDate: Date? = null
        set(value) {
            // Uses the same rule as maxDate. The picker receives epoch milliseconds taken from
            // value.time.
            if (field != value) {
                field = value
                value?.let {
                    layout.datePickerView.minDate = value.time
                }
            }
        }

    /**
     * Reads the picker's Calendar and converts it to a Date on each access.
     */
    val date: Date
        get() = layout.datePickerView.date.time

    var mode: DatePickerView.Mode
        get() = layout.datePickerView.mode
        set(value) {
            layout.datePickerView.mode = value
        }

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)


    override fun initViews() {
        // Blocks focus for the picker's children, so none of its inner views can take focus.
        layout.datePickerView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        layout.datePickerView.dateChangedListener = this
    }

    override fun onDateChanged(date: Calendar, view: DatePickerView, datePickerMode: DatePickerView.Mode) {
        listener?.onDateSelected(date.time)
    }

    fun applyDate(date: Date?) {
        // A null date is ignored, and the picker keeps its current date.
        if (date != null) {
            // A Calendar in the default time zone and locale is set to the given instant, because
            // the picker takes a Calendar.
            val calendar = Calendar.getInstance()
            calendar.time = date
            layout.datePickerView.date = calendar
        }
    }

    interface Listener {
        fun onDateSelected(date: Date)
        fun onCancelled()
    }

    /**
     * The start of an enhanced change is reported to the listener as a cancellation.
     */
    override fun onEnhancedChangeStarted(view: DatePickerView) {
        listener?.onCancelled()
    }

    private object LayoutHolder {
        @LayoutRes
        val layoutId = R.layout.view_date_spinner
    }

    override fun getLayoutResId(): Int {
        return LayoutHolder.layoutId
    }
}
