package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.AlcoholTestContextSerializer

@Serializable(with = AlcoholTestContextSerializer::class)
@Keep
enum class EAlcoholTestContext(val value: String) {
  // The test was realised after a disaster
  Disaster("DISASTER"),

  // The test was realised after a traffic control
  TrafficControl("TRAFFIC_CONTROL"),

  ParsingUnknown("PARSING_UNKNOWN");

  /**
   * Returns the wire value, so "$ctx" gives "TRAFFIC_CONTROL" while name still gives
   * "TrafficControl"
   */
  override fun toString(): String {
    return this.value
  }
}
