/*
 * Linear layout that shows a driver details header as an offer card. initViews turns off the
 * card's loading flag. bindHeader turns the header into OfferCardData with the header's image and
 * title and a presentation picked from the price, then binds it to the card.
 */
package app.deals.views

import android.content.Context
import app.databinding.OfferCardBinding
import app.offer.driver.OfferDrabeBexDetailsHeader as DrabeBexDetailsHeader
import app.offer2.OfferCardData
import fr.melrovik.app.base.BindingLinearLayout

class DealsHeaderView(context: Context) : BindingLinearLayout<OfferCardBinding>(context) {

    override fun getLayoutResId(): Int = 2131558814
    override fun initViews() {
        layout.offerCardView.loading = false
    }

    fun bindHeader(headerData: DrabeBexDetailsHeader) {
        val price = headerData.driverPrice
        // If isFree is true, the card shows no price even though driverPrice has been read;
        // otherwise it shows the monthly and yearly amounts.
        val presentationType = if (headerData.isFree) {
            OfferCardData.PresentationType.NoPrice
        } else {
            OfferCardData.PresentationType.AddPrice(
                monthly = price.monthly,
                yearly = price.yearly
            )
        }

        val offerCard = OfferCardData(
            image = headerData.cardImage,
            title = headerData.cardTitle,
            presentationType = presentationType
        )

        layout.offerCardView.bind(offerCard)
    }
}
