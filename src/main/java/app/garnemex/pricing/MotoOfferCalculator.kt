/*
 * Decides whether a motorbike no-claim bonus is refused, based on engine size, category, driver
 * age and licence years. calculateQuote picks an engine-size band, and that band's method returns
 * a rejection or null. A rejection is wrapped with the bonus in ExclusionDetail.NoClaimBonusMoto,
 * and null means the bonus is accepted. Ages are counted up to referenceDate, which defaults to
 * the moment of construction.
 */
package app.garnemex.pricing

import app.exclusion4.ExclusionHolder
import app.text2.yearsBetween
import app.garnemex.vehicle.MotorbikeCategory
import insurance.exclusion.ExclusionDetail
import pricing.bonus.BonusQuoteFactory
import java.util.Calendar
import java.util.Date

class MotoOfferCalculator(
    private val engineDisplacement: Int,
    private val category: MotorbikeCategory,
    private val driverBirthDate: Date,
    private val driverElnoLio: Date,
    private val referenceDate: Date = Date(), // now
    private val carNoClaimBonusWillBeAsked: Boolean
) : BonusQuoteFactory {


    /**
     * Any bonus above 1.0 is refused before engine size is checked, so 1.0 itself passes. The
     * bands are up to 125, 126 to 750, 751 to 999, and 1000 up; for example, 800 goes to
     * upperMidEngineOffer and 1000 to premiumEngineOffer.
     */
    override fun calculateQuote(bonus: Double): ExclusionHolder? =
        when {
            bonus > 1.0 -> GarneMexRejection.InvalidBonusRejection

            engineDisplacement <= 125 -> smallEngineOffer(bonus, category)

            engineDisplacement <= 750 -> mediumEngineOffer(bonus, category)

            engineDisplacement < 1000 -> upperMidEngineOffer(bonus, category)

            else -> premiumEngineOffer(bonus, category)
        }?.let { rejectionReason ->
            ExclusionDetail.NoClaimBonusMoto(
                exclusion = rejectionReason,
                value = bonus
            )
        }

    /**
     * Only Sport is refused here, and only above 0.95; for example, 0.96 is refused and 0.95
     * accepted.
     */
    private fun smallEngineOffer(
        noClaimBonusMoto: Double,
        category: MotorbikeCategory
    ): GarneMexRejection? =
        if (category == MotorbikeCategory.Sport && noClaimBonusMoto > 0.95)
            GarneMexRejection.SportNoClaimDeclined
        else
            null

    /**
     * Sport is refused above 0.9 and Custom is always accepted. For other categories the result
     * depends on age, and ages outside 18 to 25 are always accepted.
     */
    private fun mediumEngineOffer(
        noClaimBonusMoto: Double,
        category: MotorbikeCategory
    ): GarneMexRejection? =
        when (category) {
            MotorbikeCategory.Sport ->
                if (noClaimBonusMoto > 0.9)
                    GarneMexRejection.SportMidDeclined
                else
                    null

            MotorbikeCategory.Custom -> null

            else -> when (calculateAge()) {
                in 18..20 ->
                    if (!carNoClaimBonusWillBeAsked && noClaimBonusMoto > 0.95)
                        // An 18 to 20 year old is refused above 0.95 only when the car bonus will
                        // not be asked.
                        GarneMexRejection.YoungDriverDeclined
                    else
                        null

                in 21..25 ->
                    if (licenceYearsCount() < 1 && carNoClaimBonusWillBeAsked)
                        // A 21 to 25 year old licensed under a year is accepted whenever the car
                        // bonus is asked; for example, age 23, 0 licence years and bonus 1.0
                        // passes.
                        null
                    else
                        if (noClaimBonusMoto > 0.95)
                            GarneMexRejection.ExperiencedDriverDeclined
                        else
                            null

                else -> null
            }
        }


    /**
     * Sport is refused above 0.85, Road and Roadster above 0.9, and Custom never.
     */
    private fun upperMidEngineOffer(
        noClaimBonusMoto: Double,
        category: MotorbikeCategory
    ): GarneMexRejection? =
        when (category) {
            MotorbikeCategory.Sport ->
                if (noClaimBonusMoto > 0.85)
                    GarneMexRejection.SportMidEngineDeclined
                else
                    null

            MotorbikeCategory.Road ->
                if (noClaimBonusMoto > 0.9)
                    GarneMexRejection.RoadMidDeclined
                else
                    null

            MotorbikeCategory.Roadster ->
                if (noClaimBonusMoto > 0.9)
                    GarneMexRejection.RoadsterMidDeclined
                else
                    null

            MotorbikeCategory.Custom -> null

            else ->
                if (
                    calculateAge() <= 25
                    && noClaimBonusMoto > 0.95
                )
                    // The age test has no lower bound, so any driver aged 25 or under with a bonus
                    // above 0.95 is refused.
                    GarneMexRejection.YoungDriverLargeEngineDeclined
                else null
        }

    /**
     * Sport is refused whatever the bonus; Road and Roadster are refused above 0.85.
     */
    private fun premiumEngineOffer(
        noClaimBonusMoto: Double,
        category: MotorbikeCategory
    ): GarneMexRejection? =
        when (category) {
            MotorbikeCategory.Sport ->
                GarneMexRejection.SportDeclined

            MotorbikeCategory.Road ->
                if (noClaimBonusMoto > 0.85)
                    GarneMexRejection.RoadDeclined
                else
                    null

            MotorbikeCategory.Roadster ->
                if (noClaimBonusMoto > 0.85)
                    GarneMexRejection.RoadsterDeclined
                else
                    null

            else ->
                if (
                    noClaimBonusMoto > 0.95
                )
                    // Categories not matched above, Custom included, are refused above 0.95.
                    GarneMexRejection.DefaultCategoryDeclined
                else
                    null
        }

    /**
     * The Calendar only gives back a Date for the birth instant; the age in years comes from
     * yearsBetween against referenceDate.
     */
    private fun calculateAge(): Int
        = Calendar.getInstance().run {
                time = driverBirthDate
                time
            }.yearsBetween(referenceDate)

    /**
     * Counted the same way from driverElnoLio, and only read in the 21 to 25 branch of
     * mediumEngineOffer.
     */
    private fun licenceYearsCount(): Int =
        Calendar.getInstance().run {
                time = driverElnoLio
                time
            }.yearsBetween(referenceDate)
}
