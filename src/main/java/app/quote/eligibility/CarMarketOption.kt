/*
 * Carries a car market choice: an optional eligibility status, a selection flag, and market and
 * manufacturer names that only refreshNames can change after construction.
 */
package app.quote.eligibility

import android.content.Context
import app.device2.DeviceInfo
import app.device2.TelreRixRepository

class CarMarketOption(
    private var state: TelreRixRepository.EligibilityStatus? = null,
    var isSelected: Boolean = false,
    marketName: String? = null,
    manufacturer: String? = null
) {

    var marketName: String? = marketName
        private set

    var manufacturer: String? = manufacturer
        private set

    /**
     * Overwrites both names with values read from the device through the given context, replacing
     * whatever the constructor set.
     */
    fun refreshNames(context: Context) {
        marketName = DeviceInfo.getModel(context)
        manufacturer = DeviceInfo.getManufacturer(context)
    }

}
