/*
 * Builds detail view data from an appointment bundle. Date, duration and reason come straight from
 * the appointment, while the subject comes from mapSubject, which prefers an attached claim over a
 * contract.
 */
package app.appointment4

import android.content.Context
import app.claim.entity.ClaimEntity
import app.claim.viewdata.ClaimListMapper
import app.contract.list2.ContractCardViewDataMapper
import app.contract18.ContractWithDeclaration
import appointment2.AppointmentBundle
import mapper.contract.ContractMapper

/**
 * Prepare Appointment Detail view data.
 */
class AppointmentDetailViewDataMapper(private val context: Context) {

    /**
     * Built once per mapper from the same context and reused for every contract card.
     */
    private val contractMapper = ContractCardViewDataMapper(context)
    
    private fun mapSubject(
        contractEntity: ContractWithDeclaration?,
        claimEntity: ClaimEntity?
    ): AppointmentSubject? {

        // Claim wins over contract. A bundle with both yields a Claim subject, and its list item
        // also receives the mapped contract.
        return when {
            claimEntity != null -> {
                AppointmentSubject.Claim(
                    ClaimListMapper.toListItem(
                        claimEntity,
                        contractEntity?.let { ContractMapper.fromDto(it) },
                        context
                    )
                )
            }
            contractEntity != null -> {
                // toCard may yield null, and then no subject is shown even though a contract
                // exists.
                contractMapper.toCard(contractEntity)?.let { AppointmentSubject.Contract(it) }
            }
            else -> {
                null
            }
        }
    }

    fun map(appointmentWithRelations: AppointmentBundle): AppointmentDetailViewData {
        return AppointmentDetailViewData(
            dateTime = appointmentWithRelations.appointment.date,
            durationMinutes = appointmentWithRelations.appointment.durationMinutes,
            subjectData = mapSubject(
                appointmentWithRelations.contract,
                appointmentWithRelations.claim
            ),
            reason = appointmentWithRelations.appointment.reason,
        )
    }
}
