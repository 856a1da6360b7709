/*
 * Confirmation screen data; bottom sheet and compliance parts are optional and default to null.
 */
package app.insurance.confirmation2

import app.bottomsheet.RemainingDaysItem

data class SInsuranceConfirmationViewData(
    val contract: SInsuranceConfirmationContractViewData,
    val bottomSheetLayoutViewData: RemainingDaysItem? = null,
    val complianceViewData: SInsuranceConfirmationComplianceViewData? = null,
    val nextButtonLabel: Int
) {
    /**
     * Set at construction and left out of equals and copy arguments.
     */
    val bottomSheetPresent: Boolean = bottomSheetLayoutViewData != null
}
