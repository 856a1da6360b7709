/*
 * Floor positions paired with wire strings, with JSON going through ApartmentFloorSerializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.ApartmentFloorSerializer

@Keep
@Serializable(with = ApartmentFloorSerializer::class)
enum class EApartmentFloor(val value: String) {
  GroundFloor("GROUND_FLOOR"),
  IntermediateFloor("INTERMEDIATE_FLOOR"),
  TopFloor("TOP_FLOOR"),
  /**
   * ParsingUnknown is a declared constant like the others, with its own wire string
   * "PARSING_UNKNOWN".
   */
  ParsingUnknown("PARSING_UNKNOWN");

  override fun toString(): String = value.toString()
}
