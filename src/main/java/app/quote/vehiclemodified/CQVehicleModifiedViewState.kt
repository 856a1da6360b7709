/*
 * Holds two flags, loading and technical error, both false unless set.
 */
package app.quote.vehiclemodified

data class VehicleModifiedViewState(
    val loading: Boolean = false,
    val technicalError: Boolean = false
)
