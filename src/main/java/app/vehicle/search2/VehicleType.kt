/*
 * Lists the two vehicle types, Car and Moto, used by the search state.
 */
package app.vehicle.search2

enum class VehicleType {
    Car, Moto
}
