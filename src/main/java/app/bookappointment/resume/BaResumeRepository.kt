/*
 * Declares what the booking resume step needs: booking an appointment for a contract or claim at a
 * given time, and reading a stored contract or a claim card.
 */
package app.bookappointment.resume

import appointment2.AppointmentEntity as Appointment
import appointment2.AppointmentType
import app.claim.viewdata.ClaimCardViewData
import app.contract18.ContractWithDeclaration
import java.time.LocalDateTime

interface BaResumeRepository {
	suspend fun bookAppointment(
		bookAppointmentType: AppointmentType,
		contractId: String?,
		contractRef: String?,
		claimId: String?,
		schedule: LocalDateTime,
		reason: String?,
	): Appointment

	fun getContractById(contractId: String): ContractWithDeclaration?

	fun getClaimDetails(claimId: String): ClaimCardViewData?
}
