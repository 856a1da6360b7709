/*
 * Serializable result flags; having no defaults, both are required when decoded.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class IIRRequestResultDto(
	var isDelivered: Boolean,
	var isDuplicate: Boolean,
)
