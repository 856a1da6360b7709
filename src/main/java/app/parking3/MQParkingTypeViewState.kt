/*
 * Holds an ordered list of parking locations, and equality compares whole lists.
 */
package app.parking3

data class MQParkingTypeViewState(
    val values: List<ParkingLocation>,
)
