package mitatra

import app.garage5.GarageAppointment
import app.phone.verification.PhoneVerificationNavigator
import garage2.Address
import garage2.Garage

interface DeclarationStep : PhoneVerificationNavigator {

    fun showGarageSelector(
        onGarageSelected: (garage: Garage, garageAddress: Address, appointment: GarageAppointment?) -> Unit,
        onQuit: () -> Unit
    )

    fun dismiss()

    suspend fun saveStepState()
}
