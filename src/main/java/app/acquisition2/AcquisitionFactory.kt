/*
 * Builds the acquisition-type screen. It wraps the store in an AcquisitionModel together with a
 * residency header string resource. It then passes that controller, the optional tracker and the
 * optional navigation to NavigationFactory, and returns the fragment it produces.
 */
package app.acquisition2

import acquisition.type.AcquisitionTypeContext
import acquisition5.AcquisitionTypeController
import analytics.EventHandler
import app.base.Gateway
import app.navigation.factory.NavigationFactory
import app.quote.acquisitiontype.AcquisitionTypeFragment
import app.storage.acquisitiontype.AcquisitionTypeStore
import fr.melrovik.app.R

object AcquisitionFactory {

    fun createAcquisitionViewModel(
        storage: AcquisitionTypeStore,
        tracker: EventHandler?,
        navigation : Gateway?,
    ): AcquisitionTypeFragment {

        val context = AcquisitionTypeContext(R.string.aboutpolicy_Residency_Header)
        val model : AcquisitionTypeController = AcquisitionModel(storage, context)

        return NavigationFactory.create(model, tracker, navigation)
    }

}
