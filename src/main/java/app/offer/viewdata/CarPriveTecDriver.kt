/*
 * A driver's first and last names plus their DriverType role.
 */
package app.offer.viewdata

data class CarPriveTecDriver(
    val firstName: String,
    val lastName: String,
    val driverType: DriverType
)
