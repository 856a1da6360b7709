package claim.garage3

import app.garage5.AppraisalRepairMode

/**
 * Mapper between claim service types and garage service types
 */
object GarageServiceMapper {
    /**
     * Converts claim service types to garage service types
     */
    fun fromClaimServiceTypes(
        list: List<AppraisalRepairMode>
    ): List<GarageAppointmentService> {
        // AtHome has no garage equivalent and is dropped, so the result can be shorter than the
        // input or empty.
        return list.mapNotNull { claimType ->
            when (claimType) {
                AppraisalRepairMode.GarageAppraisalThenRepairs -> GarageAppointmentService.AppraisalThenRepairs
                AppraisalRepairMode.GarageAppraisalAndRepairsAtSameTime -> GarageAppointmentService.AppraisalAndRepairsAtSameTime
                AppraisalRepairMode.AtHome -> null
            }
        }
    }
    
    /**
     * Converts a garage service type to a claim service type
     */
    fun toClaimServiceType(
        service: GarageAppointmentService
    ): AppraisalRepairMode {
        // This is not a full inverse, because AtHome is never produced; round trips hold only for
        // the two garage modes.
        return when (service) {
            GarageAppointmentService.AppraisalThenRepairs -> 
                AppraisalRepairMode.GarageAppraisalThenRepairs
            GarageAppointmentService.AppraisalAndRepairsAtSameTime -> 
                AppraisalRepairMode.GarageAppraisalAndRepairsAtSameTime
        }
    }
}
