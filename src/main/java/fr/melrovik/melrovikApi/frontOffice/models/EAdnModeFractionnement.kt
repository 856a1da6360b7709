/*
 * Holds Mensuel, Annuel and ParsingUnknown, each carrying its uppercase string. The named
 * serializer handles encoding, and toString returns that string.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EAdnModeFractionnementSerializer

@Serializable(with = EAdnModeFractionnementSerializer::class)
@Keep
enum class EAdnModeFractionnement(val value: String) {
  Mensuel("MENSUEL"),

  Annuel("ANNUEL"),

  ParsingUnknown("PARSING_UNKNOWN");

  override fun toString(): String {
    return this.value
  }
}
