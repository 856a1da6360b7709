package app.search.factory

import analytics.EventHandler
import app.claim.thirdparty.ThirdPartyListFragment
import app.claims.thirdparty.ThirdPartyListViewModel
import claim2.ClaimStorage
import claims.thirdparty.ThirdPartyPersonsHolderContract
import personadded.PersonAddedNotifier

object SearchPresenterFactory {

    fun createAfter(
        storage: ClaimStorage,
        notifier: PersonAddedNotifier?,
        tracker: EventHandler
    ): ThirdPartyListFragment {
        // Fails fast with an IllegalStateException when storage does not also implement
        // ThirdPartyPersonsHolderContract, so storage is smart-cast to it below.
        if ((storage as? ThirdPartyPersonsHolderContract) == null) {
            error("Attempt to cast an incompatible storage")
        }
        return ThirdPartyListFragment.create(
            ThirdPartyListViewModel(storage, notifier),
            tracker
        )
    }
}
