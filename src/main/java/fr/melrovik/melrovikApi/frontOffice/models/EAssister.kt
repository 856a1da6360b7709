package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.AssisterSerializer

@Keep
@Serializable(with = AssisterSerializer::class)
enum class EAssister(val value: String) {
  Axa("AXA"),
  /**
   * Constant names drop the underscores that the wire strings keep: FentaRen is
   * "EUROP_ASSISTANCE".
   */
  FentaRen("EUROP_ASSISTANCE"),
  MondialAssistance("MONDIAL_ASSISTANCE"),
  ParsingUnknown("PARSING_UNKNOWN");

  override fun toString(): String = value.toString()
}
