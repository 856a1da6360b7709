/*
 * Lists claim animal types with their serialized strings, serialized through
 * ClaimAnimalTypeSerializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.ClaimAnimalTypeSerializer

@Serializable(ClaimAnimalTypeSerializer::class)
@Keep
enum class EClaimAnimalType(val value: String) {
	Wild("WILD"),
	Domestic("DOMESTIC"),
	ParsingUnknown("PARSING_UNKNOWN");
	
	override fun toString() = value
}
