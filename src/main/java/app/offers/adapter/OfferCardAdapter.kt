/*
 * Shows a list of offer cards in a RecyclerView, reading each card from the current header view
 * data and styling it by a shared mobile flag and a shared view status. Callers push new data
 * through updateData and a new status through setState, and both redraw every row.
 * onBindViewHolder applies the loading flag before the card content.
 */
package app.offers.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.offer2.OfferCardData
import app.ui.offerstate.OfferViewState
import fr.melrovik.app.R
import fr.melrovik.app.views.common.offerCard.OfferCardView
import offer.card.OfferCard
import offer.card.OfferHeaderViewData

class OfferCardAdapter(
    private var viewData: OfferHeaderViewData,
    private var mobileIsSelected: Boolean
) : RecyclerView.Adapter<OfferCardAdapter.OfferCardViewHolder>() {

    /**
     * Starts as Setup, so no card shows loading until setState passes Loading.
     */
    private var state: OfferViewState.ViewStatus = OfferViewState.ViewStatus.Setup

    override fun getItemCount(): Int = viewData.cards.size

    override fun onBindViewHolder(holder: OfferCardViewHolder, position: Int) {
        // Skips binding when the position falls outside the current cards list.
        val offerCard: OfferCard = viewData.cards.getOrNull(position) ?: return
        holder.bindLoadingState(state)
        holder.bindOfferCard(offerCard, mobileIsSelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferCardViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.treatment_offer_pdv_offer_card, parent, false) as OfferCardView
        return OfferCardViewHolder(view)
    }

    fun updateData(viewData: OfferHeaderViewData, mobileIsSelected: Boolean) {
        this.viewData = viewData
        this.mobileIsSelected = mobileIsSelected
        // Redraws all rows, since both the whole list and the flag may have changed.
        notifyDataSetChanged()
    }

    fun setState(state: OfferViewState.ViewStatus) {
        this.state = state
        notifyDataSetChanged()
    }

    inner class OfferCardViewHolder(private val offerCardView: OfferCardView) : RecyclerView.ViewHolder(offerCardView) {

        fun bindOfferCard(offerCard: OfferCard, mobileIsSelected: Boolean) {
            // With mobile selected, uses the mobile image when present and the effective prices;
            // otherwise uses the plain image and prices.
            val (icon, monthly, yearly) =
                if (mobileIsSelected) Triple(offerCard.mobileImage ?: offerCard.image, offerCard.price?.effectiveMonthly, offerCard.price?.effectiveYearly)
                else Triple(offerCard.image, offerCard.price?.monthly, offerCard.price?.yearly)

            val viewData = OfferCardData(
                image = icon,
                title = offerCard.title,
                presentationType = OfferCardData.PresentationType.Price(monthly = monthly, yearly = yearly),
                recommended = offerCard.recommended
            )
            offerCardView.bind(viewData)
        }

        fun bindLoadingState(state: OfferViewState.ViewStatus) {
            // Only Loading turns loading on; Setup and any other status turn it off.
            offerCardView.loading = state == OfferViewState.ViewStatus.Loading
        }
    }
}
