/*
 * Lists chain reaction crash types with their serialized strings, serialized through
 * EChainReactionCrashTypeSerializer and kept through code shrinking.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EChainReactionCrashTypeSerializer

@Serializable(EChainReactionCrashTypeSerializer::class)
@Keep
enum class EChainReactionCrashType(val value: String) {
	WithProjection("WITH_PROJECTION"),
	WithoutProjection("WITHOUT_PROJECTION"),
	FirstInLine("FIRST_IN_LINE"),
	ParsingUnknown("PARSING_UNKNOWN");
	
	override fun toString() = value
}
