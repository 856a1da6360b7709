/*
 * Holds whether the next action is enabled; it defaults to disabled.
 */
package app.offers.insurance

internal data class CQRagVehicleTeltaVioNextViewState(
    val enabled: Boolean = false
)
