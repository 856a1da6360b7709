package formula.choice

/**
 * One formula card of the formula choice page. guaranteesDocument is null when the formula has no
 * document to download.
 */
data class FormulaChoiceViewData(
    val code: String,
    val title: String,
    val price: Double,
    val isPaidMonthly: Boolean,
    val isCurrent: Boolean,
    val isExpanded: Boolean,
    val includedGuarantees: List<String>,
    val excludedGuarantees: List<String>,
    val guaranteesDocument: String?,
)
