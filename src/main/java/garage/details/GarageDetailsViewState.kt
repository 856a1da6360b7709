/*
 * Wraps the garage details view data in a Result for the screen.
 */
package garage.details

import app.core.Result

data class GarageDetailsViewState(
    val state: Result<GarageDetailsViewData>
)
