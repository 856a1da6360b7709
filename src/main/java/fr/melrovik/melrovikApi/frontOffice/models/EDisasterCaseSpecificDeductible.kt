/*
 * Lists the specific deductibles that can apply, each paired with its string, serialized through
 * EDisasterCaseSpecificDeductibleSerializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EDisasterCaseSpecificDeductibleSerializer

@Keep
@Serializable(with = EDisasterCaseSpecificDeductibleSerializer::class)
enum class EDisasterCaseSpecificDeductible(val value: String) {
    /**
     * None is an ordinary constant holding DEDUCTIBLE_NONE, distinct from a null value.
     */
    None("DEDUCTIBLE_NONE"),
    NoviceDriver("DEDUCTIBLE_NOVICE_DRIVER"),
    NotDeclaredDriver("DEDUCTIBLE_NOT_DECLARED_DRIVER"),
    ParsingUnknown("PARSING_UNKNOWN");

    override fun toString(): String {
        return this.value
    }

}
