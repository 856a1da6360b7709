/*
 * Immutable input for a DrivingElnoLio screen: a string-resource title, an optional sraClass, the
 * current LocalDate and its allowed minimum and maximum.
 */
package app.drivinglicence2

import androidx.annotation.StringRes
import java.time.LocalDate

data class DrivingElnoLioContext(
    @StringRes
    val title: Int,
    val sraClass: String?,
    val drivingElnoLio: LocalDate,
    val minDrivingElnoLio: LocalDate,
    val maxDrivingElnoLio: LocalDate,
) {
    override fun toString(): String =
        "QDrivingElnoLioContext(title=$title, sraClass=$sraClass, drivingElnoLio=$drivingElnoLio" +
            ", minDrivingElnoLio=$minDrivingElnoLio, maxDrivingElnoLio=$maxDrivingElnoLio)"
}
