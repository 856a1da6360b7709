/*
 * Assembles the claims-overview home content. A view model is built from the profile, claims and
 * services-availability repositories and the step listener, with a state mapper made from the same
 * context. That view model is then passed to the content's create call along with the optional tab
 * bar callback and the event tracker.
 */
package app.di

import android.content.Context
import app.claims.ui.ClaimStepListener
import app.claims.overview.ClaimsOverviewViewModel
import app.claims.ClaimsOverviewContent
import app.contract.claim.ContractClaimRepository
import app.info.ui.Callback
import app.home2.HomeStateMapper
import app.repository.UserRepository as ProfileRepository
import app.repository.ServicesAvailabilityRepository
import analytics.EventHandler

object HomeScreenFactory {

    fun create(
        context : Context,
        profileRepository : ProfileRepository,
        claimsOverviewRepository : ContractClaimRepository,
        servicesAvailabilityRepository : ServicesAvailabilityRepository,
        navigation : ClaimStepListener,
        tabsNavigationBarListener : Callback?,
        tracker : EventHandler,
    ): ClaimsOverviewContent {

        val viewModel = ClaimsOverviewViewModel(
            context,
            profileRepository,
            HomeStateMapper(context),
            claimsOverviewRepository,
            servicesAvailabilityRepository,
            navigation
        )
        return ClaimsOverviewContent.create( viewModel ,tabsNavigationBarListener, tracker )
    }

}
