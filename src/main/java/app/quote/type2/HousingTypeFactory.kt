/*
 * Builds the rooms step of a housing quote. create narrows both generic storages to their concrete
 * types and reads the housing type stored earlier. From that type it decides whether to ask about
 * a large room, then builds the view model and wraps it with the tracker in a RoomsFragment.
 */
package app.quote.type2

import analytics.EventHandler
import app.obvelia.rooms.RoomsFragment
import app.roomcount.DefaultRoomCountValidator
import app.storage.rooms.RoomsStore
import app.storage12.TypeStorage
import housing.SelleVoViewModel as HousingRoomsViewModel
import housing.type.HousingType
import quote.status.Storage
import validation2.StepValidator

object HousingTypeFactory {

    fun create(
        typeStorage: Storage,
        storage: Storage,
        navigation: StepValidator?,
        tracker: EventHandler?
    ): RoomsFragment {
        val store = (typeStorage as? TypeStorage)
            ?: error("Attempt to cast an incompatible storage")

        val roomsStorage = (storage as? RoomsStore)
            ?: error("Attempt to cast an incompatible storage")

        // A null type throws IllegalStateException, so this factory may be called only after a
        // housing type has been stored.
        val type = store.type
            ?: error("Type storage is not initialized")

        val roomCountValidator = DefaultRoomCountValidator()

        // Apartment and House ask about a large room and Student does not. Because the when has no
        // else branch, a new HousingType will not compile until it is placed in one of these
        // groups.
        val askForLargeRoom = when (type) {
            HousingType.Apartment,
            HousingType.House -> true
            HousingType.Student -> false
        }

        val viewModel = HousingRoomsViewModel(
            navigation = navigation,
            validator = roomCountValidator,
            askForLargeRoom = askForLargeRoom,
            storage = roomsStorage
        )

        return RoomsFragment.create(viewModel, tracker)
    }

}
