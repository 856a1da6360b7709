/*
 * Lists three parking locations, and only Outside counts as outdoor.
 */
package app.parking3

enum class ParkingLocation() {

    Garage,
    Parking,
    Outside;

    val isOutdoor
        get() = when (this) {
            Garage, Parking -> false
            Outside -> true
        }
}
