/*
 * Lists accident kinds, each with its uppercase string in value. The named serializer handles
 * encoding, and toString returns that string instead of the constant name.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EAccidentTypeSerializer

@Serializable(with = EAccidentTypeSerializer::class)
@Keep
enum class EAccidentType(val value: String) {
  Alone("ALONE"),

  TwoVehicles("TWO_VEHICLES"),

  ThreeVehiclesOrMore("THREE_VEHICLES_OR_MORE"),

  Animal("ANIMAL"),

  Pedestrian("PEDESTRIAN"),

  Good("GOOD"),

  Cyclist("CYCLIST"),

  ParsingUnknown("PARSING_UNKNOWN");

  override fun toString(): String {
    return this.value
  }
}
