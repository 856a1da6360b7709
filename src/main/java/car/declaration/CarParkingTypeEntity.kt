/*
 * Describes where a car is parked; every field may be null.
 */
package car.declaration

data class CarParkingTypeEntity(
    val type: ParkingLocation? = null,
    val isCovered: Boolean? = null,
    val isClosed: Boolean? = null,
)
