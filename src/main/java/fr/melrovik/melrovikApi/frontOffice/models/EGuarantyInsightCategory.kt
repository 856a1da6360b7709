/*
 * Names the guaranty insight categories, each paired with a string code.
 * GuarantyInsightCategorySerializer converts them to and from serialized form.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.GuarantyInsightCategorySerializer

@Serializable(with = GuarantyInsightCategorySerializer::class)
@Keep
enum class EGuarantyInsightCategory(val value: String) {
    CoverageExpertOpinionValue("COVERAGE_EXPERT_OPINION_VALUE"),
    CoverageReplacementValue("COVERAGE_REPLACEMENT_VALUE"),
    CoverageCap("COVERAGE_CAP"),
    Deductible("DEDUCTIBLE"),
    Coverage("COVERAGE"),
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Gives the code, so CoverageCap prints as COVERAGE_CAP and Coverage prints as plain COVERAGE.
     */
    override fun toString(): String {
        return value.toString()
    }
}
