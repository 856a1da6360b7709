/*
 * Hosts a labelled slider component that inflates its layout through the nested LayoutRes holder
 * into a QuoteExclusionBaseBinding. setLabel is its only public behaviour, and initViews hands off
 * to bindViews.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.exclusion.view.subviews.body.components.slider

import android.content.Context
import android.util.AttributeSet
import app.databinding.QuoteExclusionBaseBinding
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout

class QuoteExclusionSliderComponentView(context: Context, attrs: AttributeSet) : BindingConstraintLayout<QuoteExclusionBaseBinding>(context, attrs) {
    private fun bindViews() {

    }

    override fun getLayoutResId(): Int =
        LayoutRes.layoutId()

    var listener: Listener?
        get() = null
        set(value) {

        }

    /**
     * Shows the given string as it is in the binding's label view, replacing any earlier text.
     */
    fun setLabel(value: String) {
        layout.label.text = value
    }

    override fun initViews() {
        bindViews()
    }

    interface Listener

    private object LayoutRes {
        private const val LAYOUT_ID = R.layout.view_quote_exclusion_slider_component

        fun layoutId(): Int = LAYOUT_ID
    }

    companion object {
        private val TAG = QuoteExclusionSliderComponentView::class.java.simpleName
    }

}
