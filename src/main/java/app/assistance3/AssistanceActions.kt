/*
 * Declares the actions an assistance screen can hand off, such as opening a URI, map, dialer,
 * email or claim, and booking an appointment. Every method except dismiss takes the
 * CalnoRiaBaseViewModel the request comes from.
 */
package app.assistance3

import calnoria.CalnoRiaBaseViewModel
import app.garage.model.AppointmentAction
import app.address.form.Address as Address2
import garage2.GSGarage as Garage
import java.time.LocalDateTime
import maps.model.GeoPoint

interface AssistanceActions {
	fun openUri(uri: String, from: CalnoRiaBaseViewModel)
	fun dismiss()
	/**
	 * claimId may be null, so implementations must handle opening a garage claim without an id.
	 */
	fun openClaim(garage: Garage, claimId: String?, from: CalnoRiaBaseViewModel)
	fun requestHelp(from: CalnoRiaBaseViewModel)
	fun dialPhone(phoneNumber: String, from: CalnoRiaBaseViewModel)
	fun openMap(location: GeoPoint, from: CalnoRiaBaseViewModel)
	fun composeEmail(emailAddress: String, from: CalnoRiaBaseViewModel)
	fun bookAppointment(
		garage: Garage,
		address: Address2,
		appointment: LocalDateTime,
		from: CalnoRiaBaseViewModel
	)

	fun performAction(actionType: AppointmentAction.AppointmentBooked, from: CalnoRiaBaseViewModel)
}
