/*
 * Builds an ownership exclusion screen. An ExclusionListViewModel is made from the exclusion and
 * the navigation listener, then handed with the tracker to the fragment's create function. Each
 * call makes a new view model, so two screens never share one.
 */
package app.exclusion6

import velreno.OwnershipStatusExclusionFragment
import app.exclusion7.ExclusionListViewModel
import app.feature.ownership.OwnershipExclusion
import app.offer.listener.AmendmentEventListener
import analytics.EventHandler

object VelreNoFactory {

    fun createScreen(
        exclusion: OwnershipExclusion,
        navigation: AmendmentEventListener,
        tracker: EventHandler,
    ): OwnershipStatusExclusionFragment {
        val velveNexModel = ExclusionListViewModel(
            exclusion = exclusion,
            navigation = navigation,
        )
        return OwnershipStatusExclusionFragment.create(
            viewModel = velveNexModel,
            tracker = tracker,
        )
    }
}
