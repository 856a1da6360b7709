/*
 * Holds a quote's location answers behind QuoteStorage: settings and config are aliases for the
 * private country and address fields, so a write through either name changes the same value.
 * claimId is kept separately and takes no part in equality, hashing or toString.
 */
package location3

import app.storage.quote.QuoteStorage
import location2.Address2
import location2.Country

class CQLocationStorage(
    private var address: Address2?,
    private var country: Country?,
) : QuoteStorage {

    override var settings: Country?
        get() = country
        set(country) { this.country = country }

    override var config: Address2?
        get() = address
        set(model) { address = model }

    override var claimId: String? = null
    /**
     * Country may still be null when this returns true.
     */
    override fun isComplete(): Boolean = address != null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CQLocationStorage) return false

        if (address != other.address) return false
        if (country != other.country) return false

        return true
    }

    override fun hashCode(): Int {
        var result = address?.hashCode() ?: 0
        result = 31 * result + (country?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CQLocationStorage(address=$address, country=$country)"
    }

}
