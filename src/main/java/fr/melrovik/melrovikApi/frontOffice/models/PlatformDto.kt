/*
 * Describes a platform by type and vendor, both optional and null when omitted.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PlatformDto(
    var type:String? = null,
    var vendor:String? = null,
    )
