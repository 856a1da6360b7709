/*
 * Stores an address and a country, mapping QuoteStorage's config to the address and settings to
 * the country; it is complete once an address is set, whatever the country.
 */
package app.claims.location

import app.storage.quote.QuoteStorage
import location2.Address2
import location2.Country

data class LocationStorage(private var address: Address2?, private var country: Country?) : QuoteStorage {
    override var config: Address2?
        get() = address
        set(value) { address = value }
    override var settings: Country?
        get() = country
        set(value) { country = value }

    override fun toString(): String = "CDLocationStorage(address=$address, country=$country)"

    override var claimId: String? = null
    override fun isComplete(): Boolean = address != null
}
