/*
 * Wraps a day's sections and finds the selected time across them.
 */
package app.booking.model

import java.time.LocalTime

data class ScheduleSectionsViewData(
    val sections: List<ScheduleSectionViewData>
) {
    /**
     * Recomputed on each read: the slots of all sections and lines are flattened in order. It
     * returns the start time of the first selected bookable slot, or null when none is selected.
     */
    val firstAvailableTime: LocalTime?
        get() {
            val scheduleSlots = sections.flatMap { section ->
                section.lines.flatMap { line -> line.slots }
            }
            return scheduleSlots
                .filterIsInstance<ScheduleSlot.BookableSlot>()
                .firstOrNull { it.selected }
                ?.startTime
        }

    override fun toString(): String = "AScheduleSectionsViewData(sections=$sections)"
}
