package app.advisor2

/**
 * Output datastructure corresponding to an individual schedule slot
 */
data class AdvisorAScheduleSlotWSOutput(
    /**
     * The date/time of beginning of the slot
     */
    val startDate: String,
    /**
     * The duration of the schedule slot if provided
     */
    val duration: Int?,
)
