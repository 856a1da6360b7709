/*
 * Builds the garage-choice fragment. Its view model gets the claim storage, the other storages, a
 * confirm dialog factory tied to the given context, and the navigation step. The tracker goes to
 * the fragment itself.
 */
package app.garage.choice

import analytics.EventHandler
import android.content.Context
import garage.appointment.AppointmentHolder
import jalreza.ConfirmDialogFactory
import claim.declaration2.MitaTraStorages
import claim2.ClaimStorage
import mitatra.DeclarationStep

object GarageChoiceFactory {
    /**
     * Any storage that is not an AppointmentHolder ends in an IllegalStateException, so callers
     * must pass one.
     */
    fun createFragment(
        storage: ClaimStorage,
        storages: MitaTraStorages,
        tracker: EventHandler,
        navigation: DeclarationStep,
        context: Context
    ): GarageChoiceFragment =
        if (storage is AppointmentHolder) {
            GarageChoiceFragment.create(
                GarageChoiceViewModel(
                    storage,
                    storages,
                    ConfirmDialogFactory(context),
                    navigation
                ), tracker
            )
        } else throw IllegalStateException("Attempt to cast an incompatible storage")
}
