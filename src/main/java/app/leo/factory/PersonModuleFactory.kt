/*
 * Builds the vehicle situation choice screen for a claim. The claim storage, which must also be a
 * SituationStore, and the theft and vandalism form feed a ParkingSituationHandler. That handler
 * backs the situation repository used by the view model, and the fragment gets the view model and
 * the tracker.
 */
package app.leo.factory

import android.content.Context
import mitatra.DeclarationStep
import analytics.EventHandler
import app.list.CDChoiceFragment as CdChoiceFragment
import app.damages.vehiclesituation.CDVehicleSituationViewModel as VehicleSituationViewModel
import app.situation.data.SituationRepositoryImpl
import app.parking.session.ParkingSituationHandler
import app.travel.SituationStore
import claim2.ClaimStorage
import claim.form.TheftAndVandalismForm

object PersonModuleFactory {

    fun createPersonModule(
        context: Context,
        storage: ClaimStorage,
        driverStorage: TheftAndVandalismForm,
        navigation: DeclarationStep?,
        tracker: EventHandler
    ): CdChoiceFragment {
        // If storage is not a SituationStore, this throws IllegalStateException with the given
        // message. After the check, storage is smart-cast to SituationStore for the rest of the
        // function.
        check(storage is SituationStore) { "Attempt to cast an incompatible storage" }
        val parkingSituationHandler = ParkingSituationHandler(storage, driverStorage)
        val parkingSituationRepository = SituationRepositoryImpl(parkingSituationHandler)
        val viewModel =
            VehicleSituationViewModel(context, parkingSituationRepository, navigation)
        return CdChoiceFragment.newInstance(viewModel = viewModel, tracker = tracker)
    }
}
