/*
 * Kinds of address a location proposal can come from.
 */
package app.garage.location2

public enum class GarageAddressType {
    ParkingAddress,
    HomeAddress,
}
