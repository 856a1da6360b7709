/*
 * Open base pairing a nullable Country with a required Address2, so subclasses can override both.
 */
package claim.declaration

import location2.Address2 as Address
import location2.Country

open class Location(
    open val country: Country?,
    open val address: Address
)
