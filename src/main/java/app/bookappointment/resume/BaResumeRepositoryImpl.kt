/*
 * Implements the booking resume operations by combining a remote booking source with local
 * appointment, contract and claim stores. Booking goes to the remote source first and then stores
 * the returned appointment locally. Lookups read only the local stores, and claim details are
 * filled in with the claim's contract when one is found.
 */
package app.bookappointment.resume

import android.content.Context
import app.appointment.AppointmentRepository
import appointment2.AppointmentEntity as Appointment
import appointment2.AppointmentType
import app.booking.BookingDataSource
import app.claim.viewdata.ClaimCardViewData
import app.claim.viewdata.ClaimListMapper
import app.claims.data.ClaimRepository
import app.contract18.ContractWithDeclaration
import java.time.LocalDateTime
import local2.ContractLocalDataSource
import mapper.contract.ContractMapper

internal class BaResumeRepositoryImpl(
	private val context: Context,
	private val localDataSource: AppointmentRepository,
	private val remoteDataSource: BookingDataSource,
	private val contractLocalDataSource: ContractLocalDataSource,
	private val claimLocalDataSource: ClaimRepository,
) : BaResumeRepository {
	override suspend fun bookAppointment(
		bookAppointmentType: AppointmentType,
		contractId: String?,
		contractRef: String?,
		claimId: String?,
		schedule: LocalDateTime,
		reason: String?,
	): Appointment {
		// The remote call comes first, so if it throws, nothing is saved locally and the exception
		// reaches the caller.
		val appointmentResponseDto: Appointment = remoteDataSource.bookAppointment(
			schedule = schedule,
			reason = reason,
			contractId = contractId,
			claimId = claimId,
			bookAppointmentType = bookAppointmentType
		)
		localDataSource.save(appointmentResponseDto)
		return appointmentResponseDto
	}

	override fun getContractById(contractId: String): ContractWithDeclaration? {
		return contractLocalDataSource.findContract(contractId)
	}

	override fun getClaimDetails(claimId: String): ClaimCardViewData? {
		// Returns null when no claim matches the id; a missing contract only leaves contractInfo
		// null, and the card is still built.
		val claim = claimLocalDataSource.getContract(claimId) ?: return null
		val contractDto = contractLocalDataSource.findContract(claim.contractReference)
		val contractInfo = contractDto?.let { ContractMapper.fromDto(it) }
		return ClaimListMapper.toListItem(claim, contractInfo, context)
	}
}
