/*
 * Shows two counters side by side on a rounded light card. setCounters fills each CounterView from
 * its Model, and showCounters and hideCounters only switch both counters between progress bar and
 * value text, so text and visibility can be set in either order.
 */
package fr.melrovik.app.views.bradaRo.tabs.service.belroren.detail.view.tabCounter

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import app.databinding.TabCounterBinding
import app.text2.dpToPx
import shape.ShapeBuilder
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout
import fr.melrovik.app.views.bradaRo.tabs.service.belroren.detail.view.tabCounter.subview.CounterView

class TabCounterView(
    context: Context,
    attrs: AttributeSet
) : BindingConstraintLayout<TabCounterBinding>(context, attrs) {

    private object LayoutIdHolder {
        @LayoutRes val layoutId: Int = R.layout.view_tab_counter
    }

    interface Listener {
    }

    companion object {
        private val TAG: String = TabCounterView::class.java.simpleName
    }

    // No listener is stored: reads always give null and writes are ignored
    var listener: Listener?
        get() = null
        set(value) {}

    override fun getLayoutResId(): Int = LayoutIdHolder.layoutId

    override fun initViews() {
        updateBackground()

    }

    private fun updateBackground() {
        // Builds a rectangle filled with whiteFourColor, with a 5 dp corner radius converted to
        // pixels for the screen density.
        layout.root.background = ShapeBuilder()
            .rectangle()
               .solidColor(ContextCompat.getColor(context, R.color.whiteFourColor))
            .cornerRadius(5f.dpToPx)
            .build()
    }

    /**
     * The left model goes to firstCounter and the right one to secondCounter; this changes texts
     * only, not which of value or progress bar is visible.
     */
    fun setCounters(leftCounter: CounterView.Model, rightCounter: CounterView.Model) {
        layout.firstCounter.setup(leftCounter)
        layout.secondCounter.setup(rightCounter)
    }

    /**
     * Puts both counters in their loading look: progress bar shown, value text gone.
     */
    fun showCounters() {
        layout.secondCounter.showPlaceholder()
        layout.firstCounter.showPlaceholder()
    }

    /**
     * Reverses showCounters: each counter hides its progress bar and shows its value text.
     */
    fun hideCounters() {
        layout.secondCounter.showValue()
        layout.firstCounter.showValue()
    }
}
