/*
 * Callbacks a step flow view model fires to report leaving backwards, exiting, a ready contract
 * change, or a chosen exclusion.
 */
package app.bradatro

import app.flow5.ExclusionType
import app.offer.viewdata.ContractChange

interface GaltaLiaListener {
    fun onBackRequested(from: GaltaLiaViewModelBase)
    fun onExit(from: GaltaLiaViewModelBase)
    fun onAmendmentReady(galtaLiaViewModel: GaltaLiaViewModel, amendmentContext: ContractChange)
    fun onExclusionSelected(galtaLiaExclusion: ExclusionType, from: GaltaLiaViewModelBase)
}
