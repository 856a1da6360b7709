package app.address9

import maps.model.GeoPoint
import location.Address
import location2.Country

interface AddressValidator {
    /**
     * Either argument may be null; failures come back inside the Result.
     */
    suspend fun validateAddress(address: Address?, country: Country?): Result<GeoPoint>
}
