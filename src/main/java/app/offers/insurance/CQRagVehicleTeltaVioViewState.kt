/*
 * Immutable snapshot of the screen: answer, Next button, error toast and loading flag.
 */
package app.offers.insurance

internal data class CQRagVehicleTeltaVioViewState(
    val isInsured: ResponseState? = null,
    val next: VehicleTeltaVioNextViewState? = null,
    val technicalError: Boolean = false,
    val loading: Boolean = false
)
