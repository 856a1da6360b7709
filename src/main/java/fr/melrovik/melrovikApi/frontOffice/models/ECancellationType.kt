/*
 * Lists cancellation types, each mapped to its serialized string; toString returns that string, so
 * a template with PersonalChange yields PERSONAL_CHANGE.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.ECancellationTypeSerializer

@Serializable(ECancellationTypeSerializer::class)
@Keep
enum class ECancellationType(val value: String) {
	VehicleDisposal("VEHICLE_DISPOSAL"),
	HouseDisposal("HOUSE_DISPOSAL"),
	Rnpp("RNPP"),
	Price("PRICE"),
	Satisfaction("SATISFACTION"),
	PersonalChange("PERSONAL_CHANGE"),
	Other("OTHER"),
	ParsingUnknown("PARSING_UNKNOWN");
	
	override fun toString() = value
}
