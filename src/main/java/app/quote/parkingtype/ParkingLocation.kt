package app.quote.parkingtype

/**
 * Stored form of the chosen parking, filled from ParkingType in selectParkingType: the car
 * declaration's parking location.
 */
typealias ParkingLocation = car.declaration.ParkingLocation
