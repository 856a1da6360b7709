package fr.melrovik.patronum.pickers.date

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.DatePicker
import android.widget.NumberPicker
import android.widget.TextView
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

/**
 * A [DatePicker] that keeps a saved date and reports date changes to a [DateChangedListener]
 * according to its [mode].
 *
 * The view toggles between NORMAL and ENHANCED modes:
 * - NORMAL: updates happen immediately, and the listener is notified right away.
 * - ENHANCED: the date is only delivered once the user stops scrolling. The listener
 *   receives [DateChangedListener.onEnhancedChangeStarted] once a change starts and
 *   [DateChangedListener.onDateChanged] 500 ms after the pickers stop scrolling.
 *
 * Usage:
 * 1. Place this view in your layout and optionally set [mode].
 * 2. Set a [dateChangedListener] implementing [DateChangedListener].
 * 3. Set the initial date via the [date] property.
 */
class DatePickerView : DatePicker {

    /** Picker modes */
    enum class Mode {
        /** Updates are delivered immediately when the date changes. */
        Normal,

        /** Date updates are deferred until the user stops spinning. */
        Enhanced,
    }

    /**
     * Listener interface for observing date changes.
     *
     * @param date The newly selected date delivered to the client.
     * @param view The [DatePickerView] that emitted the event.
     * @param mode The [Mode] in which the event was produced.
     */
    interface DateChangedListener {
        /**
         * In Enhanced mode this arrives on the Timer's background thread, not the UI thread.
         */
        fun onDateChanged(date: Calendar, view: DatePickerView, mode: Mode)
        /**
         * Sent once per enhanced change, before any onDateChanged for it.
         */
        fun onEnhancedChangeStarted(view: DatePickerView)
    }

    // NumberPicker views for fine-grained scroll events.
    private var dayPicker: NumberPicker? = null
    private var monthPicker: NumberPicker? = null
    private var yearPicker: NumberPicker? = null

    // Last scroll state for changes day, month or year
    private var scrolledDay = 0
    private var scrolledMonth = 0
    private var scrolledYear = 0

    // A timer for postponing the delayed date change.
    private var pendingTimer: Timer? = null

    // Whether the last picked date was outside the min/max range.
    private var outOfRange = false

    // False while the [date] setter moves the spinners programmatically.
    private var userPicked = true

    // Whether onEnhancedChangeStarted was already sent for the current change.
    private var dateChangeNotified = false

    /** Listener notified when the date changes according to the active [mode]. */
    var dateChangedListener: DateChangedListener? = null

    var mode: Mode = Mode.Normal

    // Last saved date.
    private var savedDate: Calendar = Calendar.getInstance()

    // Whether the [date] setter may move the spinners; false while an enhanced change is pending.
    private var allowUpdate = true

    //----------------------------------------------------------------------------------------------
    //region - lifecycle
    //----------------------------------------------------------------------------------------------
    // XML-inflation constructor.
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Must stay below the savedDate declaration: Kotlin runs initializers in textual order, and
     * setup reads savedDate.
     */
    init {
        setup()
    }
    //endregion
    //----------------------------------------------------------------------------------------------

    /**
     * Current [Calendar] normalized to zero out time fields.
     * Reading returns a copy of the last saved date; writing moves the spinners
     * when updates are allowed and the date differs from the saved one.
     */
    var date: Calendar
        get() = Calendar.getInstance().apply {
            val y = savedDate[Calendar.YEAR]
            val m = savedDate[Calendar.MONTH]
            val d = savedDate[Calendar.DAY_OF_MONTH]
            this[Calendar.YEAR] = y
            this[Calendar.MONTH] = m
            this[Calendar.DAY_OF_MONTH] = d
            this[Calendar.HOUR_OF_DAY] = 0
            this[Calendar.MINUTE] = 0
            this[Calendar.SECOND] = 0
            this[Calendar.MILLISECOND] = 0
        }
        set(value) {
            val isSameDate = savedDate[Calendar.YEAR] == value[Calendar.YEAR] &&
                    savedDate[Calendar.MONTH] == value[Calendar.MONTH] &&
                    savedDate[Calendar.DAY_OF_MONTH] == value[Calendar.DAY_OF_MONTH]
            // While an enhanced change is pending, allowUpdate is false, so outside writes cannot
            // move the spinners under the user.
            if (allowUpdate && !isSameDate) {
                // This aliases savedDate rather than copying it, so after updateLastSavedDate it
                // holds the spinners' current date.
                val current = savedDate
                updateLastSavedDate()
                if (current[Calendar.YEAR] == value[Calendar.YEAR] && current[Calendar.MONTH] == value[Calendar.MONTH] && current[Calendar.DAY_OF_MONTH] == value[Calendar.DAY_OF_MONTH]) {
                    userPicked = true
                } else {
                    // Marks the coming picker callback as programmatic, so onPickerDateChanged
                    // does not report this write back to the listener.
                    userPicked = false
                    updateDate(value.get(Calendar.YEAR), value.get(Calendar.MONTH), value.get(Calendar.DAY_OF_MONTH))
                    updateLastSavedDate()
                }
            }
        }

