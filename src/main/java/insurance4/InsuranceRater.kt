/*
 * Decides from a birth date whether a rider is excluded, given the bike's engine size, category
 * and SRA group. resolve computes the age at referenceDate, tries the SRA age gates first, and
 * falls back to the displacement and category table only when no SRA gate matches. At most one
 * error is reported, wrapped as a birth-date exclusion detail.
 */
package insurance4

import app.birthdate11.BirthDateResolver
import app.exclusion4.ExclusionHolder
import app.helpers.toDate
import app.garnemex.vehicle.MotorbikeCategory
import app.text2.yearsBetween
import insurance.exclusion.ExclusionDetail
import java.time.LocalDate

/**
 * Checks age/category and SRA eligibility.
 *
 * @param engineDisplacement engine cc (125, 750, 1000, …)
 * @param category motorbike category
 * @param sraGroup SRA group
 */
class InsuranceRater(
    private val engineDisplacement: Int,
    private val category: MotorbikeCategory,
    private val sraGroup: Int,
    private val referenceDate: LocalDate = LocalDate.now()
) : BirthDateResolver {
    /**
     * Bands go by displacement first (up to 125, up to 750, below 1000, then 1000 and above), and
     * within a band the first matching case wins, so order matters: a 22-year-old on a 750cc Sport
     * bike gets SportUnder25Error, not UnderNineteenError.
     */
    private fun rule(age: Int): InsuranceRuleException? {
        return when {
            engineDisplacement <= 125 -> {
                when {
                    category == MotorbikeCategory.Sport && age <= 25 -> {
                        InsuranceRuleException.YoungSportError
                    }
                    age < 18 -> {
                        InsuranceRuleException.UnderEighteenError
                    }
                    else -> null
                }
            }
            engineDisplacement <= 750 -> {
                when {
                    category == MotorbikeCategory.Sport && age <= 25 -> {
                        InsuranceRuleException.SportUnder25Error
                    }
                    category == MotorbikeCategory.Custom && age < 18 -> {
                        InsuranceRuleException.CustomUnderEighteenError
                    }
                    category != MotorbikeCategory.Sport &&
                            category != MotorbikeCategory.Custom &&
                            age < 19 -> {
                        InsuranceRuleException.UnderNineteenError
                    }
                    else -> null
                }
            }
            engineDisplacement < 1000 -> {
                when {
                    category == MotorbikeCategory.Sport && age <= 25 -> {
                        InsuranceRuleException.SportCategoryError
                    }
                    category == MotorbikeCategory.Road && age <= 25 -> {
                        InsuranceRuleException.RoadUnder25Error
                    }
                    category == MotorbikeCategory.Roadster && age <= 25 -> {
                        InsuranceRuleException.RoadsterUnder25Error
                    }
                    age <= 20 -> {
                        InsuranceRuleException.Under20Error
                    }
                    else -> null
                }
            }
            // At 1000cc and above a Sport bike is refused at any age.
            category == MotorbikeCategory.Sport -> InsuranceRuleException.SportError
            category == MotorbikeCategory.Custom -> {
                if (age <= 20) InsuranceRuleException.CustomAgeUnder20Error else null
            }
            // Categories other than Sport and Custom are refused up to and including age 25.
            age <= 25 -> InsuranceRuleException.AgeUnder25Error
            else -> null
        }
    }

    /**
     * SRA eligibility: age gates on [sraGroup].
     */
    private fun sraRule(age: Int): InsuranceRuleException? {
        return when {
            // Bands 18–19, 20 and 21–24 allow SRA groups up to 13, 14 and 17 respectively; riders
            // under 18 or aged 25 and over always pass this check.
            age in 18..19 && sraGroup > 13 -> InsuranceRuleException.Age18To19SraError
            age == 20 && sraGroup > 14 -> InsuranceRuleException.Age20SraError
            age in 21..24 && sraGroup > 17 -> InsuranceRuleException.Age21To24SraError
            else -> null
        }
    }

    override fun resolve(birthDate: LocalDate): ExclusionHolder? {
        val age = birthDate.yearsBetween(referenceDate)
        // An SRA error hides any age or category error: age 20 with group 15 on a 1200cc Road bike
        // reports Age20SraError, not AgeUnder25Error.
        val error = sraRule(age) ?: rule(age)
        return error?.let {
            ExclusionDetail.Birthdate(it, birthDate.toDate())
        }
    }
}
