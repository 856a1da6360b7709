/*
 * Lists booking provider service modes, each paired with the string used in serialized data.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.BookingProviderServiceSerializer

@Serializable(BookingProviderServiceSerializer::class)
@Keep
enum class EBookingProviderService(val value: String) {
	Home("AT_HOME"),
	GarageExpertiseThenRepair("AT_GARAGE_EXPERTISE_THEN_REPAIR"),
	GarageExpertiseAndRepair("AT_GARAGE_EXPERTISE_AND_REPAIR"),
	ParsingUnknown("PARSING_UNKNOWN");
	
	/**
	 * Returns the serialized string, so printing Home gives AT_HOME rather than the entry name.
	 */
	override fun toString() = value
}
