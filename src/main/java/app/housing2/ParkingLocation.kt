/*
 * Three parking locations, each carrying the lowercase string held in value.
 */
package app.housing2

enum class ParkingLocation(val value: String) {
    Garage("garage"),
    Parking("parking"),
    Outside("outside")
}
