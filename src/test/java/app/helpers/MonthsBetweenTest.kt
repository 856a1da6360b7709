package app.helpers

import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** monthsBetween, which the moto options and offer options count a vehicle's age with. */
@RunWith(RobolectricTestRunner::class)
class MonthsBetweenTest {

    @Test
    fun onlyWholeMonthsCountAndADateToComeIsNegative() {
        val today = LocalDate.now()
        assertEquals(14, monthsBetween(today.minusMonths(14).toDate()))
        assertEquals(0, monthsBetween(today.minusMonths(1).plusDays(1).toDate()))
        assertEquals(-2, monthsBetween(today.plusMonths(2).toDate()))
    }
}
