/*
 * Kinds of beneficiary relation, each with its upper-case wire string. BeneficiaryTypeSerializer
 * does JSON, and toString returns the wire string rather than the name.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.BeneficiaryTypeSerializer

@Keep
@Serializable(with = BeneficiaryTypeSerializer::class)
enum class EBeneficiaryType(val value: String) {
  Partner("PARTNER"),
  Child("CHILD"),
  Housemate("HOUSEMATE"),
  ParsingUnknown("PARSING_UNKNOWN");

  override fun toString(): String = value.toString()
}
