package claim.garage3

/**
 * Represents available service types in the garage
 */
enum class GarageAppointmentService {
    /**
     * Appraisal at the garage first, then repairs at the garage
     */
    AppraisalThenRepairs,

    /**
     * Both appraisal and repairs at the same time at the garage
     */
    AppraisalAndRepairsAtSameTime
}
