/*
 * Car model pairing id and label with its make's id.
 */
package app.vehicle14

data class CarPartialVehicleModelEntity(val id: String, val label: String, val makeId: String)
