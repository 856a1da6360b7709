package claim.garage.appointment

import app.address.form.Address
import app.claim.entity.ClaimEntity
import app.garage5.AppraisalRepairMode
import garage2.GSGarage as Garage

/**
 * The claim to book a garage slot for, with the garage, the service mode and the appointment
 * address.
 */
data class ClaimGarageAppointmentContext(
    val garage: Garage,
    val claim: ClaimEntity,
    val service: AppraisalRepairMode,
    val address: Address
)
