/*
 * A kotlinx-serializable record of an enabled flag and its timestamps.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The nullable timestamps default to null, so serialized input may leave them out.
 */
@Serializable
@Keep
data class TalsaBexStatusDto(
        var enabled: Boolean,
        var createdAt: Long,
        var updatedAt: Long,
        var enabledAt: Long? = null,
        var disabledAt: Long? = null,
        var dueAt: Long? = null
)
