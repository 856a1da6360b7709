/*
 * Turns the four item actions into calls on an AlraRioCallbacks object, passing the item itself so
 * the receiver knows which item acted. Picking an effect date also sends the date fixed at
 * construction.
 */
package effectdate

import app.amendment.callbacks.AlraRioCallbacks
import java.time.LocalDate

class EffectDateActionItem(
    private val effectDate: LocalDate,
    private val navigation: AlraRioCallbacks,
) : NavigableItem() {

    override fun onPickEffectDate() {
        navigation.scheduleEffect(effectDate, this)
    }

    /**
     * Delete reports the item as completed, edit as submitted and view details as dismissed.
     */
    override fun onDelete() {
        navigation.onCompleted(this)
    }

    override fun onEdit() {
        navigation.onSubmitted(this)
    }

    override fun onViewDetails() {
        navigation.onDismissed(this)
    }

    companion object {
        private val TAG: String = EffectDateActionItem::class.java.simpleName
    }
}
