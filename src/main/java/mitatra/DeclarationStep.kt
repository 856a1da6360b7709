/*
 * Contract for a declaration step that can also navigate phone verification, open a garage
 * selector, dismiss itself and suspend while it saves its state.
 */
package mitatra

import app.garage5.ClaimGarageAppointment as GarageAppointment
import app.phone.verification.PhoneVerificationNavigator
import app.address.form.Address
import garage2.GSGarage as Garage

interface DeclarationStep : PhoneVerificationNavigator {

    fun showGarageSelector(
        onGarageSelected: (garage: Garage, garageAddress: Address, appointment: GarageAppointment?) -> Unit,
        onQuit: () -> Unit
    )

    fun dismiss()

    suspend fun saveStepState()
}
