package app.text2

import java.math.RoundingMode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** roundTo, which the bonus pickers and the driver price mapping round amounts with. */
@RunWith(RobolectricTestRunner::class)
class RoundingTest {

    @Test
    fun halvesGoUpFromTheDecimalFormUnlessHalfDownIsAsked() {
        assertEquals(2.68, roundTo(2.675, 2), 0.0)
        assertEquals(2.67, roundTo(2.675, 2, RoundingMode.HALF_DOWN), 0.0)
        assertEquals(0.85, 0.8499999.roundTo(2), 0.0)
        assertEquals(-1.5, roundTo(-1.45, 1), 0.0)
    }
}
