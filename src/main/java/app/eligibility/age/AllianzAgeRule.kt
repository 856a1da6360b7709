/*
 * Rejects a birth date whose age, as computed by yearsBetween against the reference date, falls
 * outside 21 to 75. The reference date is fixed when the rule is built.
 */
package app.eligibility.age

import app.birthdate11.BirthDateResolver
import app.exclusion4.ExclusionHolder
import app.helpers.toDate
import app.text2.yearsBetween
import java.time.LocalDate
import quote.exclusion5.Exclusion

internal class AllianzAgeRule(private val referenceDate: LocalDate) : BirthDateResolver {

    override fun resolve(birthDate: LocalDate): ExclusionHolder? {

        val age = birthDate.yearsBetween(referenceDate)

        return when {

            // Both limits are inclusive for acceptance. Ages 21 and 75 return null, while 20 and
            // 76 each return an exclusion that carries the birth date.
            age < 21 ->
                Exclusion.BirthdateExclusion(
                    exclusion = EligibilityError.TooYoung,
                    value = birthDate.toDate()
                )

            age > 75 ->
                Exclusion.BirthdateExclusion(
                    exclusion = EligibilityError.TooOld,
                    value = birthDate.toDate()
                )

            else -> null
        }
    }
}
