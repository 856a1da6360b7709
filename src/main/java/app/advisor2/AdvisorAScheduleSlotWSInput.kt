package app.advisor2

/**
 * Input datastructure for reading a (set of) schedule slot
 */
data class AdvisorAScheduleSlotWSInput(
    /**
     * The type of advisor to schedule an appointment for
     */
    val type: AdvisorBookingType,
    /**
     * The beginning date of the reference period
     */
    val startDate: String?,
    /**
     * The end date of the reference period
     */
    val endDate: String?,
)
