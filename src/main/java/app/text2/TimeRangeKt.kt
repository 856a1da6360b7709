/*
 * Checks only the hour, inclusively, so 18:59 is in 9..18.
 */
package app.text2

import java.time.LocalTime

fun LocalTime.isHourInRange(
    startHour: Int,
    endHour: Int,
): Boolean {
    val range = startHour..endHour
    return this.hour in range
}
