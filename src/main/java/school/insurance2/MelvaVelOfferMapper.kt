/*
 * Builds offer view data from the child context, the payment frequency and an optional offer,
 * copying the child fields and the frequency unchanged.
 */
package school.insurance2

import android.content.Context

class MelvaVelOfferMapper(
    private val context: Context
) {

    fun toViewData(
        melvaVelOfferContext: MelvaVelOfferContext,
        isContractPaidMonthly: Boolean,
        offer: AddChildOffer? = null
    ): MelvaVelOfferViewData {

        // Both a null offer and an offer whose price is null yield NoPrice.
        val price = if (offer?.price == null) {
            OfferPrice.NoPrice
        } else {
            // Picks one amount by frequency, e.g. monthly 4.5 and yearly 50.0 with
            // isContractPaidMonthly true gives Estimated(4.5).
            OfferPrice.Estimated(
                if (isContractPaidMonthly) offer.price.monthly else offer.price.yearly
            )
        }

        return MelvaVelOfferViewData(
            firstName = melvaVelOfferContext.childFirstName,
            lastName = melvaVelOfferContext.childLastName,
            price = price,
            birthDate = melvaVelOfferContext.childBirthDate,
            isPaidMonthly = isContractPaidMonthly
        )
    }
}
