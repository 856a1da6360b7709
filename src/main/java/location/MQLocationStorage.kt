package location

import app.storage.quote.QuoteStorage
import location2.Address2
import location2.Country

/**
 * Both fields are mutable and nullable, so either may be unset.
 */
data class MQLocationStorage(
    override var address: Address2?,
    override var country: Country?
) : QuoteStorage
