/*
 * Shows up to two variability cards for the offer whose code is selected, and passes their taps on
 * to a single outer listener. During view setup it registers itself as the listener of both cards.
 * Each card callback is matched by reference to the first or second card and becomes a first- or
 * second-card click or edit event. bind picks one offer's variabilities, showing the first card
 * for coverages and the second for deductibles only when that list is non-empty.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.variabilities

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.databinding.VariabilityCardsBinding
import app.text2.filterEnabled
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.variabilities.card.OfferVariabilityCardView
import offer.viewdata.OfferBodyViewData

class OfferVariabilitiesView(context: Context, attrs: AttributeSet): BindingLinearLayout<VariabilityCardsBinding>(context, attrs), OfferVariabilityCardView.OfferVariabilityCardListener {

    /**
     * Both cards must report here before any tap, or their clicks reach no one.
     */
    private fun setupListeners() {
        layout.secondVariabilityCard.listener = this
        layout.firstVariabilityCard.listener = this
    }

    /**
     * A card that is neither of the two is ignored, and nothing is sent while listener is null.
     */
    override fun onEditClicked(from: OfferVariabilityCardView) {
        if (from == layout.firstVariabilityCard) {
            listener?.onFirstCardEdit(this)
        } else if (from == layout.secondVariabilityCard) {
            listener?.onSecondCardEdit(this)
        }
    }

    override fun onCardClicked(from: OfferVariabilityCardView) {
        if (from == layout.firstVariabilityCard) {
            listener?.onFirstCardClicked(this)
        } else if (from == layout.secondVariabilityCard) {
            listener?.onSecondCardClicked(this)
        }
    }

    //region Public

    var listener: OfferVariabilitiesListener? = null

    /**
     * The first entry whose code equals offerSelected wins. If none matches, both cards are hidden
     * and bound with empty lists.
     */
    fun bind(bodyViewData: OfferBodyViewData, offerSelected: String) {
        val variabilities = bodyViewData.offerVariabilities.firstOrNull { it.code == offerSelected  }
        // Visibility tests the full deductibles list while the rows come from filterEnabled(), so
        // the two can differ.
        layout.secondVariabilityCard.visibility = if (variabilities?.deductibles?.isNotEmpty() == true) View.VISIBLE else View.GONE
        // The card is bound even when hidden, so its rows are current if it is shown later.
        layout.secondVariabilityCard.bind(R.string.leo_offerVariabilityBox_title2, R.drawable.ic_base_box_outline_24, variabilities?.deductibles?.filterEnabled() ?: mutableListOf())
        layout.firstVariabilityCard.visibility = if (variabilities?.coverages?.isNotEmpty() == true) View.VISIBLE else View.GONE
        layout.firstVariabilityCard.bind(R.string.leo_offerVariabilityBox_title1, R.drawable.ic_base_case_24, variabilities?.coverages?.filterEnabled() ?: mutableListOf())
    }

    //endregion

    //region BindingLinearLayout

    override fun getLayoutResId(): Int = R.layout.view_offer_variabilities_view

    override fun initViews() {
        setupListeners()
    }

    //endregion

    //region Interface

    interface OfferVariabilitiesListener {
        /**
         * First means the coverages card and second the deductibles card, as wired in bind.
         */
        fun onFirstCardClicked(from: OfferVariabilitiesView)
        fun onSecondCardClicked(from: OfferVariabilitiesView)
        fun onFirstCardEdit(from: OfferVariabilitiesView)
        fun onSecondCardEdit(from: OfferVariabilitiesView)
    }

    //endregion
}
