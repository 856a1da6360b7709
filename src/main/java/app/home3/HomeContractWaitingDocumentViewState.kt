/*
 * Bundles a contract id, a day count, two attachment counts and a label, with no range checks.
 */
package app.home3

data class HomeContractWaitingDocumentViewState(
    val contractId: String,
    val remainingDays: Int,
    val missingAttachment: Int,
    val totalAttachment: Int,
    val complianceContractLabel: String
)
