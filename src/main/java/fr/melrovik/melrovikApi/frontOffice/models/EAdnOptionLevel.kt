/*
 * Option levels run from Minoree to Premium, followed by ParsingUnknown. Declaration order fixes
 * ordinal and compareTo, so inserting a level in the middle shifts both. toString returns value.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.AdnOptionLevelSerializer

@Serializable(with = AdnOptionLevelSerializer::class)
@Keep
enum class EAdnOptionLevel(val value: String) {
  Minoree("MINOREE"),

  Intermediaire("INTERMEDIAIRE"),

  Standard("STANDARD"),

  Majoree("MAJOREE"),

  Premium("PREMIUM"),

  ParsingUnknown("PARSING_UNKNOWN");

  override fun toString(): String {
    return this.value
  }
}
