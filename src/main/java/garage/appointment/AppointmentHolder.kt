/*
 * Claim storage holding the chosen garage, its appointment and the address used, each of them
 * nullable.
 */
package garage.appointment

import app.garage5.ClaimGarageAppointment as GarageAppointment
import claim2.ClaimStorage
import app.address.form.Address as Address2
import garage2.GSGarage as Garage

interface AppointmentHolder : ClaimStorage {
    var garage: Garage?
    var appointment: GarageAppointment?
    var appointmentAddress: Address2?
}
