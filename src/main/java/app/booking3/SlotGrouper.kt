/*
 * Lays out one day's booking slots as titled sections made of rows of cells. buildDaySchedule
 * works out a slot interval in minutes and splits the slots into four hour bands. For each band,
 * createGroup calls groupRows, which calls createRows once per clock hour. Each hour uses one of
 * two layouts: a sparse row, where each slot sits in the column for its minute, or filled rows,
 * where slots are packed in list order. Empty cells become UnBookableSlot, and a slot whose time
 * equals the selected time is flagged selected.
 */
package app.booking3

import app.booking.model.BookingSlot
import app.booking.model.ScheduleLineViewData
import app.booking.model.ScheduleSectionViewData
import app.booking.model.ScheduleSectionsViewData
import app.booking.model.ScheduleSlot
import app.text2.isHourInRange
import java.time.Duration
import java.time.LocalTime
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import fr.melrovik.app.R

object SlotGrouper {

    private fun createRows(
        columns: Int,
        interval: Int,
        time: LocalTime?,
        daySlots: List<BookingSlot>
    ): List<ScheduleLineViewData> {

        // If an hour has more slots than there are columns, the slots cannot fit in one positional
        // row.
        val timesDifferFromInterval = columns < daySlots.size
        // The layout falls back to filled rows when any minute is off the interval grid or past
        // the last column. For example, with interval 15 and 4 columns, a slot at minute 50 gives
        // 50 % 15 = 5, so filled rows are used.
        val minutesDifferFromHour = daySlots.any { it.time.minute % interval != 0 || it.time.minute >= columns * interval }

        val rows =
            when {
                timesDifferFromInterval || minutesDifferFromHour -> createFilledRows(
                    columns = columns,
                    time = time,
                    daySlots = daySlots
                )
                else -> createSparseRows(
                    columns = columns,
                    interval = interval,
                    time = time,
                    daySlots = daySlots
                )
            }
        return rows
            .filter { it.isNotEmpty() }
            .map { ScheduleLineViewData(it) }
    }
    /**
     * Returns null for fewer than two times. Duplicate times give a gap of 0. For example, 9:00,
     * 9:45 and 9:30 are sorted first, giving gaps of 30 and 15, so the result is 15.
     */
    private fun smallestTimeDifferenceInMinutes(times: List<LocalTime>): Int? {
        if (times.size < 2) return null

        return times
            .sorted()
            .zipWithNext { a, b -> Duration.between(a, b) }
            .minOf { duration -> duration.toMinutes() }
            .toInt()
    }
    /**
     * Builds a single row with one cell per column; column col holds the slot whose minute equals
     * col * interval. For example, with interval 15, a slot at 10:30 lands in column 2, and
     * minutes with no slot become unbookable gaps.
     */
    private fun createSparseRows(
        columns: Int,
        interval: Int,
        time: LocalTime?,
        daySlots: List<BookingSlot>
    ): List<List<ScheduleSlot>> {
        return listOf(
            (0 until columns).map { col ->
                daySlots.find { slot: BookingSlot -> col * interval == slot.time.minute }
                    .toSlot(time)
            }
        )
    }

    private fun createFilledRows(
        columns: Int,
        time: LocalTime?,
        daySlots: List<BookingSlot>
    ): List<List<ScheduleSlot>> {
        // For example, 5 slots in 4 columns gives ceil(1.25) = 2 rows. The last row then holds one
        // slot and three unbookable cells, because getOrNull returns null past the end of the
        // list.
        val rows = ceil(daySlots.size / columns.toDouble()).toInt()

        return (0 until rows).map { row ->
            (0 until columns).map { col ->
                daySlots
                    .getOrNull(row * columns + col)
                    .toSlot(time)
            }
        }
    }

