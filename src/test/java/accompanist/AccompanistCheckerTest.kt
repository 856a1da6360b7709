/*
 * Checks that AccompanistChecker accepts an accompanist list when one driver reaches five licence
 * years, and rejects a list where none does.
 */
package accompanist

import app.quote.accompanist.AccompanistDriverQuoteContext
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A young driver needs one accompanist who has held his licence five years or more. */
@RunWith(RobolectricTestRunner::class)
class AccompanistCheckerTest {

    @Test
    fun fiveLicenceYearsQualifyFourDoNot() {
        // One qualifying driver is enough: the four-year one beside him does not spoil the list.
        assertTrue(
            AccompanistChecker.hasQualifiedAccompanist(
                listOf(AccompanistDriverQuoteContext(4), AccompanistDriverQuoteContext(5))
            )
        )
        // Four years falls one short of the threshold.
        assertFalse(AccompanistChecker.hasQualifiedAccompanist(listOf(AccompanistDriverQuoteContext(4))))
        // With no accompanist at all, the check fails rather than passing vacuously.
        assertFalse(AccompanistChecker.hasQualifiedAccompanist(emptyList()))
    }
}
