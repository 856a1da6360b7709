/*
 * Drives the claim list screen on top of ClaimListViewModelBase and forwards navigation to a
 * claims event listener. Selecting a claim runs on the IO context: it takes one list of claims
 * with contracts from the repository, finds the claim whose id matches, then looks up that claim's
 * contract locally. Only when both are found does it switch to the main context and pass the
 * claim, the contract and this view model to the listener.
 */
package app.claimlist

import android.content.Context
import app.claim.viewdata.ClaimCardViewData
import app.claim.viewdata.ClaimListContext
import app.claims.list.ClaimListViewModelBase
import claims.callbacks.ClaimEventListener as HandleClaimsNavigation
import claims.repository.ClaimListRepository
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull
import local2.ContractLocalDataSource

class ClaimListViewModel(
    context: Context,
    claimListContext: ClaimListContext,
    navigation: HandleClaimsNavigation,
    claimListRepository: ClaimListRepository,
    private val contractLocalDataSource: ContractLocalDataSource,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : ClaimListViewModelBase(context, claimListContext, claimListRepository, coroutineContextProvider), ClaimListCallbacks {

    private val navigation: HandleClaimsNavigation = navigation
    private val claimListRepository: ClaimListRepository = claimListRepository

    fun navigateBack() {
        navigation.onRefresh()
    }

    fun attachNavigation() {
        navigation.onUploadRequested(this)
    }

    fun detachNavigation() {
        navigation.onPreview(this)
    }

    override fun onClaimSelected(claim: ClaimCardViewData) {
        scope.launch(coroutineContextProvider.io) {
            // firstOrNull waits for the first emitted list, or for completion; if there is no
            // list, no matching claim or no contract, the selection ends without navigating.
            claimListRepository.claimsWithContracts.firstOrNull()?.map { it.first }?.find {
                it.id == claim.claimId
            }?.let { claim ->
                contractLocalDataSource.findContract(claim.contractId)?.let {
                    withContext(coroutineContextProvider.main) {
                        navigation.onSign(claim, it, this@ClaimListViewModel)
                    }
                }
            }
        }
    }
}
