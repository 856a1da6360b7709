/*
 * Lists car usage categories with their serialized strings, and uses ECarUsageSerializer instead
 * of the generated enum serializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.ECarUsageSerializer

@Serializable(ECarUsageSerializer::class)
@Keep
enum class ECarUsage(val value: String) {
	Private("PRIVATE"),
	PrivateAndWork("PRIVATE_AND_WORK"),
	Business("BUSINESS"),
	PrivateBusinessWork("PRIVATE_BUSINESS_WORK"),
	ParsingUnknown("PARSING_UNKNOWN");
	
	override fun toString() = value
}
