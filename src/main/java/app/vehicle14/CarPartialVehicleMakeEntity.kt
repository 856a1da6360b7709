/*
 * Car make reduced to an identifier and a display label.
 */
package app.vehicle14

data class CarPartialVehicleMakeEntity(val id: String, val label: String)
