/*
 * Same three compliance counts as the status class, for display.
 */
package app.insurance.confirmation2

data class SInsuranceConfirmationComplianceViewData(
    val complianceRemainingDays: Int,
    val missingProofFiles: Int,
    val uploadedProofFiles: Int
)
