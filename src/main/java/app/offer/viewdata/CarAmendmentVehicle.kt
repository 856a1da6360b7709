/*
 * A vehicle's make and model as two required, non-null strings.
 */
package app.offer.viewdata

data class CarAmendmentVehicle(
    val make: String,
    val model: String
)
