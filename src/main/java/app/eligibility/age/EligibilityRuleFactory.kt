/*
 * Picks the birth-date rule for an insurer type. Every rule gets the shared reference date, and
 * only the common rule also gets the SRA group.
 */
package app.eligibility.age

import app.birthdate11.BirthDateResolver
import app.quote.driver.InsurerType
import java.time.LocalDate

object EligibilityRuleFactory {

    /**
     * The when has no else branch and is used as a value, so it must cover every InsurerType.
     * referenceDate defaults to today, so tests should pass it explicitly.
     */
    fun createRule(
        referenceDate: LocalDate = LocalDate.now(),
        sraGroup: Int,
        rules: InsurerType
    ): BirthDateResolver =
        when (rules) {

            InsurerType.Common -> {
                SraAgeRule(
                    referenceDate = referenceDate,
                    sraGroup = sraGroup
                )
            }

            InsurerType.Allianz -> {
                AllianzAgeRule(referenceDate = referenceDate)
            }

            InsurerType.Cmam -> {
                CmamAgeRule(referenceDate = referenceDate)
            }
        }
}
