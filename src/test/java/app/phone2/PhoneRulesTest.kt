/*
 * Checks the French validator and the French and Spanish formatters against fixed numbers.
 * Validation separates mobiles from landlines only when enforceMobile is set, and formatting hands
 * back the input unchanged when it cannot be parsed.
 */
package app.phone2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The phone rules that the forms check and format numbers by, through libphonenumber. */
@RunWith(RobolectricTestRunner::class)
class PhoneRulesTest {

    @Test
    fun aFrenchMobileIsValidAndALandlineIsNotWhenMobileIsEnforced() {
        val validator = FrancePhoneValidator()
        assertTrue(validator.isValid("06 12 34 56 78", enforceMobile = true))
        assertTrue(validator.isValid("01 42 68 53 00", enforceMobile = false))
        assertFalse(validator.isValid("01 42 68 53 00", enforceMobile = true))
        // A number that is too short is invalid even without the mobile rule.
        assertFalse(validator.isValid("06 12 34", enforceMobile = false))
        // Blank input counts as valid for isValidOrEmpty, even with the mobile rule on.
        assertTrue(validator.isValidOrEmpty(" ", enforceMobile = true))
    }

    @Test
    fun numbersAreFormattedForTheRegionAndInvalidOnesStayAsTyped() {
        val france = FrancePhoneFormatter()
        assertEquals("+33612345678", france.formatNumberToE164("06 12 34 56 78"))
        assertEquals("0612345678", france.formatNumberToNational("+33 6 12 34 56 78"))
        assertEquals("06 12 34 56 78", france.formatNumberToNational("+33612345678", withSpaces = true))
        assertEquals("+34 612 345 678", SpainPhoneFormatter().formatNumberToInternational("612345678"))
        // Unparsable text comes back as typed instead of throwing.
        assertEquals("abc", france.formatNumberToE164("abc"))
    }
}
