/*
 * Builds the acquisition type fragment. It wraps the controller in a local source and gives that
 * source, with the possibly null gateway, to a view model. It then passes the view model and the
 * possibly null tracker to the fragment.
 */
package app.navigation.factory

import acquisition4.LocalAcquisitionSource
import acquisition5.AcquisitionTypeController
import acquisition6.AcquisitionTypeViewModel
import analytics.EventHandler
import app.base.Gateway
import app.quote.acquisitiontype.AcquisitionTypeFragment

object NavigationFactory {

    fun create(
        local: AcquisitionTypeController,
        tracker: EventHandler?,
        navigation: Gateway?
    ): AcquisitionTypeFragment {

        val source = LocalAcquisitionSource(local)
        val viewModel = AcquisitionTypeViewModel(navigation, source)
        return AcquisitionTypeFragment.newInstance(viewModel, tracker)
    }
}
