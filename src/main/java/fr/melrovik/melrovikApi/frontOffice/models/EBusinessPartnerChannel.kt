/*
 * Lists business partner channels with their serialized strings; @Keep stops code shrinking from
 * removing or renaming the enum and its entries.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.BusinessPartnerChannelSerializer

@Serializable(BusinessPartnerChannelSerializer::class)
@Keep
enum class EBusinessPartnerChannel(val value: String) {
	Embedded("EMBEDDED"),
	Broker("BROKER"),
	Comparator("COMPARATOR"),
	ParsingUnknown("PARSING_UNKNOWN");
	
	override fun toString() = value
}
