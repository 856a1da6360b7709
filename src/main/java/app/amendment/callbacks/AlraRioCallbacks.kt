/*
 * Callbacks an amendment flow raises to schedule an effect date, submit, dismiss or complete, each
 * receiving the item it came from.
 */
package app.amendment.callbacks

import effectdate.EffectDateActionItem
import effectdate.NavigableItem
import java.time.LocalDate

interface AlraRioCallbacks {
    fun scheduleEffect(effectDate: LocalDate, from: NavigableItem)

    fun onSubmitted(from: NavigableItem)

    fun onDismissed(from: EffectDateActionItem)

    fun onCompleted(from: NavigableItem)
}
