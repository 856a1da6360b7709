/*
 * Converts guaranty domain objects into view data for display. A description keeps its code, label
 * and text and gets the caller's tracker value. Each section is mapped with its detail entries,
 * and each insight category becomes one insight. Each category maps to a fixed pair of string
 * resource ids for title and description. A null description yields null and nothing else is
 * built.
 */
package app.guaranty

import guaranty2.GuarantyDescriptionDomain as GuarantyDescription
import guaranty2.GuarantyDetailDomain as GuarantyDetail
import guaranty2.GuarantySectionDomain as GuarantySection
import guaranty2.InsightCategory

object GuarantyDescriptionMapper {

    /**
     * Returns null only for a null domain; sections, guaranties and insights keep their source
     * order and count.
     */
    fun mapDescription(domain: GuarantyDescription?, trackerValue: String): NewOfferGuarantyDescriptionViewData? {
        if (domain == null) return null

        return NewOfferGuarantyDescriptionViewData(
                code = domain.code,
                label = domain.label,
                description = domain.description,
                sections = domain.sections.map { mapSection(it) },
                insights = domain.insightCategories.map { mapInsight(it) },
                trackerValue = trackerValue
        )
    }

    private fun mapSection(domain: GuarantySection): NewOfferGuarantySectionViewData {
        return NewOfferGuarantySectionViewData(
                title = domain.title,
                guaranties = domain.guaranties.map { mapGuaranty(it) }
        )
    }

    private fun mapGuaranty(domain: GuarantyDetail): NewOfferGuarantyDetailViewData {
        return NewOfferGuarantyDetailViewData(
                title = domain.title,
                description = domain.description
        )
    }

    private fun mapInsight(domain: InsightCategory): NewOfferEGuarantyInsightViewData {

        // There is no else branch, so a new InsightCategory needs its own branch here before this
        // compiles.
        return when (domain) {
            InsightCategory.Coverage -> NewOfferEGuarantyInsightViewData(
                    title = 2131954789,
                    description = 2131954784
            )
            InsightCategory.CoverageCap -> NewOfferEGuarantyInsightViewData(
                    title = 2131954783,
                    description = 2131954782
            )
            InsightCategory.Deductible -> NewOfferEGuarantyInsightViewData(
                    title = 2131954791,
                    description = 2131954790
            )
            InsightCategory.CoverageReplacementValue -> NewOfferEGuarantyInsightViewData(
                    title = 2131954788,
                    description = 2131954787
            )
            InsightCategory.CoverageExpertOpinionValue -> NewOfferEGuarantyInsightViewData(
                    title = 2131954786,
                    description = 2131954785
            )
        }
    }
}
