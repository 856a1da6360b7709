/*
 * Lists claim flow types with their serialized strings, serialized through
 * ClaimFlowTypeSerializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.ClaimFlowTypeSerializer

@Serializable(ClaimFlowTypeSerializer::class)
@Keep
enum class EClaimFlowType(val value: String) {
	/**
	 * Entry names drop the CAR_ prefix that every serialized value except PARSING_UNKNOWN carries,
	 * so BrokenGlass is CAR_BROKEN_GLASS.
	 */
	BrokenGlass("CAR_BROKEN_GLASS"),
	Accident("CAR_ACCIDENT"),
	ClimaticEvent("CAR_CLIMATIC_EVENT"),
	TheftVandalism("CAR_THEFT_VANDALISM"),
	Fire("CAR_FIRE"),
	ParsingUnknown("PARSING_UNKNOWN");
	
	override fun toString() = value
}
