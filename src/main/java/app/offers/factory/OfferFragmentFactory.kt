/*
 * Assembles a TeltaVioFragment. Its TeltaVioViewModel gets the optional navigator, the fixed
 * header context from OfferHeaderFactory, and an ExclusionResolver built on the default exclusion
 * error. It also gets a repository layered over an IssueFlagWriter that wraps the given issue
 * store.
 */
package app.offers.factory

import analytics.EventHandler as EventTracker
import app.housing.issues.PastYearsIssueStore
import app.navigation18.AppNavigator
import app.storage8.IssueFlagWriter
import history.IssueHistoryRepository
import insurance.history2.TeltaVioViewModel
import teltavio.view.TeltaVioFragment
import quote.exclusion4.ExclusionError
import quote.exclusion4.ExclusionResolver

internal object OfferFragmentFactory {

    fun createTeltaVioFragment(
        navigation: AppNavigator?,
        storage: PastYearsIssueStore,
        tracker: EventTracker
    ): TeltaVioFragment {

        val offerHeaderFactory = OfferHeaderFactory.create()

        val viewModel: TeltaVioViewModel = TeltaVioViewModel(
            navigation = navigation,
            teltaVioContext = offerHeaderFactory,
            exclusionResolver = ExclusionResolver(ExclusionError.DefaultExclusionError),
            repository = IssueHistoryRepository(IssueFlagWriter(storage))
        )

        // The tracker is handed to the fragment, not to the view model.
        return TeltaVioFragment.newInstance(viewModel, tracker)
    }
}
