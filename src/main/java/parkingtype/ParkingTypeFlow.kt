/*
 * Builds the parking type step in one pass: the storage backs a repository, the repository feeds a
 * presenter, and the presenter and the navigator go to the view model that the fragment shows.
 */
package parkingtype

import analytics.EventHandler
import app.declaration.building.DeclarationBuildingHolder
import app.quote.parkingtype2.ParkingTypeFragment
import app.quote.parkingtype2.ParkingTypeViewModel
import parking.storage.ParkingTypeRepositoryImpl
import parking4.ParkingPresenter
import quote.status.Storage
import search2.SearchNavigator

/** The moto quote's parking type step, over the declaration's parking storage. */
object ParkingTypeFlow {

    fun createFlow(storage: Storage, navigation: SearchNavigator?, tracker: EventHandler?): ParkingTypeFragment {
        // The storage must be a DeclarationBuildingHolder; any other Storage throws
        // IllegalStateException here, before any part of the step is built.
        val holder = storage as? DeclarationBuildingHolder
            ?: throw IllegalStateException("Attempt to cast an incompatible storage")
        // The navigator and the tracker may be null; both are passed on as they are.
        val viewModel = ParkingTypeViewModel(navigation, ParkingPresenter(ParkingTypeRepositoryImpl(holder)))
        return ParkingTypeFragment.create(viewModel, tracker)
    }
}
