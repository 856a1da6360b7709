/*
 * Declares the contract for a sponsorship screen model: a read-only StateFlow of
 * SponsorshipViewData, plus actions for eligibility, fetching and navigation, built on
 * LifecycleAwareBase.
 */
package sponsorship.home.viewmodel

import app.common.viewmodel.LifecycleAwareBase
import app.sponsorship2.SponsorshipViewData
import kotlinx.coroutines.flow.StateFlow

abstract class SponsorshipViewModelBase : LifecycleAwareBase() {
    abstract val state: StateFlow<SponsorshipViewData>

    abstract fun resetToIdle()
    abstract fun checkEligibility()
    abstract fun fetchSponsorShipData()
    abstract fun goToPreviousPage()
    abstract fun goToNextPage()
    abstract fun navigateToInvite()
    abstract fun navigateToHistory()
}
