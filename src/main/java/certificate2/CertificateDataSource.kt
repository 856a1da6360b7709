/*
 * Declares two operations: generating a certificate for a contract, document type and
 * beneficiaries, returning a Result of String, and observing the beneficiary list.
 */
package certificate2

import app.contracts.entity.ContractDocumentType
import beneficiaries2.Beneficiary
import kotlinx.coroutines.flow.Flow

interface CertificateDataSource {
    suspend fun generateCertificate(
        contractId: String,
        documentType: ContractDocumentType,
        beneficiaries: List<Beneficiary>
    ): Result<String>
    
    fun getBeneficiaries(): Flow<List<Beneficiary>>
}
