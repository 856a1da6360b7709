/*
 * Callbacks a flow view model sends to its owner; each one carries the sending view model, and
 * onExclusion suspends, so it needs a coroutine.
 */
package app.eldetec

import app.offer.viewdata.ContractChange
import housing.quote.ExclusionReason

interface EldeTecListener {
    suspend fun onExclusion(
        exclusion: ExclusionReason,
        from: EldeTecBaseViewModel
    )

    fun onSubmit(
        galtaLiaViewModel: EldeTecBaseViewModel,
        amendmentContext: ContractChange
    )

    fun onExit(from: EldeTecBaseViewModel)

    fun onBackOut(from: EldeTecBaseViewModel)
}
