/*
 * Serializable document result: both flags required when decoded; documentUrl optional and
 * nullable.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class IRDocumentResultDto(
	var isDelivered: Boolean,
	var isDuplicate: Boolean,
	var documentUrl: String? = null,
)