    private fun groupRows(
        daySlots: List<BookingSlot>,
        time: LocalTime?,
        interval: Int
    ): List<ScheduleLineViewData> {
        if (daySlots.isEmpty())
            return emptyList()

        // Interval 15 gives 4 columns and interval 30 gives 2. Interval 5 gives 12, which is
        // clamped to 4, and interval 90 gives 0, which is raised to 1.
        val columns = (60 / interval).coerceIn(1, 4)

        // groupBy keeps the hours in the order they first appear in daySlots, so row order follows
        // the input order, not a sort.
        return daySlots
            .groupBy { slot -> slot.time.hour }
            .mapValues { hourSlots -> createRows(columns, interval, time, hourSlots.value) }
            .values
            .flatten()
            .filter { it.slots.isNotEmpty() }
    }

    private fun createGroup(
        timeSegment: List<BookingSlot>,
        title: Int,
        time: LocalTime?,
        interval: Int
    ): ScheduleSectionViewData? {
        // This guards the division 60 / interval in groupRows; it throws IllegalArgumentException
        // when interval is zero or negative.
        require(interval > 0)
        val lineViewData = groupRows(timeSegment, time, interval)

        return if (lineViewData.isEmpty())
            null
        else
            ScheduleSectionViewData(title, lineViewData)
    }

    private fun BookingSlot?.toSlot(
        selected: LocalTime?
    ): ScheduleSlot {
        return if (this != null)
            ScheduleSlot.BookableSlot(
                startTime = time,
                selected = time == selected
            )
        else
            ScheduleSlot.UnBookableSlot
    }

    /**
     * Always returns all four bands in a fixed order: noon, morning, afternoon, evening.
     */
    fun buildDaySchedule(daySlots: List<BookingSlot>, selectedTime: LocalTime?): ScheduleSectionsViewData {
        // When every slot has a duration, the interval is the first positive duration; other
        // durations are not compared with it.
        val intervalInMinutes = if (daySlots.any { it.duration == null }) {
            // Without durations, derive the interval from the smallest gap between slots
            val times = daySlots.map { it.time }
            // The gap is capped at 15 and defaults to 15 when there is no gap. For example, slots
            // at 10:00 and 10:20 give min(20, 15) = 15. Duplicate times give 0, which the max
            // below raises to 1.
            min(smallestTimeDifferenceInMinutes(times) ?: 15, 15)
        } else {
            daySlots.mapNotNull { it.duration }
                .filter { it >= 1 }
                .getOrNull(0) ?: 15
        }.let { interval ->
            max(interval, 1)
        }

        // A slot whose hour matches none of the four bands appears in no section.
        val noonTimeSegment = daySlots.filter { slot -> slot.time.isHourInRange(0, 5) }
        val morningTimeSegment = daySlots.filter { slot -> slot.time.isHourInRange(6, 13) }
        val afternoonTimeSegment = daySlots.filter { slot -> slot.time.isHourInRange(14, 18) }
        val eveningTimeSegment = daySlots.filter { slot -> slot.time.isHourInRange(19, 23) }

        val noonGroup = createGroup(
            timeSegment = noonTimeSegment,
            title = R.string.booking_slot_noon,
            time = selectedTime,
            interval = intervalInMinutes
        )
        val morningGroup = createGroup(
            timeSegment = morningTimeSegment,
            title = R.string.booking_slot_morning,
            time = selectedTime,
            interval = intervalInMinutes
        )
        val afternoonGroup = createGroup(
            timeSegment = afternoonTimeSegment,
            title = R.string.booking_slot_afternoon,
            time = selectedTime,
            interval = intervalInMinutes
        )
        val eveningGroup = createGroup(
            timeSegment = eveningTimeSegment,
            title = R.string.booking_slot_evening,
            time = selectedTime,
            interval = intervalInMinutes
        )

        // Bands with no rows are dropped as null, and any remaining section whose isEmpty is true
        // is also removed.
        return listOfNotNull(
            noonGroup,
            morningGroup,
            afternoonGroup,
            eveningGroup
        )
            .filterNot { it.isEmpty() }
            .let {
                ScheduleSectionsViewData(
                    sections = it
                )
            }
    }
}
