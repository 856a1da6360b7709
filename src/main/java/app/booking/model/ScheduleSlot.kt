/*
 * Schedule cell that is either a bookable start time with a selection flag or an unbookable
 * placeholder.
 */
package app.booking.model

import app.text2.formatTime
import java.time.LocalTime

sealed class ScheduleSlot {
    data class BookableSlot(
        val startTime: LocalTime,
        val selected: Boolean
    ) : ScheduleSlot() {
        /**
         * The label is formatted once, on first read, and is left out of equality.
         */
        val label: String by lazy { formatStartTime() }

        private fun formatStartTime(): String = startTime.formatTime()

        override fun toString(): String =
            "AScheduleBookableSlot(startTime=$startTime, selected=$selected)"
    }

    object UnBookableSlot : ScheduleSlot() {
        /**
         * Any UnBookableSlot counts as equal, and all of them share one fixed hash code.
         */
        override fun equals(other: Any?): Boolean = this === other || other is UnBookableSlot

        override fun hashCode(): Int = 519161546

        override fun toString(): String = "AScheduleUnBookableSlot"
    }
}
