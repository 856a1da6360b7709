package app.advisor2

/**
 * Output datastructure corresponding to a collection of schedule slots
 */
data class AdvisorAScheduleSlotsWSOutput(
    /**
     * The available schedule slots
     */
    val slots: List<AdvisorAScheduleSlotWSOutput> = emptyList(),
)
