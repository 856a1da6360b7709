/*
 * Lists cancellation request exclusions with their serialized strings; besides ParsingUnknown it
 * has one entry, whose entry name mirrors its serialized string.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.CancellationRequestExclusionSerializer

@Serializable(CancellationRequestExclusionSerializer::class)
@Keep
enum class ECancellationRequestExclusion(val value: String) {
	ExclCancellationInsufficientSeniority("EXCL_CANCELLATION_INSUFFICIENT_SENIORITY"),
	ParsingUnknown("PARSING_UNKNOWN");
	
	override fun toString() = value
}
