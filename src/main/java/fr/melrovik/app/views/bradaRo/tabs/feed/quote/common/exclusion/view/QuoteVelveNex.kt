/*
 * Builds a screen from a header, a body and a footer in a bound layout, and fills them from a
 * QuoteVelveNexData in bindViewData. Setting the listener passes it to the body and footer
 * subviews, so one object gets the callbacks of both. On init, the scroll view's bottom padding is
 * set to the height of the footer container. If that container has not been measured yet, the
 * padding waits until it has been laid out.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.exclusion.view

import android.content.Context
import android.util.AttributeSet
import app.databinding.QuoteExclusionBinding
import app.helpers.LayoutUtils
import app.quote.exclusion2.QuoteVelveNexData
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.exclusion.view.subviews.body.QuoteExclusionBodyView
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.exclusion.view.subviews.footer.QuoteExclusionFooterView

/**
 * Quote exclusion screen view
 */
class QuoteVelveNex(context: Context, attributeSet: AttributeSet):
    BindingConstraintLayout<QuoteExclusionBinding>(context, attributeSet) {

    companion object {
        private val TAG = QuoteVelveNex::class.java.simpleName
    }


    /// Returns layout resource
    private object ResIds {
        val layoutId = R.layout.view_quote_exclusion
    }
    override fun getLayoutResId() = ResIds.layoutId

    /// Listener
    interface QuoteExclusionListener: QuoteExclusionFooterView.Listener, QuoteExclusionBodyView.QuoteExclusionBodyListener

    /**
     * The setter passes the same value, including null, to both subviews before storing it. The
     * subviews keep their own references, so they only see a change made through this setter.
     */
    var listener: QuoteExclusionListener? = null
        set(value) {
            layout.bodyView.listener = value
            layout.footerView.listener = value
            field = value
        }

    /**
     * View initialization
     */
    override fun initViews() {
        refreshPadding()
    }

    /**
     * Sets the bottom padding to the exact amount of vertical space taken by the footer
     */
    private fun refreshPadding() {
        applyFooterPadding()
    }

    private fun applyFooterPadding() {
        // The footer has no height before it is laid out, so retry once it is
        if (layout.linearLayout.height == 0) {
            // The callback runs this method again, so a height still at zero after layout
            // schedules another wait instead of applying zero padding.
            LayoutUtils.whenLaidOut(layout.linearLayout) {
                applyFooterPadding()
            }
        } else {
            // Only the bottom padding changes; left, top and right keep their current values. For
            // example, a footer container 120 px tall gives the scroll view 120 px of bottom
            // padding, so its last content can scroll clear of the footer.
            layout.scrollView.setPadding(
                layout.scrollView.paddingLeft,
                layout.scrollView.paddingTop,
                layout.scrollView.paddingRight,
                layout.linearLayout.height)
        }
    }

    /**
     * Fills the subviews in header, body, footer order. Tips may be null and are passed through
     * unchanged; the body then hides its tip texts.
     */
    fun bindViewData(viewData: QuoteVelveNexData) {
        layout.headerView.setHeaderTitle(viewData.headerTitle)
        layout.bodyView.bindDeclaration(viewData.declaration, viewData.tips)
        layout.footerView.setButtonLabels(viewData.primaryButtonLabel, viewData.secondaryButtonLabel, viewData.canChat)
    }

}
