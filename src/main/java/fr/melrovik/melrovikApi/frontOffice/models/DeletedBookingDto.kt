/*
 * Serializable payload carrying a deleted count; @Keep stops shrinkers from removing or renaming
 * it.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class DeletedBookingDto(
        var deletedCount: Int
)
