package app.quote.parkingtype

/**
 * Stored form of the chosen parking, filled from ParkingType in selectParkingType.
 */
enum class ParkingLocation {
    PublicStreet,
    Collective,
    Garage,
    PrivateStreet
}
