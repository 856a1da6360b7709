/*
 * Holds Yearly, Monthly and ParsingUnknown, each carrying its uppercase string in value.
 * AllowedPaymentMethodSerializer encodes them, and toString returns that string.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.AllowedPaymentMethodSerializer

@Serializable(with = AllowedPaymentMethodSerializer::class)
@Keep
enum class EAllowedPaymentMethod(val value: String) {
  Yearly("YEARLY"),

  Monthly("MONTHLY"),

  ParsingUnknown("PARSING_UNKNOWN");

  override fun toString(): String {
    return this.value
  }
}
