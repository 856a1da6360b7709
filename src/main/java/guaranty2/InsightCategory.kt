/*
 * Insight categories in domain form: the API enum without ParsingUnknown.
 */
package guaranty2

enum class InsightCategory {
    CoverageExpertOpinionValue,
    CoverageReplacementValue,
    CoverageCap,
    Deductible,
    Coverage,
}
