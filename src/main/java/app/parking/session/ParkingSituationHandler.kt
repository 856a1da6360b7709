/*
 * Records each vehicle situation change in SituationStore. Whenever the new situation is Parked,
 * it also sets seven theft and vandalism form fields to null.
 */
package app.parking.session

import app.travel.SituationStore
import app.travel.VehicleSituation
import claim.form.TheftAndVandalismForm

class ParkingSituationHandler(
    private val storage: SituationStore,
    private val driverStorage: TheftAndVandalismForm,
) : ParkingSituationListener {

    override fun onSituationChanged(situation: VehicleSituation) {
        storage.situation = situation

        // This compares the value read back from storage, not the argument, so the check depends
        // on what SituationStore returns after the write.
        if (storage.situation == VehicleSituation.Parked) {
            // clear stored data
            driverStorage.setCircumstances(null)
            driverStorage.setCity(null)
            driverStorage.setReference(null)
            driverStorage.setTitle(null)
            driverStorage.setDescription(null)
            driverStorage.setIncidentDate(null)
            driverStorage.setIncidentLocation(null)
        }
    }
}
