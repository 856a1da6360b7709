package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.BookingTypeSerializer

@Serializable(BookingTypeSerializer::class)
@Keep
enum class EBookingType(val value: String) {
	Business("BUSINESS"),
	Claim("CLAIM"),
	Contract("CONTRACT"),
	MitaTra("CLAIM_DECLARATION"),
	ParsingUnknown("PARSING_UNKNOWN");
	
	/**
	 * Because toString gives value, "$type" yields "CLAIM_DECLARATION" for MitaTra, not
	 * the entry name.
	 */
	override fun toString() = value
}
