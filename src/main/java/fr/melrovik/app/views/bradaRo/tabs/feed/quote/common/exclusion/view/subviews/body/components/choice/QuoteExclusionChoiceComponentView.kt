/*
 * Displays one exclusion choice as a card with an optional icon and a text label. getLayoutResId
 * hands the base class the layout id held by the private holder object, initViews applies the card
 * background, and bind fills the icon and label from a QuoteExclusionChoiceData.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.exclusion.view.subviews.body.components.choice

import app.databinding.ImageTextBinding
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import app.quote.exclusion2.QuoteExclusionChoiceData
import app.text2.dpToPx
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout
import shape.ShapeBuilder

class QuoteExclusionChoiceComponentView(context: Context, attrs: AttributeSet) :
    BindingConstraintLayout<ImageTextBinding>(context, attrs) {

    // No listener is stored: reads always return null
    var listener: QuoteExclusionChoiceComponentView.Listener?
        get() = null
        set(value) {}

    companion object {
        private val TAG = QuoteExclusionChoiceComponentView::class.java.simpleName
    }

    override fun getLayoutResId(): Int =
        ChoiceLayoutHolder.layoutRes

    override fun initViews() {
        applyStyle()
    }

    private object ChoiceLayoutHolder {
        @LayoutRes
        val layoutRes = R.layout.view_quote_exclusion_choice_component

    }

    interface Listener

    // Style
    private fun applyStyle() {
        // Solid gray7 rectangle whose corner radius is 10f passed through dpToPx.
        layout.root.background = ShapeBuilder()
            .rectangle()
            .solidColor(ContextCompat.getColor(context, R.color.gray7))
            .cornerRadius(10f.dpToPx)
            .build()
    }

    fun bind(value: QuoteExclusionChoiceData) {
        // A null icon leaves the image view untouched; only a non-null icon resource id sets the
        // image and makes the view visible.
        value.icon?.let {
            layout.iconImage.visibility = View.VISIBLE
            layout.iconImage.setImageResource(it)
        }
        layout.labelText.text = context.getString(value.description)
    }
}
