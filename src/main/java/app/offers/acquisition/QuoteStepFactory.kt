/*
 * Builds the acquisition-type step fragment from a shared Storage. That storage must also be an
 * AcquisitionTypeHolder. It backs an AcquisitionTypeModel whose context carries a fixed title
 * value. NavigationFactory then combines that model with the optional tracker and navigator.
 */
package app.offers.acquisition

import acquisition.storage.AcquisitionTypeHolder
import acquisition.type.AcquisitionTypeContext
import analytics.EventHandler as EventTracker
import app.acquisition3.AcquisitionTypeModel
import app.base.Gateway as QuoteNavigator
import app.navigation.factory.NavigationFactory
import app.quote.acquisitiontype.AcquisitionTypeFragment
import quote.status.Storage

internal object QuoteStepFactory {

    fun createQuoteStep(

        storage: Storage,
        tracker: EventTracker?,
        navigation: QuoteNavigator?
    ): AcquisitionTypeFragment {

        // The safe cast gives null instead of throwing, so any other Storage falls through to the
        // else branch and its exception.
        val target = storage as? AcquisitionTypeHolder

        return if (target != null) {
            val acquisitionTypeContext = AcquisitionTypeContext(
                title = 2131955400
            )

            val viewModel = AcquisitionTypeModel(
                storage = target,
                context = acquisitionTypeContext
            )

            NavigationFactory.create(
                local = viewModel,
                tracker = tracker,
                navigation = navigation
            )
        } else {
            throw IllegalStateException("Attempt to cast an incompatible storage")
        }
    }
}
