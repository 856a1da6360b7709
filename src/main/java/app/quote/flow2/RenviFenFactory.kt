/*
 * Builds the acquisition-type screen of a quote flow from three generic storages. createFlow
 * narrows each Storage to the concrete store the handler needs and fails fast if one does not
 * match. It then wires the stores and a fixed title context into an AcquisitionTypeHandler, and
 * passes that handler, the tracker and the navigation to NavigationFactory to get the fragment.
 */
package app.quote.flow2

import analytics.EventHandler
import app.base.Gateway
import app.furniture.FurnitureHolder
import app.navigation.factory.NavigationFactory
import app.quote.acquisitiontype.AcquisitionTypeFragment
import app.storage.acquisitiontype.AcquisitionTypeStore
import app.usage3.UsageStorage
import acquisition.type.AcquisitionTypeContext
import acquisition2.AcquisitionTypeHandler
import quote.status.Storage
import fr.melrovik.app.R

object RenviFenFactory {

    fun createFlow(
        storage: Storage,
        usageStorage: Storage,
        funitureStorage: Storage,
        tracker: EventHandler?,
        navigation: Gateway?
    ): AcquisitionTypeFragment {
        // error throws IllegalStateException, so a wrong storage fails here at construction. All
        // three casts share one message, so the message alone does not show which argument was
        // wrong.
        val acquisitionTypeStore = (storage as? AcquisitionTypeStore)
            ?: error("Attempt to cast an incompatible storage")

        val usageStore = (usageStorage as? UsageStorage)
            ?: error("Attempt to cast an incompatible storage")

        val furnitureStore = (funitureStorage as? FurnitureHolder)
            ?: error("Attempt to cast an incompatible storage")


        val context = AcquisitionTypeContext(R.string.quote_home_titlebar)
        val handler = AcquisitionTypeHandler(
            storage = acquisitionTypeStore,
            usageStorage = usageStore,
            funitureStorage = furnitureStore,
            context = context
        )

        // The tracker and navigation may be null and are passed through unchanged.
        return NavigationFactory.create(
            local = handler,
            tracker = tracker,
            navigation = navigation
        )
    }

}
