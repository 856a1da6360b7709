/*
 * Calls the validator's static checks directly. validate takes a focused flag and a text for each
 * of day, month and year. It returns null for a complete date that exists, true for in-range
 * fields that name a missing calendar day, and false for a field that is out of range, empty or
 * focused. parseDate returns a LocalDate or null.
 */
package datefield

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/** The rules of the day, month and year fields that the date field shows its errors by. */
@RunWith(RobolectricTestRunner::class)
class DateFieldValidatorTest {

    @Test
    fun aCompleteExistingDateHasNoErrorAndParses() {
        // 29 February passes because 2024 is a leap year.
        assertNull(DateFieldValidator.validate(false, "29", false, "02", false, "2024"))
        assertEquals(LocalDate.of(2024, 2, 29), DateFieldValidator.parseDate("29", "02", "2024"))
    }

    @Test
    fun aCompleteDateThatDoesNotExistIsTrue() {
        assertEquals(true, DateFieldValidator.validate(false, "31", false, "04", false, "2023"))
        // 2023 is not a leap year, so 30 February gives null.
        assertNull(DateFieldValidator.parseDate("30", "02", "2023"))
    }

    @Test
    fun outOfRangeOrFocusedFieldsAreFalse() {
        assertEquals(false, DateFieldValidator.validate(false, "32", false, "01", false, "2023"))
        assertEquals(false, DateFieldValidator.validate(true, "12", false, "01", false, "2023"))
        assertEquals(false, DateFieldValidator.validate(false, "12", false, "", false, "2023"))
    }

    @Test
    fun eachFieldKeepsItsRange() {
        assertTrue(DateFieldValidator.isDayInvalid(false, "0"))
        assertFalse(DateFieldValidator.isDayInvalid(false, "31"))
        assertTrue(DateFieldValidator.isMonthInvalid(false, "13"))
        assertTrue(DateFieldValidator.isYearInvalid(false, "202"))
        // A letter O in place of a zero makes the year invalid even though the length is right.
        assertTrue(DateFieldValidator.isYearInvalid(false, "2O24"))
        // A focused field reports no error, whatever its text.
        assertFalse(DateFieldValidator.isDayInvalid(true, "99"))
    }
}
