/*
 * View data for one guaranty description: text, sections, insights and tracking value.
 */
package app.guaranty

data class NewOfferGuarantyDescriptionViewData(
        val code: String,
        val label: String,
        val description: String,
        val sections: List<NewOfferGuarantySectionViewData>,
        val insights: List<NewOfferEGuarantyInsightViewData>,
        val trackerValue: String
)
