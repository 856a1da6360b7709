/*
 * Callbacks a flow view model uses to tell its host that an offer is ready, that no steps remain,
 * that the flow closed, or that termination should be suggested.
 */
package app.zalsalix

import app.offer.viewdata.ContractChange
import app.result2.ResultCode

interface AlveNexListener {
    fun onOfferRequested(from: BaseAlveNexViewModel, carSwapOfferContext: ContractChange)
    fun onNoStepsLeft(from: BaseAlveNexViewModel)
    fun onFlowClosed(from: BaseAlveNexViewModel)
    fun onSuggestTermination(alveNexExclusion: ResultCode, shouldSuggestTermination: Boolean, from: BaseAlveNexViewModel)
}
