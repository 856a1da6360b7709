/*
 * Reads the registrationNumber and brand query parameters from a link and chooses how a vehicle
 * should be searched. Both values are logged first, even when null. A non-empty value beats an
 * empty one, and registrationNumber wins over brand.
 */
package app.deeplink

import android.net.Uri
import app.logging.Logger

sealed class SearchingMethod {

    data class RegistrationNumber(val licencePlate: String? = null) : SearchingMethod()

    data class ManualSearch(val brand: String? = null) : SearchingMethod()

    companion object {
        fun parse(url: Uri): SearchingMethod? {
            val registrationNumber = url.getQueryParameter("registrationNumber")
            Logger.logVerbose(Deeplink.Chat.tag, "deeplink registrationNumber : $registrationNumber")
            val brand = url.getQueryParameter("brand")
            Logger.logVerbose(Deeplink.Chat.tag, "deeplink brand : $brand")
            // For example, ?registrationNumber=AB1&brand=X gives RegistrationNumber("AB1"), and
            // ?registrationNumber=&brand=X gives ManualSearch("X").
            return when {
                registrationNumber.isNullOrEmpty().not() -> RegistrationNumber(licencePlate = registrationNumber)
                brand.isNullOrEmpty().not() -> ManualSearch(brand = brand)
                // A parameter present without a value still selects its searching method
                registrationNumber?.isEmpty() == true -> RegistrationNumber()
                // If both parameters are present but empty, the registrationNumber branch above
                // matches first. If neither parameter is present, the result is null.
                brand?.isEmpty() == true -> ManualSearch()
                else -> null
            }
        }
    }
}
