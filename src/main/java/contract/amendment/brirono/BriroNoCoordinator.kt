/*
 * Callbacks through which the flow view model hands amendment requests, URL opening, closing and
 * exit to its host.
 */
package contract.amendment.brirono

import app.offer.viewdata.ContractChange

interface BriroNoCoordinator {
    fun onAmendmentRequested(briroNoViewModel: BriroNoViewModel, amendmentContext: ContractChange)
    fun onOpenUrl(url: String, title: Int, from: BriroNoViewModel)
    fun onClose(from: BaseBriroNoViewModel)
    fun onExit(from: BaseBriroNoViewModel)
}
