/*
 * Extends slot selection with declaration events: start and update arrive from the view model with
 * a MitaTraGarage, while cancellation and closing arrive from the fragment.
 */
package claim.garage.appointment

import app.claims.slot.SlotSelectionListener
import claim.flow.MitaTraGarage

interface ClaimAppointmentListener : SlotSelectionListener {
    fun onDeclarationStarted(
        mitaTra: MitaTraGarage,
        from: ClaimGarageAppointmentViewModel
    )

    fun onDeclarationCancelled(
        from: ClaimGarageAppointmentFragment
    )

    fun onDeclarationUpdated(
        mitaTra: MitaTraGarage,
        from: ClaimGarageAppointmentViewModel
    )

    fun onDeclarationClosed(
        from: ClaimGarageAppointmentFragment
    )
}
