/*
 * Immutable view data: a string-resource title, optional plate text, a vehicle state and a
 * format-error flag.
 */
package licenseplate.view

import androidx.annotation.StringRes

data class QLicensePlateViewData(
    @StringRes val title: Int,
    val licensePlate: String? = null,
    val vehicleState: VehicleState,
    val licensePlateFormatError: Boolean = false
)
