/*
 * Fetches a contract's proofs status from the remote source and maps it into the app's compliance
 * status model.
 */
package app.insurance.confirmation3

import app.insurance.confirmation2.SInsuranceConfirmationComplianceStatus as ComplianceStatus
import compliance.ComplianceStatusRemoteDataSource

class InsuranceConfirmationRepository(
    private val remote: ComplianceStatusRemoteDataSource
) {

    suspend fun getProofsStatus(contractId: String): Result<ComplianceStatus?> {
        return remote.findStatusByContractId(contractId).map { status ->
            status?.run {
                ComplianceStatus(remainingDays, missingProofFiles, uploadedProofFiles)
            }
        }
    }
}
