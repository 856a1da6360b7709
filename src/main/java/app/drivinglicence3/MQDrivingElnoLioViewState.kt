/*
 * Carries a string-resource title, a drivingElnoLio date with its min and max bounds, and four
 * status flags that default to false.
 */
package app.drivinglicence3

import androidx.annotation.StringRes
import java.time.LocalDate

data class MQDrivingElnoLioViewState(
    @StringRes val title: Int,
    val drivingElnoLio: LocalDate,
    val minDrivingElnoLio: LocalDate,
    val maxDrivingElnoLio: LocalDate,
    val isValid: Boolean = false,
    val loading: Boolean = false,
    val error: Boolean = false,
    val confirmation: Boolean = false
)
