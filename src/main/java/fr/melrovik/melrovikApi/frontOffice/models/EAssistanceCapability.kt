/*
 * Assistance capabilities with their wire strings, handled in JSON by
 * AssistanceCapabilitySerializer. @Keep stops Android code shrinking from removing or renaming the
 * enum.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.AssistanceCapabilitySerializer

@Keep
@Serializable(with = AssistanceCapabilitySerializer::class)
enum class EAssistanceCapability(val value: String) {
  WebApp("WEB_APP"),
  Breakdown("BREAKDOWN"),
  ParsingUnknown("PARSING_UNKNOWN");

  override fun toString(): String = value.toString()
}
