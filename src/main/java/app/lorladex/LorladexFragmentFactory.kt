/*
 * Builds a fully wired LorladexFragment from generic Storage objects. Each storage is first
 * checked against the concrete type it must be, and the stored usage and housing type are read.
 * Any mismatch or missing value throws IllegalStateException before anything is built. The checked
 * values then flow into the delegate and state factory, which feed the view model that the
 * fragment receives.
 */
package app.lorladex

import analytics.EventHandler
import app.calberio.LorladexStorage
import app.altavia.LorladexDelegate
import app.storage.rooms.RoomsStore
import app.storage12.TypeStorage
import app.usage3.UsageStorage
import lorladex.LorladexContext
import lorladex.LorladexStateFactory
import calberio.LorladexViewModel
import quote.status.Storage

object LorladexFragmentFactory {
    fun createFragment(
        storage: Storage,
        usageStorage: Storage,
        typeStorage: Storage,
        roomsStorage: Storage,
        navigation: LorladexNavigation?,
        tracker: EventHandler
    ): LorladexFragment {
        // After each check, the parameter is used as the checked type. A storage of the wrong type
        // throws with this message.
        checkNotNull(storage as? LorladexStorage) { "Attempt to cast an incompatible storage" }
        checkNotNull(usageStorage as? UsageStorage) { "Attempt to cast an incompatible storage" }
        checkNotNull(typeStorage as? TypeStorage) { "Attempt to cast an incompatible storage" }
        checkNotNull(roomsStorage as? RoomsStore) { "Attempt to cast an incompatible storage" }

        val usage = usageStorage.usage
        // Throws if no usage has been stored yet. The type check below works the same way.
        checkNotNull(usage) { "Unknown usage" }

        val housingType = typeStorage.type
        checkNotNull(housingType) { "Unknown type" }

        // The context gives the state factory the stored usage and type.
        val context = LorladexContext(
            usage = usage,
            type = housingType,
        )

        // The lorladex storage is wrapped as the view model's repository.
        val lorladexDelegate = LorladexDelegate(local = storage)

        val stateFactory = LorladexStateFactory(
            context = context,
        )

        // navigation may be null and is passed through unchanged.
        val viewModel = LorladexViewModel(
            navigation = navigation,
            repository = lorladexDelegate,
            mapper = stateFactory,
        )

        val fragment =
            LorladexFragment.newInstance(
                viewModel = viewModel,
                tracker = tracker
            )
        return fragment
    }
}
