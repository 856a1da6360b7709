/*
 * Shows the RGPD text as markdown and reports taps on it to an OfferRgpdListener. bindRgpd sets
 * visibility, re-renders the string with styleRgpdText and installs a click handler that calls
 * onRgpdInfoRequested with this view.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.rgpd

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.databinding.TextLinearBinding3
import app.markdown.MarkdownToken
import app.markdown2.MarkdownBuilder
import app.markdown2.markdown
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout

class OfferRgpdView(context: Context, attrs: AttributeSet) : BindingLinearLayout<TextLinearBinding3>(context, attrs) {
    interface OfferRgpdListener {
        fun onRgpdInfoRequested(from: OfferRgpdView)
    }

    var listener: OfferRgpdListener? = null

    override fun getLayoutResId(): Int {
        return R.layout.view_offer_rgpd_view
    }

    override fun initViews() {

    }
    /**
     * Text and click handler are set even when display is false, so the content is ready if a
     * later call shows it; each call replaces the previous click handler.
     */
    fun bindRgpd(display: Boolean) {
        layout.contentLayout.visibility = if (display) View.VISIBLE else View.GONE

        layout.titleText.markdown(context, context.getString(R.string.offer_detail_rgpd), this::styleRgpdText)
        layout.titleText.setOnClickListener { onRgpdClicked(this, it) }
    }

    /**
     * Normal tokens get the blueLight color and the regular font, while Code tokens get
     * secondaryTextColor and their own font, so the two token kinds render differently.
     */
    private fun styleRgpdText(markdown: MarkdownBuilder) {
        markdown.setColor(R.color.blueLight, MarkdownToken.Normal)
        markdown.setColor(R.color.secondaryTextColor, MarkdownToken.Code)
        markdown.setFont(R.font.open_sans_regular, MarkdownToken.Normal)
        // font resource id
        markdown.setFont(2131296259, MarkdownToken.Code)
    }

    /**
     * The listener receives this view, not the clicked text view.
     */
    private fun onRgpdClicked(view: OfferRgpdView, view2: View) {
        view.listener?.onRgpdInfoRequested(view)
    }
}
