/*
 * Builds a view model over the given navigation and hands it, with the tracker, to a new
 * confirmation fragment.
 */
package syvefen.confirmation

import analytics.EventHandler

object SyveFenConfirmationFactory {

    fun create(
        navigation: SyveFenNavigation,
        tracker: EventHandler
    ): SyveFenConfirmationFragment {
        val viewModel = SyveFenViewModel(
            navigation = navigation
        )
        return SyveFenConfirmationFragment.create(
            viewModel = viewModel,
            tracker = tracker
        )
    }
}
