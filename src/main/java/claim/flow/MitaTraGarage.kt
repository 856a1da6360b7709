/*
 * Bundles a claim with its contract info, a contract-compliance flag and an optional garage,
 * garage appointment and appointment address as one immutable value.
 */
package claim.flow

import app.claim.entity.ClaimEntity
import app.claims.viewdata.ContractInfo
import app.garage5.ClaimGarageAppointment as GarageAppointment
import app.address.form.Address as Address2
import garage2.GSGarage as Garage

data class MitaTraGarage(
    val claim: ClaimEntity,
    val contractType: ContractInfo,
    val isContractCompliant: Boolean,
    val garage: Garage?,
    val garageAppointment: GarageAppointment?,
    val appointmentAddress: Address2?
)
