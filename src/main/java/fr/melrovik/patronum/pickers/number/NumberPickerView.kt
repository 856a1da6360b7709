/*
 * Wraps the platform NumberPicker and reports value changes only through its own
 * ValueChangedListener. In Normal mode, each value change is passed straight to the listener. In
 * Enhanced mode, value changes are ignored and only scroll-state changes count. Every scroll-state
 * change cancels any pending delivery. Reaching idle starts a 500 ms one-shot Timer that then
 * posts the current value to the UI thread. The platform listener setters are overridden to throw,
 * so the listeners registered in registerListeners stay the only ones.
 */
package fr.melrovik.patronum.pickers.number

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.NumberPicker
import java.util.Timer
import java.util.TimerTask

open class NumberPickerView(context: Context, attrs: AttributeSet): NumberPicker(context, attrs) {
    var valueChangedListener: ValueChangedListener? = null
    /**
     * Last state from the platform scroll listener. It starts at 0, the value of
     * SCROLL_STATE_IDLE, so Enhanced mode treats an untouched picker as idle.
     */
    private var scrollState = 0
    /**
     * Pending one-shot Timer of Enhanced mode. The scroll listener clears it before each dispatch,
     * so only the most recent idle state can deliver a value.
     */
    private var enhancedTimer: Timer? = null

    enum class Mode { Normal, Enhanced }

    var mode = Mode.Normal
    set(value) {
        field = value
    }

    init {
        init(context, attrs)
    }

    fun interface ValueChangedListener {
        fun onValueChanged(value: Int, view: NumberPickerView, mode: Mode)
    }

    private fun dispatchValueChanged() {
        // In Enhanced mode the value is only reported once scrolling has stopped
        if (mode == Mode.Normal || (mode == Mode.Enhanced && scrollState == OnScrollListener.SCROLL_STATE_IDLE)) {
            when (mode) {
                Mode.Normal -> {
                    valueChangedListener?.onValueChanged(value, this, mode)
                }
                Mode.Enhanced -> {
                    // Deliver the settled value after a short delay
                    val timer = Timer()
                    enhancedTimer = timer
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            // Cancelling the Timer from inside its own task ends its background
                            // thread once this single delivery has been queued.
                            timer.cancel()
                            // The TimerTask runs off the main thread, so post moves the callback
                            // onto the view's UI thread. The value is read when the posted
                            // runnable runs, not when the timer was scheduled.
                            post {
                                valueChangedListener?.onValueChanged(value, this@NumberPickerView, mode)
                            }
                        }
                    }, 500)
                }
            }
        }
    }

    private fun init(context: Context, attributeSet: AttributeSet) {
        registerListeners()
    }

    private fun cancelEnhancedTimer() {
        enhancedTimer?.cancel()
        enhancedTimer = null
    }

    private fun registerListeners() {
        // Registered through super because this class's own overrides of these setters throw.
        super.setOnValueChangedListener { picker, oldVal, newVal ->
            if (mode == Mode.Normal) {
                cancelEnhancedTimer()
                dispatchValueChanged()
            }
        }

        super.setOnScrollListener { picker, scrollState ->
            cancelEnhancedTimer()
            this.scrollState = scrollState
            if (mode == Mode.Enhanced) {
                dispatchValueChanged()
            }
        }
    }

    override fun setOnScrollChangeListener(l: View.OnScrollChangeListener?) {
        throw IllegalStateException("This method is forbidden, please use the ValueChangedListener")
    }

    override fun setOnValueChangedListener(onValueChangedListener: OnValueChangeListener?) {
        throw IllegalStateException("This method is forbidden, please use the ValueChangedListener")
    }

    override fun setOnScrollListener(onScrollListener: OnScrollListener?) {
        throw IllegalStateException("This method is forbidden, please use the ValueChangedListener")
    }
}
