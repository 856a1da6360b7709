/*
 * Lists four places a car can be parked, used by CarParkingTypeEntity.
 */
package car.declaration

enum class ParkingLocation {
    PublicStreet,
    Collective,
    Garage,
    PrivateStreet,
}
