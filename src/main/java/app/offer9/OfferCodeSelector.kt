/*
 * Picks offer codes from fixed code strings. selectOfferCode derives a tier from vehicle age,
 * driver age and bonus, then limits it to the offers actually available. selectFallbackOffer picks
 * from an offer context in a fixed order of preference. The two share no state and can be called
 * in any order.
 */
package app.offer9

import app.helpers.getAge
import app.pricing.tier.TierCalculator
import app.quote3.RenriLixDeclaration
import app.text2.yearsBetween
import offer.context.OfferContext
import ownership.OwnershipType
import java.util.Calendar

object OfferCodeSelector {

    fun getDefaultOfferCode(): String = "F1"

    fun getPrimaryOfferCode(): String = "F3"

    fun selectOfferCode(
        availableOffers: List<String>,
        declaration: RenriLixDeclaration
    ): String {
        // A missing bonus counts as 0.0 when passed to TierCalculator as crm.
        val bonus = declaration.bonus ?: 0.0
        // A missing birthdate gives a driver age of 0.
        val driverAge = declaration.birthdate?.yearsBetween()?: 0
        // carAge stays null when there is no vehicle or no last registration year, and a null
        // carAge skips tier classification below.
        val carAge = declaration.vehicle?.takeIf { it.lastRegistrationYear != null }
            ?.let { vehicle ->
                val year = vehicle.lastRegistrationYear
                if (vehicle.modelYear != null && year != null) {
                    val month = vehicle.modelYear
                    val c = Calendar.getInstance()
                    c.set(Calendar.DAY_OF_MONTH, 1)
                    c.set(Calendar.YEAR, year)
                    // modelYear is written into the Calendar MONTH field, with the day pinned to
                    // the 1st of that month.
                    c.set(Calendar.MONTH, month!!)
                    c.time.getAge()
                } else {
                    val c = Calendar.getInstance()
                    if (year != null) {
                        c.set(Calendar.YEAR, year)
                    }
                    c.time.getAge()
                }
            }

        // This default is kept whenever classification is skipped, for example for a leased
        // vehicle.
        var price: String = "F3"
        if (carAge != null && declaration.acquisition != OwnershipType.Leasing) {
            price = TierCalculator.classify(
                vehicleAge = carAge,
                driverAge = driverAge,
                crm = bonus
            )
        }
        // If the computed code is not offered, the last available offer wins; an empty list makes
        // last() throw NoSuchElementException.
        if (!availableOffers.contains(price)) {
            price = availableOffers.last()
        }
        return price
    }

    /**
     * Returns null unless there are at least two offers; otherwise prefers F2 for students, then
     * F4, then F1, then the first offer.
     */
    fun selectFallbackOffer(offerContext: OfferContext): String? {
        val offerList = offerContext.offers
        if (1 < offerList.size) {
            if (offerContext.isStudent == true) {
                if (offerList.contains("F2")) {
                    return "F2"
                }
            }
            if (offerList.contains("F4")) {
                return "F4"
            }
            if (offerList.contains("F1")) {
                return "F1"
            }
            return offerList.first()
        }
        return null
    }
}
