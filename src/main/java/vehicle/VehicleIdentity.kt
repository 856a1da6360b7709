/*
 * A vehicle identified by license plate only, or by a manually entered brand and plate.
 */
package vehicle

sealed class VehicleIdentity {
    data class LicensePlate(val licensePlate: String? = null) : VehicleIdentity()

    data class Manual(
        val brand: String? = null,
        val licensePlate: String? = null
    ) : VehicleIdentity()
}
