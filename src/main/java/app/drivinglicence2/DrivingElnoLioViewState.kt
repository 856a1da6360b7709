/*
 * Immutable state for a DrivingElnoLio screen: title resource, current date with its bounds, plus
 * isValid, loading and error flags that default to false.
 */
package app.drivinglicence2

import androidx.annotation.StringRes
import java.time.LocalDate

data class DrivingElnoLioViewState(
    @StringRes
    val title: Int,
    val drivingElnoLio: LocalDate,
    val minDrivingElnoLio: LocalDate,
    val maxDrivingElnoLio: LocalDate,
    val isValid: Boolean = false,
    val loading: Boolean = false,
    val error: Boolean = false,
) {
    /**
     * Lists every property, including the three flags, so logged states show which flag changed
     * between copies.
     */
    override fun toString(): String =
        "QDrivingElnoLioViewState(title=$title, drivingElnoLio=$drivingElnoLio" +
            ", minDrivingElnoLio=$minDrivingElnoLio, maxDrivingElnoLio=$maxDrivingElnoLio" +
            ", isValid=$isValid, loading=$loading, error=$error)"
}
