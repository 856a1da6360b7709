/*
 * Contract for fetching address predictions for search terms within a session.
 */
package app.addressform2

import app.address.form.AddressPrediction

interface AddressFormDataSource {
    suspend fun searchLocation(
        searchTerms: String,
        sessionToken: String
    ): Result<List<AddressPrediction>>
}
