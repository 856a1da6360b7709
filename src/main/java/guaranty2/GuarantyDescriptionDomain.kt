/*
 * Domain form of a guaranty description, with its sections and insight categories.
 */
package guaranty2

data class GuarantyDescriptionDomain(
    val code: String,
    val label: String,
    val description: String,
    val sections: List<GuarantySectionDomain>,
    val insightCategories: List<InsightCategory>,
)
