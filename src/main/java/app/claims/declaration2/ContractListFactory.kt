package app.claims.declaration2

import analytics.EventHandler
import android.content.Context
import app.claim.nav.ClaimNavigator
import app.claim.viewdata.ClaimNavigationBarData
import app.claim.viewdata.ClaimsTitleModel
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
        // The title stays a resource id, but both subtitles are resolved now from the given
        // context.
        val claimsTitleModel =
            ClaimsTitleModel(
                titleRes = R.string.contracts,
                subtitle1 = context.getString(R.string.tenant_or_landlord),
                subtitle2 = context.getString(R.string.contact_tenant),
            )
        val viewModel =
            ClaimListViewModel(
                context = context,
                titleModel = claimsTitleModel,
                claimNavigator = navigation,
                claimListRepository = claimListRepository,
            )
        // With no tracker, contextTracker stays null and the fragment is built without context
        // tracking.
        val contextTracker = tracker?.let { ContextTracker(it, ServiceRequestType.Claims) }
        // isMainScreen is false because this list opens from another screen, under the "claims"
        // title.
        val navigationBarData =
            ClaimNavigationBarData(
                title = R.string.claims,
                isMainScreen = false,
            )
        return ClaimListFragment.newInstance(viewModel, contextTracker, navigationBarData)
    }
}
