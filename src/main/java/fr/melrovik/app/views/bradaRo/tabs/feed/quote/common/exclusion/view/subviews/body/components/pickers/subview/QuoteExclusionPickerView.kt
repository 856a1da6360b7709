/*
 * Renders one exclusion picker: a product icon and name, a value caption and a unit label on a
 * rounded card with an inner container. initViews applies both backgrounds, and bind fills the
 * four views from a QuoteExclusionPickerInfo.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.exclusion.view.subviews.body.components.pickers.subview

import app.databinding.IconTextBinding
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import app.quote.exclusion2.QuoteExclusionPickerInfo
import app.text2.dpToPx
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout
import shape.ShapeBuilder

class QuoteExclusionPickerView(context: Context, attrs: AttributeSet) :
    BindingConstraintLayout<IconTextBinding>(context, attrs) {

    interface Listener

    // No listener is stored: reads always return null
    var listener: QuoteExclusionPickerView.Listener?
        get() = null
        set(value) {}

    override fun getLayoutResId(): Int =
        PickerLayoutHolder.layoutRes

    companion object {
        private val TAG = QuoteExclusionPickerView::class.java.simpleName
    }

    override fun initViews() {
        applyStyle()
    }

    private object PickerLayoutHolder {
        @LayoutRes
        val layoutRes = R.layout.view_quote_exclusion_picker

    }

    // Style
    private fun applyStyle() {
        // Root and container get the same rectangle and 10f dpToPx radius, differing only in
        // colour: gray7 outside, gray1 inside.
        layout.root.background = ShapeBuilder()
            .rectangle()
            .solidColor(ContextCompat.getColor(context, R.color.gray7))
            .cornerRadius(10f.dpToPx)
            .build()
        layout.container.background = ShapeBuilder()
            .rectangle()
            .solidColor(ContextCompat.getColor(context, R.color.gray1))
            .cornerRadius(10f.dpToPx)
            .build()
    }

    fun bind(info: QuoteExclusionPickerInfo) {
        // product.icon and product.name are resource ids, resolved as a drawable and a string.
        layout.imageView.setImageResource(info.product.icon)
        layout.subtitle.text = context.getString(info.product.name)
        // A null value shows "-" instead of keeping whatever text the caption held.
        layout.caption.text = info.value ?: "-"
        layout.amount.text = context.getString(info.unity)
    }

}
