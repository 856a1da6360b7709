/*
 * A claim list view model that reacts to a claim tap in two steps. First it asks the
 * ClaimSynchronizer to synchronize that claim by its id. Then it restarts the booking flow through
 * the optional callbacks. Listing and the rest of the state handling come from
 * ClaimListViewModelBase.
 */
package app.claims4

import android.content.Context
import app.booking2.BookingFlowCallbacks
import app.claim.sync.ClaimSynchronizer
import app.claim.viewdata.ClaimCardViewData
import app.claim.viewdata.ClaimListContext
import app.claims.list.ClaimListViewModelBase
import coroutines.CoroutineContextProvider
import claims.repository.ClaimListSource

class ClaimListViewModel constructor(
    context: Context,
    claimListContext: ClaimListContext,
    private val navigation: BookingFlowCallbacks?,
    private val baClaimListRepository: ClaimSynchronizer,
    claimListRepository: ClaimListSource,
    coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : ClaimListViewModelBase(context, claimListContext, claimListRepository, coroutineContextProvider) {

    /**
     * With a null navigation, the claim is still synchronized but no restart happens.
     */
    public override fun onClaimSelected(claim: ClaimCardViewData) {
        // Runs before the restart, so the synchronize call is made before the booking flow
        // restarts.
        baClaimListRepository.synchronize(claim.claimId)
        navigation?.restart()
    }

}
