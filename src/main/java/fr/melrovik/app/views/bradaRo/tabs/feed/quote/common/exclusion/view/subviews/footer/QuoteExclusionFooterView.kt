/*
 * Shows a back button and a pair of action buttons, and forwards their clicks to a single
 * listener. Each callback passes the footer itself, so a host can tell which footer fired.
 * initViews wires the three handlers once. setButtonLabels decides which buttons are visible and
 * what they say. If no listener is set, clicks are ignored.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.exclusion.view.subviews.footer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.databinding.ButtonPairBinding
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout

class QuoteExclusionFooterView(context: Context, attrs: AttributeSet) : BindingConstraintLayout<ButtonPairBinding>(context, attrs) {
    override fun getLayoutResId(): Int =
        LayoutRes.layoutId()

    var listener: Listener? = null

    private fun bindClickListeners() = with(layout) {
        // The back button reports its click as a chat click.
        backButton.setOnClickListener { handleChatClick(it) }
        primaryButton.setOnClickListener { handlePrimaryClick(it) }
        secondaryButton.setOnClickListener { handleSecondaryClick(it) }
    }

    private fun handleChatClick(clicked: View) {
        listener?.onChatClicked(this)
    }

    private fun handlePrimaryClick(clicked: View) {
        listener?.onPrimaryClicked(this)
    }

    private fun handleSecondaryClick(clicked: View) {
        listener?.onSecondaryClicked(this)
    }

    /**
     * The labels are string resource ids. Passing a null secondary id with canChat false leaves
     * only the primary button visible. A non-null secondary id both labels the secondary button
     * and shows it.
     */
    fun setButtonLabels(primaryButtonLabel: Int, secondaryButtonLabel: Int?, canChat: Boolean) = with(layout) {
        backButton.visibility = if (canChat) View.VISIBLE else View.GONE
        primaryButton.text = context.getString(primaryButtonLabel)
        // Text is set only when an id is given, so a hidden secondary button keeps whatever text
        // it had before.
        secondaryButtonLabel?.also { secondaryButton.text = context.getString(it) }
        secondaryButton.visibility = if (secondaryButtonLabel != null) View.VISIBLE else View.GONE
    }

    override fun initViews() {
        bindClickListeners()
    }

    interface Listener{
        fun onPrimaryClicked(from: QuoteExclusionFooterView)
        fun onChatClicked(from: QuoteExclusionFooterView)
        fun onSecondaryClicked(from: QuoteExclusionFooterView)
    }

    private object LayoutRes {
        private const val LAYOUT_ID = R.layout.view_quote_exclusion_footer

        fun layoutId(): Int = LAYOUT_ID
    }

    companion object {
        private val TAG = QuoteExclusionFooterView::class.java.simpleName
    }

}
