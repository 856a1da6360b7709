/*
 * Lists certificate types with their serialized strings; toString returns that string, so
 * CivilLiability prints as CIVIL_LIABILITY.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.ECertificateTypeSerializer

@Serializable(ECertificateTypeSerializer::class)
@Keep
enum class ECertificateType(val value: String) {
	CivilLiability("CIVIL_LIABILITY"),
	AccompaniedDrivingEndorsement("ACCOMPANIED_DRIVING_ENDORSEMENT"),
	ParsingUnknown("PARSING_UNKNOWN");
	
	override fun toString() = value
}
