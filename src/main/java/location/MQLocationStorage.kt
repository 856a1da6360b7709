/*
 * Holds an optional address and country for a quote, counting as complete once the address is set.
 */
package location

import app.storage.quote.QuoteStorage
import location2.Address2
import location2.Country

data class MQLocationStorage(
    override var config: Address2?,
    override var settings: Country?
) : QuoteStorage {
    override var claimId: String? = null
    override fun isComplete(): Boolean = config != null
}
