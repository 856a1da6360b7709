/*
 * Car version pairing id and label with its model's id.
 */
package app.vehicle14

data class CarPartialVehicleVersionEntity(val id: String, val label: String, val modelId: String)
