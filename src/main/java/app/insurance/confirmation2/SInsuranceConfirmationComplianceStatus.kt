/*
 * Compliance counts: days left, plus missing and uploaded proof files.
 */
package app.insurance.confirmation2

data class SInsuranceConfirmationComplianceStatus(
    val complianceRemainingDays: Int,
    val missingProofFiles: Int,
    val uploadedProofFiles: Int
)
