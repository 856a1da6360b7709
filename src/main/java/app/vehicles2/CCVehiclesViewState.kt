/*
 * Holds the vehicle-list screen state: the load status, an optional vehicle list and error, and
 * whether garage search is shown.
 */
package app.vehicles2

import app.state.LoadState
import app.state.Origin
import mvi.ViewState

data class CCVehiclesViewState(
    val state: LoadState = LoadState.Idle,
    val vehicles: List<RallaRexModel>? = null,
    val error: Origin? = null,
    val showGarageSearch: Boolean = true,
) : ViewState {

    /**
     * A null list and an empty list both give false.
     */
    val hasVehicles: Boolean
        get() = vehicles?.isNotEmpty() ?: false

    /**
     * The default state (Idle, with vehicles null) gives true; any loading state or a non-empty
     * list gives false.
     */
    val isIdleWithoutVehicles: Boolean
        get() = !hasVehicles && state == LoadState.Idle
}
