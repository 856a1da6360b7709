/*
 * Checks a motorbike quote's no-claim bonus against the driver's age, the licence age and the
 * engine displacement. It returns an exclusion record when a rule fails and null when the quote
 * passes. calculateQuote is the entry point: any bonus above 1 is rejected at once, and only
 * engines from 126 to 750 go on to selectBonus. selectBonus skips Sport and Custom categories and
 * applies rules by age band. Ages are recomputed on every read against referenceDate, which
 * defaults to the time of construction.
 */
package insurance.moto.bonus

import app.exclusion4.ExclusionHolder
import app.text2.yearsBetween
import app.garnemex.vehicle.MotorbikeCategory
import app.text2.truncateDecimals
import insurance.exclusion.ExclusionDetail
import pricing.bonus.BonusQuoteFactory
import java.util.Calendar
import java.util.Date

class MotoBonusEvaluator(
    private val engineDisplacement: Int,
    private val category: MotorbikeCategory,
    private val noClaimBonusMoto: Double,
    private val driverElnoLio: Date,
    private val driverBirthDate: Date,
    private val referenceDate: Date = Date(),
) : BonusQuoteFactory {
    /*
     * Driver's age
     */
    private val driverAge: Int
        get() {
            // The birth date is passed through a Calendar and then handed to yearsBetween,
            // together with referenceDate.
            val dob = Calendar.getInstance()
            dob.time = driverBirthDate

            return dob.time.yearsBetween(referenceDate)
        }

    /**
     * These parameters shadow the constructor field of the same name. calculateQuote passes in the
     * field value and the quote's bonus, which arrives here as noClaimBonusCar.
     */
    private fun selectBonus(
        noClaimBonusMoto: Double,
        noClaimBonusCar: Double,
    ): MotoEligibilityError? {
        var bonus: Double = noClaimBonusMoto
        var error: MotoEligibilityError? = null

        /*
         * Sport and custom motorbikes are not checked
         */
        if (category == MotorbikeCategory.Sport || category == MotorbikeCategory.Custom) {
            return null
        }

        when {
            // Age 20 or under: when the car bonus is lower than the moto bonus, the two are
            // averaged. Where the car bonus is at most 0.7 and the moto bonus is above it, the
            // average is floored at 0.7. For example, car 0.5 and moto 0.8 average to 0.65, so the
            // bonus becomes 0.7. A resulting bonus above 0.95 yields ExpiredLicenceError.
            driverAge <= 20 -> {
                if (noClaimBonusCar < bonus) {
                    if (noClaimBonusCar < 0.7 && bonus < 0.7) {
                        bonus = ((noClaimBonusCar + bonus) / 2).truncateDecimals(2)
                    } else if (noClaimBonusCar <= 0.7 && bonus > 0.7) {
                        val tempBonus = (noClaimBonusCar + bonus) / 2
                        bonus = if (tempBonus >= 0.7) tempBonus.truncateDecimals(2) else 0.7
                    } else {
                        bonus = ((noClaimBonusCar + bonus) / 2).truncateDecimals(2)
                    }
                }

                if (bonus > 0.95) {
                    error = MotoEligibilityError.ExpiredLicenceError
                }
            }

            // Ages 21 to 25: with a licence held under one year, a car bonus above 0.9 fails.
            // Otherwise a moto bonus above 0.95 fails, and both cases give NotEligibleError.
            // Drivers over 25 match no branch, so no error is set.
            driverAge in 21..25 -> {
                val dl = Calendar.getInstance()
                dl.time = driverElnoLio

                if (dl.time.yearsBetween(referenceDate) < 1) {
                    if (noClaimBonusCar > 0.9) {
                        error = MotoEligibilityError.NotEligibleError
                    }
                } else {
                    if (bonus > 0.95) {
                        error = MotoEligibilityError.NotEligibleError
                    }
                }
            }
        }

        return error
    }

    override fun calculateQuote(bonus: Double): ExclusionHolder? {
        // A bonus above 1 gives UnderageError before the engine size is checked at all.
        if (bonus > 1) {
            return ExclusionDetail.NoClaimBonusCar(exclusion = MotoEligibilityError.UnderageError, value = bonus)
        }

        // Engines outside 126 to 750 skip every rule, so the quote passes with null.
        val error =
            when (engineDisplacement) {
                in 126..750 -> selectBonus(noClaimBonusMoto, bonus)
                else -> null
            }

        return error?.let {
            ExclusionDetail.NoClaimBonusCar(exclusion = it, value = bonus)
        }
    }
}
