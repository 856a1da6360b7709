/*
 * Snapshot of the garage choice screen: chosen garage, appointment and loading flag.
 */
package app.garage.choice

data class CDGarageChoiceViewState(
    val garage: GarageChoiceViewState?,
    val appointment: GarageChoiceAppointmentViewState?,
    val isLoading: Boolean,
)
