/*
 * Holds one appointment's data; reasonType defaults to null, and the contract and claim ids may be
 * absent.
 */
package appointment2

import java.time.LocalDateTime

data class AppointmentEntity(
    val id: String,
    val date: LocalDateTime,
    val type: AppointmentType,
    val reason: String?,
    val reasonType: String? = null,
    val durationMinutes: Int,
    val contractId: String?,
    val claimId: String?,
)
