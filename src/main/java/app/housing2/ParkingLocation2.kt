package app.housing2

/**
 * Parking location of the vehicle.
 *
 * - [PublicStreet]  : Outside
 * - [Collective]    : Collective parking
 * - [Garage]        : Garage
 * - [PrivateStreet] : Private place
 */
enum class ParkingLocation2(val value: String) {
    /**
     * Constant names differ from wire strings: PublicStreet sends "outside", PrivateStreet
     * "private_place".
     */
    PublicStreet("outside"),
    Collective("collective_parking"),
    Garage("garage"),
    PrivateStreet("private_place")
}
