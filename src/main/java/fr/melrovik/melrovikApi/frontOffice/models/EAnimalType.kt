/*
 * Animal kinds, each tied to a wire string. AnimalTypeSerializer handles JSON, and toString
 * returns the wire string, not the constant name.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.AnimalTypeSerializer

@Keep
@Serializable(with = AnimalTypeSerializer::class)
enum class EAnimalType(val value: String) {
  Dog("DOG"),
  Cat("CAT"),
  Bird("BIRD"),
  ParsingUnknown("PARSING_UNKNOWN");

  override fun toString(): String = value.toString()
}
