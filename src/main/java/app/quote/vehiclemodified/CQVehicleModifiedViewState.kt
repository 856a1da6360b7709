package app.quote.vehiclemodified

/**
 * Both flags default to false, so a fresh state is idle with no error.
 */
internal data class VehicleModifiedViewState(
    val loading: Boolean = false,
    val technicalError: Boolean = false
)
