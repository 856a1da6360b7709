package address

import location.Address
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A complete address needs its street, zip code and town filled; whitespace counts as blank. */
@RunWith(RobolectricTestRunner::class)
class AddressValidatorsTest {

    @Test
    fun aBlankFieldOrNoAddressFailsTheCompleteCheck() {
        val complete = CompleteAddressValidator()

        assertTrue(complete.isValid(Address("1 rue de Rivoli", "75001", "Paris"), null))
        assertFalse(complete.isValid(Address(" ", "75001", "Paris"), null))
        assertFalse(complete.isValid(Address("1 rue de Rivoli", "75001", ""), null))
        assertFalse(complete.isValid(null, null))
    }
}
