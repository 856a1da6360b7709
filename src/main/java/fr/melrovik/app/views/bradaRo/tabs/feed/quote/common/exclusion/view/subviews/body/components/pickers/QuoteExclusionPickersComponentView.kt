/*
 * Fills up to two picker child views from a list of QuoteExclusionPickerInfo. bind hands each
 * entry to the matching child's own bind and then makes that child visible, so the content of each
 * picker is set by the child view itself.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.exclusion.view.subviews.body.components.pickers

import app.databinding.QuoteExclusionPickersBinding2
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.LayoutRes
import app.quote.exclusion2.QuoteExclusionPickerInfo
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout

class QuoteExclusionPickersComponentView(context: Context, attrs: AttributeSet) : BindingConstraintLayout<QuoteExclusionPickersBinding2>(context, attrs) {

    // No listener is stored: reads always return null
    var listener: QuoteExclusionPickersComponentView.Listener?
        get() = null
        set(value) {}

    override fun getLayoutResId(): Int =
        PickersLayoutHolder.layoutRes

    companion object {
        private val TAG = QuoteExclusionPickersComponentView::class.java.simpleName
    }

    override fun initViews() {
        applyStyle()
    }

    private object PickersLayoutHolder {
        @LayoutRes
        val layoutRes = R.layout.view_quote_exclusion_pickers_component
    }

    // Style
    private fun applyStyle() {
    }

    interface Listener

    fun bind(pickersInfos: List<QuoteExclusionPickerInfo>) {
        // getOrNull covers short lists: an empty list touches neither picker and a one-item list
        // touches only the first. Entries after the second are ignored, so a list of three still
        // shows two.
        pickersInfos.getOrNull(0)?.let {
            layout.firstExclusionPicker.bind(it)
            layout.firstExclusionPicker.visibility = View.VISIBLE
        }
        pickersInfos.getOrNull(1)?.let {
            layout.secondExclusionPicker.bind(it)
            layout.secondExclusionPicker.visibility = View.VISIBLE
        }
    }

}