    //==============================================================================================
    //region - Private functions
    private fun setup() {
        findPickers()
        attachListeners()
    }

    /**
     * Scroll tracking needs all three spinners; with any missing, Enhanced mode relies only on the
     * timer.
     */
    private fun hasAllPickers(): Boolean = dayPicker != null && monthPicker != null && yearPicker != null

    private fun cancelPendingTimer() {
        pendingTimer?.cancel()
        pendingTimer = null
    }

    private fun attachListeners() {
        // Listen to finer scroll phases on individual pickers.
        dayPicker?.setOnScrollListener { np, scrollState -> onDayScrolled(np, scrollState) }
        monthPicker?.setOnScrollListener { np, scrollState -> onMonthScrolled(np, scrollState) }
        yearPicker?.setOnScrollListener { np, scrollState -> onYearScrolled(np, scrollState) }
        // Composed change callback emitted by the source DatePicker logic.
        this.init(
            savedDate[Calendar.YEAR],
            savedDate[Calendar.MONTH],
            savedDate[Calendar.DAY_OF_MONTH],
        ) { picker, year, monthOfYear, dayOfMonth ->
            onPickerDateChanged(picker, year, monthOfYear, dayOfMonth)
        }
    }

    /**
     * Any scroll-state change cancels the pending delivery; the dispatch below reschedules it once
     * every spinner is idle.
     */
    private fun onDayScrolled(picker: NumberPicker, scrollState: Int) {
        cancelPendingTimer()
        scrolledDay = scrollState
        if (mode == Mode.Enhanced && hasAllPickers()) {
            dispatchDateChange(getCurrentDate())
        }
    }

    private fun onMonthScrolled(picker: NumberPicker, scrollState: Int) {
        cancelPendingTimer()
        scrolledMonth = scrollState
        if (mode == Mode.Enhanced && hasAllPickers()) dispatchDateChange(getCurrentDate())
    }

    private fun onYearScrolled(picker: NumberPicker, scrollState: Int) {
        cancelPendingTimer()
        scrolledYear = scrollState
        if (mode == Mode.Enhanced && hasAllPickers()) dispatchDateChange(getCurrentDate())
    }

