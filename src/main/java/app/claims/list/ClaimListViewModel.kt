/*
 * Concrete claim list view model that adds navigation on selection to the base's loading, sorting
 * and state handling.
 */
package app.claims.list

import android.content.Context
import app.claim.nav.ClaimNavigator
import app.claim.viewdata.ClaimCardViewData
import app.claim.viewdata.ClaimListContext
import coroutines.CoroutineContextProvider
import claims.repository.ClaimListSource

class ClaimListViewModel(
    context: Context,
    claimListContext: ClaimListContext,
    private val navigation: ClaimNavigator?,
    repository: ClaimListSource,
    coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
) : ClaimListViewModelBase(
    context = context,
    claimListContext = claimListContext,
    repository = repository,
    coroutineContextProvider = coroutineContextProvider
) {

    override fun onClaimSelected(claim: ClaimCardViewData) {
        // With no navigator, selecting a claim does nothing; the contract type passed on is null
        // when the claim has no contract.
        navigation?.navigateToContract(
            claimId = claim.claimId,
            contractType = claim.contract?.getContractType(),
            from = this@ClaimListViewModel,
        )
    }
}
