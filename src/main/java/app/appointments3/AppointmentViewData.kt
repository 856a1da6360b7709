/*
 * One appointment ready for display: a preformatted date, title and icon as Android resource ids,
 * and today/past flags.
 */
package app.appointments3

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.time.LocalDateTime

data class AppointmentViewData(
    val id: String,
    val dateTime: LocalDateTime,
    val formattedDate: String,
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val subtitle: String?,
    val isToday: Boolean,
    val isPast: Boolean,
)
