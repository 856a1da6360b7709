/*
 * Holds a mutable garage list and a result state, both starting empty.
 */
package garage.results2

import app.core.Result
import app.garage.data2.Garage

data class GarageResultsViewData(
    var garages: List<Garage> = emptyList(),
    var state: Result<Unit> = Result.empty()
)
