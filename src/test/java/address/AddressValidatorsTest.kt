/*
 * Runs CompleteAddressValidator over small hand-built addresses, varying one field at a time, and
 * over a missing address.
 */
package address

import location2.Address2
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A complete address needs its zip code and town filled; whitespace counts as blank. */
@RunWith(RobolectricTestRunner::class)
class AddressValidatorsTest {

    /**
     * Builds an Address2 whose identifier and id both read "zip town" and whose parent is itself,
     * so only the two tested fields vary.
     */
    private fun address(zipCode: String, town: String): Address2 = object : Address2 {
        override val town = town
        override val zipCode = zipCode
        override val identifier = "$zipCode $town"
        override val id = identifier
        override val parent: Address2 get() = this
    }

    @Test
    fun aBlankFieldOrNoAddressFailsTheCompleteCheck() {
        val complete = CompleteAddressValidator()

        // Both fields filled is the only passing case.
        assertTrue(complete.isValid(address("75001", "Paris"), null))
        // A single space in the zip code is treated the same as an empty one.
        assertFalse(complete.isValid(address(" ", "Paris"), null))
        assertFalse(complete.isValid(address("75001", ""), null))
        // A null address fails instead of throwing.
        assertFalse(complete.isValid(null, null))
    }
}
