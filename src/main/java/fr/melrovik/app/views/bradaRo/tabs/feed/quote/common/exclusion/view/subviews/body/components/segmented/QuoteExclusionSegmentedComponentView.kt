/*
 * Shows a text label inside a rounded white container next to a rounded divider drawn in the blue
 * palette colour, and inflates its layout through the nested LayoutRes holder. initViews applies
 * both backgrounds, and setLabel writes straight into the binding's description text.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.exclusion.view.subviews.body.components.segmented

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.databinding.ViewLinearTextBinding
import shape.ShapeBuilder
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout

class QuoteExclusionSegmentedComponentView(context: Context, attrs: AttributeSet) : BindingConstraintLayout<ViewLinearTextBinding>(context, attrs) {
    override fun getLayoutResId(): Int =
        LayoutRes.layoutId()

    /**
     * Resolves each colour from resources through ContextCompat and wraps it in a rounded
     * rectangle shape. It runs once, from initViews.
     */
    private fun applyBackgrounds() {
        layout.dividerView.background = ShapeBuilder().rectangle().solidColor(ContextCompat.getColor(context, R.color.rk_blue_1)).rounded().build()
        layout.containerLayout.background = ShapeBuilder().rectangle().solidColor(ContextCompat.getColor(context, R.color.rk_white)).rounded().build()
    }

    var listener: Listener?
        get() = null
        set(value) {

        }

    /**
     * Overwrites the description text on every call and changes nothing else in the view.
     */
    fun setLabel(value: String) {
        layout.descriptionText.text = value
    }

    override fun initViews() {
        applyBackgrounds()
    }

    interface Listener

    /**
     * Keeps the layout id in one private place, so getLayoutResId always returns the same
     * compile-time constant.
     */
    private object LayoutRes {
        private const val LAYOUT_ID = R.layout.view_quote_exclusion_segmented_component

        fun layoutId(): Int = LAYOUT_ID
    }

    companion object {
        private val TAG = QuoteExclusionSegmentedComponentView::class.java.simpleName
    }

}
