/*
 * Holds a chosen appointment time together with its appraisal or repair mode.
 */
package app.garage5

import java.time.LocalDateTime

data class ClaimGarageAppointment(

    val dateTime: LocalDateTime,
    val service: AppraisalRepairMode
)
