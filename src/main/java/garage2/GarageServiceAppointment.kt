/*
 * Booking details: the repair modes offered and the provider, either of which may be null.
 */
package garage2

import app.garage5.AppraisalRepairMode

data class GarageServiceAppointment(
    val services: List<AppraisalRepairMode>?,
    val provider: Provider?
)
