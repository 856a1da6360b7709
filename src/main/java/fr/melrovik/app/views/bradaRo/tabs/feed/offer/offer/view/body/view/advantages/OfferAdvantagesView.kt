/*
 * Shows the advantages of the selected offer. bindOffer picks the section whose id matches the
 * offer, hides the header panel when that section has no advantages, and rebuilds the second panel
 * with one OfferAdvantageView per advantage.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.advantages

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.databinding.TwoPanelBaseBinding
import app.text2.dpToPx
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout
import offer.viewdata.OfferBodyViewData
import offers.OfferAdvantageSection
import ui.offer.OfferAdvantageView

class OfferAdvantagesView(context: Context, attrs: AttributeSet): BindingLinearLayout<TwoPanelBaseBinding>(context, attrs) {
    private fun populateAdvantages(advantageSection: OfferAdvantageSection?) {
        // Cleared on every call so rows from a previously selected offer don't pile up; a null
        // section leaves the panel empty.
        layout.secondPanel.removeAllViews()
        advantageSection?.advantages?.forEach {
            val advantageView = OfferAdvantageView(context).apply {
                layoutParams = (ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)).apply {
                    // 10 dp gap under each row, converted to pixels.
                    bottomMargin = dpToPx(10f)
                }
            }
            advantageView.showAdvantage(it)
            layout.secondPanel.addView(advantageView)
        }
    }

    fun bindOffer(bodyViewData: OfferBodyViewData, offerSelected: String) {
        // The first matching id wins; no match gives null, which hides the first panel and empties
        // the list.
        val advantageSection = bodyViewData.advantages.find { it.id == offerSelected }
        layout.firstPanel.visibility = if (advantageSection?.advantages.isNullOrEmpty()) View.GONE else View.VISIBLE
        populateAdvantages(advantageSection)
    }

    override fun initViews() {
        layout.title.text = context.getString(R.string.lbl_part_advantages)
    }

    override fun getLayoutResId(): Int {
        return R.layout.view_offer_advantages_view
    }
}
