/*
 * Mutable holder for garage appointment data, with a claim id that starts null.
 */
package garage.appointment

import app.garage5.ClaimGarageAppointment as GarageAppointment
import app.address.form.Address as Address2
import garage2.GSGarage as Garage

class DefaultAppointmentHolder(
    override var garage: Garage?,
    override var appointment: GarageAppointment?,
    override var appointmentAddress: Address2?,
) : AppointmentHolder {
    override var claimId: String? = null
    /**
     * The address is not required: a set garage and appointment are enough.
     */
    override fun isComplete(): Boolean = garage != null && appointment != null
}
