/*
 * Schedule section with a name and its lines of slots.
 */
package app.booking.model

data class ScheduleSectionViewData(
    val name: Int,
    val lines: List<ScheduleLineViewData>
) {
    /**
     * Checks only the line count, so a line without slots still counts.
     */
    fun isEmpty(): Boolean {
        return lines.isEmpty()
    }

    override fun toString(): String = "AScheduleSectionViewData(name=$name, lines=$lines)"
}
