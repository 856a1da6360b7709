/*
 * Builds a claim-list fragment for the contracts screen. It assembles the list texts, a
 * ClaimListViewModel over the given repository and navigator, an optional context tracker and the
 * navigation-bar settings, then hands them to ClaimListFragment.newInstance.
 */
package app.claims.declaration2

import analytics.EventHandler
import android.content.Context
import app.claim.nav.ClaimNavigator
import app.claim.viewdata.ClaimNavigationBarData
import app.claim.viewdata.ClaimListContext
import app.claims.list.ClaimListViewModel
import app.claims5.ClaimListFragment
import app.housing2.ServiceRequestType
import app.tracking3.ContextTracker
import claims.repository.ClaimListSource
import fr.melrovik.app.R

object ContractListFactory {
    fun create(
        context: Context,
        claimListRepository: ClaimListSource,
        navigation: ClaimNavigator,
        tracker: EventHandler?,
    ): ClaimListFragment {
        // The title stays a resource id, but both texts are resolved now from the given context.
        val claimListContext =
            ClaimListContext(
                title = R.string.contracts,
                description = context.getString(R.string.tenant_or_landlord),
                emptyListDescription = context.getString(R.string.contact_tenant),
            )
        // The view model also receives the context itself, besides the texts already resolved from
        // it above.
        val viewModel =
            ClaimListViewModel(
                context = context,
                claimListContext = claimListContext,
                navigation = navigation,
                repository = claimListRepository,
            )
        // With a null tracker, contextTracker is null as well; otherwise the tracker is wrapped
        // with the Claims service request type.
        val contextTracker = tracker?.let { ContextTracker(it, ServiceRequestType.Claims) }
        // The bar is shown because this list opens from another screen, under the "claims" title.
        val navigationBarData =
            ClaimNavigationBarData(
                title = R.string.claims,
                isNavigationBarHidden = false,
            )
        // The fragment is returned without being shown; the caller decides how to display it.
        return ClaimListFragment.newInstance(viewModel, contextTracker, navigationBarData)
    }
}
