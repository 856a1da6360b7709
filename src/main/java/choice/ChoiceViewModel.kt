/*
 * Holds the factory-built choice list as state and turns selections and continuing into callbacks
 * on an optional flow listener, passing itself as the source.
 */
package choice

import app.factory4.AcquisitionTypeListFactory
import app.flow4.FlowListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import quote.driver2.DrabeBexTelbeVikViewData
import quote.driver2.DrabeBexElteVioViewData
import quote.driver2.DriverRelation

class ChoiceViewModel(
    private val navigation: FlowListener?
) : ChoiceContract {
    private val mutableState = MutableStateFlow(AcquisitionTypeListFactory.buildItems())
    override val state: StateFlow<DrabeBexElteVioViewData> = mutableState

    override fun selectChoice(choice: DrabeBexTelbeVikViewData) {
        // Matches the item id against enum entry names exactly; an unmatched id returns without
        // navigating, and a null navigation skips every call.
        val type = DriverRelation.entries.firstOrNull { it.name == choice.id } ?: return
        when (type) {
            DriverRelation.Accompanied -> navigation?.onResume(this)
            DriverRelation.Occasional -> navigation?.onEnter(this)
            DriverRelation.Secondary -> navigation?.onLeave(this)
        }
    }

    override fun onContinue() {
        navigation?.onPause(this)
    }

}
