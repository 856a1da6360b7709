/*
 * Builds the too-early exclusion screen for an effect date by wrapping the date and callbacks in
 * an action item and passing it, with the tracker, to the fragment's own factory.
 */
package amendment.flow

import app.exclusion.tooearly.TooEarlyExclusionFragment
import analytics.EventHandler
import app.amendment.callbacks.AlraRioCallbacks
import effectdate.EffectDateActionItem
import java.time.LocalDate

object EffectDateFlowFactory {
    fun create(
            effectDate: LocalDate,
            navigation: AlraRioCallbacks,
            tracker: EventHandler
    ): TooEarlyExclusionFragment {
        val item = EffectDateActionItem(effectDate, navigation)
        return TooEarlyExclusionFragment.create(item, tracker)
    }
}
