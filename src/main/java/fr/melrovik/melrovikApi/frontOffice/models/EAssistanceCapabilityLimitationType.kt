/*
 * One limitation kind, WaitingPeriod, plus ParsingUnknown. Each constant carries the string used
 * on the wire, and toString returns that string.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.AssistanceCapabilityLimitationTypeSerializer

@Keep
@Serializable(with = AssistanceCapabilityLimitationTypeSerializer::class)
enum class EAssistanceCapabilityLimitationType(val value: String) {
  WaitingPeriod("WAITING_PERIOD"),
  ParsingUnknown("PARSING_UNKNOWN");

  override fun toString(): String = value.toString()
}
