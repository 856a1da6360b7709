/*
 * Builds the exclusion fragment for a suspended case by wrapping the exclusion reason and
 * navigation listener in a VelveNexModel and passing it with the tracker to the fragment's create
 * method.
 */
package app.ui.factory2

import analytics.EventHandler
import app.exclusion7.VelveNexModel
import app.offer.listener.AmendmentEventListener
import velreno.AMTransferIntervalExclusionFragment
import housing.quote.ExclusionReason

object ScreenFactory {

    fun create(
        exclusion: ExclusionReason.Suspended,
        navigation: AmendmentEventListener,
        tracker: EventHandler): AMTransferIntervalExclusionFragment {

        // The model receives the navigation listener, while the tracker goes only to the fragment.
        val viewModel = VelveNexModel(
            exclusion = exclusion,
            navigation = navigation)
        return AMTransferIntervalExclusionFragment.create(
            viewModel = viewModel,
            tracker = tracker
        )
    }
}
