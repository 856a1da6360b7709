/*
 * Builds the claim screen fragment from two generic storages, after checking that they are the
 * expected concrete types. It derives a seniority mask from the usage type and the student flag,
 * then wraps everything in a view model that is handed to the fragment.
 */
package app.flow.factory

import analytics.EventHandler
import app.claim.ClaimRenvoNix
import app.usage3.UsageStorage
import contract.check.EvdaVoCheck
import hq.usage.HqType
import cydedor.ui.HQClaimRenvoNixFragment
import quote.navigation.QuoteNavigation
import quote.status.Storage
import ui.obvelia.seniority.ClaimRenvoNixViewModel

object StorageNavigationFactory {

    fun createFragment(
            storage: Storage,
            storageUsage: Storage,
            navigation: QuoteNavigation?,
            tracker: EventHandler?,
            isStudent: Boolean
    ): HQClaimRenvoNixFragment {
        // error throws IllegalStateException; after this check, storage is smart-cast to
        // ClaimRenvoNix.
        if (storage !is ClaimRenvoNix)
            error("Attempt to cast an incompatible storage")

        if (storageUsage !is UsageStorage)
            error("Attempt to cast an incompatible storage")

        val viewModel = ClaimRenvoNixViewModel(
                navigation,
                EvdaVoCheck(), storage, getSeniorityMask(storageUsage, isStudent)
        )
        return HQClaimRenvoNixFragment.create(viewModel, tracker)
    }

    // 1 for renters, 2 for students, 3 for everyone else
    private fun getSeniorityMask(usageStorage: UsageStorage, student: Boolean): Int = when {
        // Renting is checked first, so a renting student gets 1 rather than 2.
        usageStorage.usage == HqType.Renting -> 1
        student -> 2
        else -> 3
    }
}
