/*
 * Converts guaranty description API models into domain models, walking the tree from the top down.
 * map builds the description, mapSection converts each section, and mapDetail converts each
 * guaranty inside a section. Insight categories are translated one to one by name, and unparsed
 * ones are dropped.
 */
package guaranty2

import fr.melrovik.melrovikApi.frontOffice.models.EGuarantyInsightCategory
import fr.melrovik.melrovikApi.frontOffice.models.GuarantyDescriptionDto
import fr.melrovik.melrovikApi.frontOffice.models.GuarantyDetailDto
import fr.melrovik.melrovikApi.frontOffice.models.GuarantySectionDto

object GuarantyDescriptionMapper {

    /**
     * The when has no else branch, so every API category must be listed here for this to compile.
     */
    private fun mapInsightCategory(dto: EGuarantyInsightCategory): InsightCategory? =
        when (dto) {
            EGuarantyInsightCategory.CoverageExpertOpinionValue -> InsightCategory.CoverageExpertOpinionValue
            EGuarantyInsightCategory.CoverageReplacementValue -> InsightCategory.CoverageReplacementValue
            EGuarantyInsightCategory.CoverageCap -> InsightCategory.CoverageCap
            EGuarantyInsightCategory.Deductible -> InsightCategory.Deductible
            EGuarantyInsightCategory.Coverage -> InsightCategory.Coverage
            // Returns null so that mapNotNull in map drops categories the API could not parse. For
            // example, [Coverage, ParsingUnknown] becomes [Coverage].
            EGuarantyInsightCategory.ParsingUnknown -> null
        }

    private fun mapDetail(dto: GuarantyDetailDto) =
        GuarantyDetailDomain(
            title = dto.title,
            description = dto.description,
        )

    private fun mapSection(dto: GuarantySectionDto) =
        GuarantySectionDomain(
            title = dto.title,
            guaranties = dto.guaranties.map { mapDetail(it) },
        )

    fun map(dto: GuarantyDescriptionDto) =
        GuarantyDescriptionDomain(
            code = dto.code,
            label = dto.label,
            description = dto.description,
            sections = dto.sections.map { mapSection(it) },
            insightCategories = dto.insightCategories.mapNotNull { mapInsightCategory(it) },
        )
}
