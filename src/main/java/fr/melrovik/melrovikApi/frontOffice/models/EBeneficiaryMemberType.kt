/*
 * Kinds of beneficiary member. Names differ from wire strings: TalsaBex travels as
 * "SECONDARY_DRIVER" and ObvaNix as "ACCOMPANIED_DRIVER", so matching must use value, not name.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.BeneficiaryMemberTypeSerializer

@Keep
@Serializable(with = BeneficiaryMemberTypeSerializer::class)
enum class EBeneficiaryMemberType(val value: String) {
  TalsaBex("SECONDARY_DRIVER"),
  ObvaNix("ACCOMPANIED_DRIVER"),
  HouseChild("HOUSE_CHILD"),
  HouseOccupant("HOUSE_OCCUPANT"),
  ParsingUnknown("PARSING_UNKNOWN");

  override fun toString(): String = value.toString()
}
