/*
 * Wraps the card pager view. It passes card selections up with itself as the source, and passes
 * scroll offsets, drag start and end, data and status down to it. A drag works in order:
 * onCardsDragStarted begins the pager's fake drag, onOffsetChanged moves it, and onCardsDragEnded
 * ends it.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.header.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.databinding.OfferCardsBinding
import app.ui.offerstate.OfferViewState
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.header.view.cards.OfferCardsView
import offer.card.OfferCard
import offer.card.OfferHeaderViewData

class OfferHeaderView(context: Context, attrs: AttributeSet) :
        BindingConstraintLayout<OfferCardsBinding>(context, attrs), OfferCardsView.OfferCardsListener {

    interface OfferHeaderListener {
        fun onOfferSelected(selectOffer: OfferCard, from: OfferHeaderView)

    }

    var listener: OfferHeaderListener? = null

    override fun getLayoutResId(): Int = R.layout.view_offer_header


    override fun initViews() {
        // Registering as the card view's listener is what routes selections into onOfferSelected
        // below; without it the header listener is never called.
        layout.offerCards.listener = this
    }


    override fun onOfferSelected(selectOffer: OfferCard, from: OfferCardsView) {
        listener?.onOfferSelected(selectOffer, this)

    }


    fun onOffsetChanged(offset: Float) {
        layout.offerCards.scrollBy(offset)
    }

    fun onCardsDragStarted() {
        layout.offerCards.fixScrollPosition()
    }

    fun onCardsDragEnded() {
        layout.offerCards.resetScrollOffset()
    }


    fun bindData(headerViewData: OfferHeaderViewData,
                 mobileIsSelected:Boolean,
                 offerSelected: String) {
        layout.offerCards.setViewData(headerViewData, layout.dotsIndicator, mobileIsSelected, offerSelected)
        // The dots indicator is hidden for zero or one card: a single offer shows no dots, two
        // offers show them.
        layout.dotsIndicator.visibility = if (headerViewData.cards.size <= 1) View.GONE else View.VISIBLE
    }


    fun updateState(state: OfferViewState.ViewStatus) {
        layout.offerCards.setCardState(state)
    }
}
