/*
 * Whether the Next button, when shown, accepts clicks.
 */
package app.offers.insurance

internal data class VehicleTeltaVioNextViewState(val isEnabled: Boolean)
