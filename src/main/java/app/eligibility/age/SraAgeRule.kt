/*
 * Excludes a birth date that lies more than 70 years before the reference date. It also excludes a
 * driver in the young age group when the SRA group exceeds 33.
 */
package app.eligibility.age

import app.birthdate11.BirthDateResolver
import driverAge.DriverAgeGroup
import app.exclusion4.ExclusionHolder
import app.helpers.toDate
import app.text2.yearsBetween
import java.time.LocalDate
import quote.exclusion5.Exclusion

class SraAgeRule(
    private val referenceDate: LocalDate,
    private val sraGroup: Int
) : BirthDateResolver {

    override fun resolve(birthDate: LocalDate): ExclusionHolder? {

        val age = birthDate.yearsBetween(referenceDate)
        // The age group comes from the computed age. The too-old check compares dates directly, so
        // a birth date one day earlier than exactly 70 years back is excluded.
        val ageGroup = DriverAgeGroup.fromAge(age)

        return when {

            // More than 70 years old -> excluded.
            birthDate.isBefore(referenceDate.minusYears(70)) ->
                Exclusion.BirthdateExclusion(
                    exclusion = EligibilityError.TooOld,
                    value = birthDate.toDate()
                )

            // The too-old branch is checked first and wins when both apply. An sraGroup of 33
            // passes, and 34 is rejected for a young driver.
            ageGroup == DriverAgeGroup.Young && sraGroup > 33 ->
                Exclusion.BirthdateExclusion(
                    exclusion = EligibilityError.SraGroupExceeded,
                    value = birthDate.toDate()
                )

            else -> null
        }
    }
}
