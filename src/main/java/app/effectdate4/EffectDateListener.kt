/*
 * Callbacks an amendment flow raises as its effect date changes or the user cancels, confirms,
 * skips or dismisses; only onCancelled takes the concrete AmendmentViewModelImpl.
 */
package app.effectdate4

import amendment.effect.AmendmentViewModel
import amendment.effect.AmendmentViewModelImpl
import java.time.LocalDate

interface EffectDateListener {
    fun onEffectDateChanged(effectDate: LocalDate, from: AmendmentViewModel)
    fun onCancelled(from: AmendmentViewModelImpl)
    fun onConfirmed(from: AmendmentViewModel)
    fun onSkipped(from: AmendmentViewModel)
    fun onDismissed(from: AmendmentViewModel)
}
