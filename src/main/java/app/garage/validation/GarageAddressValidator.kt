/*
 * Checks that a garage has a non-blank address and name, and a location whose city and zip code
 * are both non-blank.
 */
package app.garage.validation

import app.address.form.Address as Address2

class GarageAddressValidator {
    fun isValidLocation(address: String, garageName: String, location: Address2) =
        isNotBlank(address) && isNotBlank(garageName) && hasValidCoordinates(location)

    fun isNotBlank(field: String) = field.isNotBlank()

    /**
     * A null location fails, because the safe call yields null and isNullOrBlank is true.
     */
    private fun hasValidCoordinates(location: Address2?) =
        !location?.city.isNullOrBlank()
            && !location?.zipCode.isNullOrBlank()
}