    private fun onPickerDateChanged(datePicker: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // Normalize date and dispatch according to the active mode.
        val updatedDate = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, monthOfYear)
            set(Calendar.DAY_OF_MONTH, dayOfMonth)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // Reads outOfRange as left by the previous call, before it is refreshed. So the first
        // change after an out-of-range pick is dispatched even when programmatic.
        val preventApproximateUpdate = userPicked || outOfRange
        outOfRange = updatedDate.timeInMillis > maxDate || updatedDate.timeInMillis < minDate
        if (preventApproximateUpdate) {
            // Blocks the date setter until the timer delivers, and sends the start notice once per
            // change.
            if (!dateChangeNotified && mode == Mode.Enhanced) {
                dateChangeNotified = true
                allowUpdate = false
                dateChangedListener?.onEnhancedChangeStarted(this)
            }
            when (mode) {
                Mode.Normal, Mode.Enhanced -> {
                    cancelPendingTimer()
                    dispatchDateChange(updatedDate)
                }
            }
        }
        // Later callbacks count as user picks until the date setter clears this again.
        userPicked = true
        fillEmptyPickerInput()
    }

    private fun getCurrentDate(): Calendar = Calendar.getInstance().apply {
        this[Calendar.YEAR] = year
        this[Calendar.MONTH] = month
        this[Calendar.DAY_OF_MONTH] = dayOfMonth
        this[Calendar.HOUR_OF_DAY] = 0
        this[Calendar.MINUTE] = 0
        this[Calendar.SECOND] = 0
        this[Calendar.MILLISECOND] = 0
    }

    private fun dispatchDateChange(updatedDate: Calendar) {
        // Scroll state 0 is SCROLL_STATE_IDLE. If the day is idle but the month is still flinging
        // (state 2), nothing is scheduled. The month's later switch to idle reschedules.
        val shouldApply =
            mode == Mode.Enhanced && (!hasAllPickers() || (scrolledDay == 0 && scrolledMonth == 0 && scrolledYear == 0))
        when (mode) {
            Mode.Enhanced -> if (shouldApply) {
                // The 500 ms delay restarts on every scroll or date event, because each one
                // cancels the previous timer first.
                pendingTimer = Timer().also { timer ->
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            // These run on the Timer thread. Resetting them lets the next change
                            // send onEnhancedChangeStarted again and re-enables the date setter.
                            dateChangeNotified = false
                            updateLastSavedDate(updatedDate)
                            allowUpdate = true
                            dateChangedListener?.onDateChanged(updatedDate, this@DatePickerView, mode)
                            timer.cancel()
                        }
                    }, 500)
                }
            }

            // Normal mode saves and notifies synchronously, on the caller's thread.
            Mode.Normal -> {
                updateLastSavedDate(updatedDate)

                dateChangedListener?.onDateChanged(
                    updatedDate,
                    this@DatePickerView,
                    mode,
                )
            }
        }
    }

    private fun findPickers() {
        try {
            // These are the framework's internal spinner ids. Any failure leaves all three null
            // rather than a partial set.
            dayPicker = findViewById(Resources.getSystem().getIdentifier("day", "id", "android"))
            monthPicker = findViewById(Resources.getSystem().getIdentifier("month", "id", "android"))
            yearPicker = findViewById(Resources.getSystem().getIdentifier("year", "id", "android"))
        } catch (e: Exception) {
            dayPicker = null
            monthPicker = null
            yearPicker = null
        }
    }

    /**
     * Restores the day picker's text input with its current value when the user has erased it.
     */
    private fun fillEmptyPickerInput() {
        val sysId = Resources.getSystem()
        // numberpicker_input is the NumberPicker's editable text field.
        val day = dayPicker?.findViewById<TextView>(
            sysId.getIdentifier(
                "numberpicker_input",
                "id",
                "android",
            )
        )
        if (day != null && TextUtils.isEmpty(day.text)) {
            dayPicker?.value?.toString()?.let { day.text = it }
        }
    }

    private fun updateLastSavedDate(date: Calendar? = null) {
        // With no argument, this copies the date the spinners currently show.
        var dateInstance = date ?: Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, dayOfMonth)
        }
        savedDate[Calendar.YEAR] = dateInstance[Calendar.YEAR]
        savedDate[Calendar.MONTH] = dateInstance[Calendar.MONTH]
        savedDate[Calendar.DAY_OF_MONTH] = dateInstance[Calendar.DAY_OF_MONTH]
    }
    //endregion
    //==============================================================================================

    override fun setMaxDate(maxDate: Long) {
        // Changing the range can move the spinners to stay within it, so savedDate is resynced to
        // them.
        super.setMaxDate(maxDate)
        updateLastSavedDate()
    }

    override fun setMinDate(minDate: Long) {
        // Same resync as for the maximum date.
        super.setMinDate(minDate)
        updateLastSavedDate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reschedules an enhanced change that was still pending when the view was detached.
        if (mode == Mode.Enhanced && dateChangeNotified) dispatchDateChange(getCurrentDate())
    }

    override fun onDetachedFromWindow() {
        cancelPendingTimer()
        super.onDetachedFromWindow()
    }
}
