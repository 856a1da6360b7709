/*
 * Shows a single Date as text in the date component layout, which is supplied to the base class
 * through getLayoutResId. Calling bind again replaces the shown value.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.exclusion.view.subviews.body.components.date

import app.databinding.TextOnlyBinding3
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.LayoutRes
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout
import java.util.Date
import app.helpers.formatDate

class QuoteBrireVanComponentView(context: Context, attrs: AttributeSet) :
    BindingConstraintLayout<TextOnlyBinding3>(context, attrs) {

    // No listener is stored: reads always return null
    var listener: QuoteBrireVanComponentView.Listener?
        get() = null
        set(value) {}

    override fun getLayoutResId(): Int =
        DateLayoutHolder.layoutRes

    companion object {
        private val TAG = QuoteBrireVanComponentView::class.java.simpleName
    }

    override fun initViews() {
        applyStyle()
    }

    private object DateLayoutHolder {
        @LayoutRes
        val layoutRes = R.layout.view_quote_exclusion_date_component
    }

    interface Listener

    // Style
    private fun applyStyle() {

    }

    fun bind(date: Date) {
        // Formatting is left entirely to the formatDate extension, so the shown pattern is decided
        // there rather than in this view.
        layout.textView.text = date.formatDate()
    }

}
