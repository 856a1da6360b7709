/*
 * Keeps the address form's values in a QuoteStorage, writing the address to its config field and
 * the country to its settings field.
 */
package app.address7

import app.storage.quote.QuoteStorage
import location2.Address2
import location2.Country
import location2.LocationContext
import location2.LocationViewData

internal class AddressRepository(
    private var storage: QuoteStorage,
    private val context: LocationContext
) : AddressDataSource{

    /**
     * This is a getter, so each read builds new view data from the storage's current values and
     * the context title.
     */
    override val formState: LocationViewData
        get() = LocationViewData(
            title = context.title,
            address = storage.config,
            country = storage.settings
        )

    override fun setCountry(country: Country?) {
        this.storage.settings = country
    }

    override fun setAddress(address: Address2?) {
        this.storage.config = address
    }
}
