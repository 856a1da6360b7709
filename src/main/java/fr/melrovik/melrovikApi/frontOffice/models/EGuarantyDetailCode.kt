/*
 * Pairs each guaranty detail with a string code. Kotlinx serialization uses
 * GuarantyDetailCodeSerializer for this type instead of the default enum serializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.GuarantyDetailCodeSerializer

@Serializable(with = GuarantyDetailCodeSerializer::class)
@Keep
enum class EGuarantyDetailCode(val value: String) {
    Coverage("BDG_COVERAGE"),
    RepairDeductible("BDG_REPAIR_DEDUCTIBLE"),
    ReplacementDeductible("BDG_REPLACEMENT_DEDUCTIBLE"),
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Returns the code rather than the constant name, so Coverage prints as BDG_COVERAGE.
     */
    override fun toString(): String {
        return value.toString()
    }
}
