/*
 * One row of schedule slots within a section.
 */
package app.booking.model

data class ScheduleLineViewData(
    val slots: List<ScheduleSlot>
) {
    override fun toString(): String = "AScheduleLineViewData(slots=$slots)"
}
