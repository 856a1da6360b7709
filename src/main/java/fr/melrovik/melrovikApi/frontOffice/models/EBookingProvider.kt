/*
 * Lists booking providers, each paired with the string used for it in serialized data, and
 * serialized through BookingProviderSerializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.BookingProviderSerializer

@Serializable(BookingProviderSerializer::class)
@Keep
enum class EBookingProvider(val value: String) {
	Prefikar("PREFIKAR"),
	ParsingUnknown("PARSING_UNKNOWN");
	
	override fun toString() = value
}
