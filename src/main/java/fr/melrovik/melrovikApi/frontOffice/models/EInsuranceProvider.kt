/*
 * Lists insurance providers, each paired with the string kept in value; kotlinx serialization uses
 * InsuranceProviderSerializer for this type.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.InsuranceProviderSerializer

@Keep
@Serializable(with = InsuranceProviderSerializer::class)
enum class EInsuranceProvider(val value: String) {
    Adn("ADn"),
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Returns value rather than the constant name, so Adn prints as ADn.
     */
    override fun toString(): String {
        return value
    }
}
