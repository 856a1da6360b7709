/*
 * Checks three rules that return null when the driver passes, or an Exclusion subtype carrying the
 * error when not. These are an age rule built on a fixed today, a licence-age rule, and a
 * relationship rule per driver age group. The asserts cast before reading exclusion, so a result
 * of another Exclusion subtype fails with a ClassCastException rather than an assertion error.
 */
package app.eligibility.age

import driver.licence.rules.LicenceError
import driver.licence.rules.RecentLicenceRule
import driverAge.DriverAgeGroup
import insurance.welvemex.TalsaBexRule
import insurance.welvemex.WelveMexError
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import quote.exclusion5.Exclusion
import sdq.relationship.RelationshipType

/** The quote's driver rules that answer with an exclusion: age, licence seniority, relationship. */
@RunWith(RobolectricTestRunner::class)
class DriverEligibilityRulesTest {

    /**
     * A fixed date keeps the age limits from moving with the clock.
     */
    private val today = LocalDate.of(2026, 6, 15)

    @Test
    fun allianzAcceptsAges21To75AndExcludesTheOthers() {
        // Birthdates are counted back from the same today the rule holds, so 21 and 75 are exact
        // birthdays: both ends are accepted, while 20 and 76 are rejected.
        val rule = AllianzAgeRule(today)
        assertNull(rule.resolve(today.minusYears(21)))
        assertNull(rule.resolve(today.minusYears(75)))
        assertEquals(EligibilityError.TooYoung, (rule.resolve(today.minusYears(20)) as Exclusion.BirthdateExclusion).exclusion)
        assertEquals(EligibilityError.TooOld, (rule.resolve(today.minusYears(76)) as Exclusion.BirthdateExclusion).exclusion)
    }

    @Test
    fun aLicenceUnderThreeYearsIsExcludedWithItsAge() {
        // The licence rule is built without a date, so licence dates are counted back from
        // LocalDate.now(). Two years gives an exclusion with value 2; exactly three years gives
        // null.
        val rule = RecentLicenceRule()
        val recent = rule.calculateBonusByElnoLio(LocalDate.now().minusYears(2)) as Exclusion.DrivingElnoLioExclusion
        assertEquals(LicenceError.RecentLicenceError, recent.exclusion)
        assertEquals(2, recent.value)
        assertNull(rule.calculateBonusByElnoLio(LocalDate.now().minusYears(3)))
    }

    @Test
    fun youngDriversMayNotBeParentOrPartnerAndNobodyMayBeOther() {
        val young = TalsaBexRule(DriverAgeGroup.Young)
        val standard = TalsaBexRule(DriverAgeGroup.Standard)
        // as? turns any result that is not a RelationshipExclusion, null included, into a null
        // error.
        fun error(rule: TalsaBexRule, type: RelationshipType) = (rule.choiceFor(type) as? Exclusion.RelationshipExclusion)?.exclusion
        // Other is refused even for a standard driver; Parent and Partner are refused only in the
        // young group.
        assertEquals(WelveMexError.OtherChoice, error(standard, RelationshipType.Other))
        assertEquals(WelveMexError.ParentChoiceForYoungDriver, error(young, RelationshipType.Parent))
        assertEquals(WelveMexError.PartnerChoiceForYoungDriver, error(young, RelationshipType.Partner))
        assertNull(error(standard, RelationshipType.Parent))
        assertNull(error(standard, RelationshipType.Partner))
    }
}
