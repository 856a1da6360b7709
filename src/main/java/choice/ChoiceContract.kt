/*
 * Exposes a state flow of choice items and handlers for selecting one and continuing.
 */
package choice

import kotlinx.coroutines.flow.StateFlow
import quote.driver2.DrabeBexTelbeVikViewData
import quote.driver2.DrabeBexElteVioViewData

interface ChoiceContract {
    val state: StateFlow<DrabeBexElteVioViewData>

    fun selectChoice(choice: DrabeBexTelbeVikViewData)

    fun onContinue()
}
