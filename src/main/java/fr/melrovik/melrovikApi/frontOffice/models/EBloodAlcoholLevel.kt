/*
 * Blood alcohol bands. The wire strings give 20–79, 80–199 and more than 200 mg/L, and toString
 * returns the string, e.g. "BETWEEN_80_AND_199_MG_L".
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.BloodAlcoholLevelSerializer

@Keep
@Serializable(with = BloodAlcoholLevelSerializer::class)
enum class EBloodAlcoholLevel(val value: String) {
  Between20And79MgL("BETWEEN_20_AND_79_MG_L"),
  Between80And199MgL("BETWEEN_80_AND_199_MG_L"),
  MoreThan200MgL("MORE_THAN_200_MG_L"),
  ParsingUnknown("PARSING_UNKNOWN");

  override fun toString(): String = value.toString()
}
