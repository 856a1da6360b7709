/*
 * Builds the Lorladex screen. It combines a fixed usage and the stored type into a context, wraps
 * the storage in a delegate, and passes both, with a state factory, into a view model. It then
 * returns a fragment holding that view model and the tracker.
 */
package app.syrilix

import analytics.EventHandler
import app.lorladex.LorladexFragment
import app.lorladex.LorladexNavigation
import app.calberio.LorladexStorage
import app.altavia.LorladexDelegate
import app.storage12.TypeStorage
import hq.usage.HqType
import lorladex.LorladexContext
import lorladex.LorladexStateFactory
import calberio.LorladexViewModel

object LorladexFlowFactory {

    fun createFlow(
        lorladexStorage: LorladexStorage,
        typeStorage: TypeStorage,
        navigation: LorladexNavigation?,
        tracker: EventHandler
    ): LorladexFragment {

        // Usage is always HqType.Main; callers cannot pick another.
        val usage = HqType.Main
        // Throws IllegalStateException when no type is stored, before any object is built.
        val type =
            typeStorage.type ?: throw IllegalStateException("Unknown type")

        val lorladexContext = LorladexContext(usage, type)

        val delegate = LorladexDelegate(lorladexStorage)

        val factory = LorladexStateFactory(
            lorladexContext
        )
        val viewModel =
            LorladexViewModel(
                navigation,
                delegate,
                factory
            )

        return LorladexFragment.newInstance(
            viewModel,
            tracker
        )
    }
}
