/*
 * Exposes selection state as a StateFlow, plus confirm and reject actions.
 */
package garage.selection

import prideVan.PrideVanViewData
import kotlinx.coroutines.flow.StateFlow

interface SelectionContract {
    val state: StateFlow<PrideVanViewData>

    fun confirmSelection()

    fun reject(reason: String)
}
