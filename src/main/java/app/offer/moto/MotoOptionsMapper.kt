/*
 * Builds offer header data from the price options of an OfferContext. createChoices makes one card
 * per option with the same image and title, while createMotoChoices picks a title from the option
 * id and drops options whose id it does not match.
 */
package app.offer.moto

import app.logging.Logger
import offer.card.OfferCard
import offer.card.OfferHeaderViewData
import offer.context.OfferContext
import fr.melrovik.app.R

object MotoOptionsMapper {

    private val TAG = MotoOptionsMapper::class.java.simpleName

    fun createChoices(offerContext: OfferContext): OfferHeaderViewData {
        val cards = offerContext.prices.map { priceOption ->
            OfferCard(
                id = priceOption.id,
                price = priceOption,
                image = R.drawable.ic_car,
                title = R.string.moto_single_offer_description
            )
        }

        return OfferHeaderViewData(cards = cards)
    }

    /**
     * Card order follows the price list, and F2 and F4 share a title; for ids F1, X, F3 the result
     * holds two cards and one throwable is logged.
     */
    fun createMotoChoices(offerContext: OfferContext): OfferHeaderViewData {
        val cards = mutableListOf<OfferCard>()
        offerContext.prices.forEach { priceOption ->
            // Options without a known offer code are logged and left out
            val titleResId = when (priceOption.id) {
                "F1" -> R.string.moto_choice_main
                "F2" -> R.string.moto_choice
                "F3" -> R.string.moto_choice_secondary
                "F4" -> R.string.moto_choice
                else -> {
                    // The exception is only created and handed to the logger, not thrown here.
                    Logger.logThrowable(TAG, IllegalStateException("Option unknown for moto"))
                    null
                }
            }
            if (titleResId != null)
                cards += OfferCard(
                    id = priceOption.id,
                    price = priceOption,
                    image = R.drawable.fs_ic_bike,
                    title = titleResId
                )
        }

        return OfferHeaderViewData(cards = cards)
    }
}
