/*
 * Holds the summary screen's state: contract fields, the product and detail views, an agreement
 * flag that starts false, and an optional bottom sheet item.
 */
package app.contract.summary

import app.bottomsheet.RemainingDaysItem
import java.util.Date

data class SSummaryViewState(
    val contractTitle: String,
    val maxMileagePerYear: Int?,
    val effectDate: Date,
    val terminationInsurer: String?,
    val agreed: Boolean = false,
    val agreementLabel: String,
    val product: SSummaryProductDataView,
    val details: SSummaryDetailDataView,
    val bottomSheetLayoutViewData: RemainingDaysItem? = null,
)
