/*
 * Shows a citation as markdown text beside a navy divider. getLayoutResId hands the base class the
 * citation layout id, initViews styles the divider, and bind renders the given string into the
 * title view.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.exclusion.view.subviews.body.components.citation

import app.databinding.TextAndDividerBinding
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout
import shape.ShapeBuilder
import app.markdown2.markdown

class QuoteExclusionCitationComponentView(context: Context, attrs: AttributeSet) :
    BindingConstraintLayout<TextAndDividerBinding>(context, attrs) {

    interface Listener

    // No listener is stored: reads always return null
    var listener: QuoteExclusionCitationComponentView.Listener?
        get() = null
        set(value) {}

    override fun getLayoutResId(): Int =
        CitationLayoutHolder.layoutRes

    companion object {
        private val TAG = QuoteExclusionCitationComponentView::class.java.simpleName
    }

    override fun initViews() {
        applyStyle()
    }

    private object CitationLayoutHolder {
        @LayoutRes
        val layoutRes = R.layout.view_quote_exclusion_citation_component
    }

    // Style
    private fun applyStyle() {
        // Solid navy1 rectangle shaped with rounded() rather than with the numeric cornerRadius
        // the card views use.
        layout.dividerView.background = ShapeBuilder()
            .rectangle()
            .solidColor(ContextCompat.getColor(context, R.color.navy1))
            .rounded()
            .build()
    }

    fun bind(value: String) {
        // The string goes through the markdown extension with this context instead of being set as
        // plain text, so its formatting is left to that helper.
        layout.titleText.markdown(context, value)
    }


}
