/*
 * Exposes the lorladex view state as a read-only flow, plus the actions that answer, pick a size,
 * submit and clear errors.
 */
package calberio

import app.filter.ValueFilter
import kotlinx.coroutines.flow.StateFlow
import lorladex.LorladexViewState

interface LorladexActions {
    val state: StateFlow<LorladexViewState>
    fun clearSelection()
    fun submit()
    fun setHasLorladex(hasLorladex: Boolean)
    fun selectLorladexSize(lorladexSize: ValueFilter)
}
