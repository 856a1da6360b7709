/*
 * Implements CertificateDataSource by forwarding each call unchanged. Certificate generation goes
 * to the remote source, and the beneficiary stream comes from the local list source. It adds no
 * caching, mapping or error handling, so whatever Result or Flow the delegates produce reaches the
 * caller as is.
 */
package certificate2

import app.beneficiaries.BeneficiaryListSource
import app.certificate.CertificateGenerationDataSource
import app.contracts.entity.ContractDocumentType
import beneficiaries2.Beneficiary
import kotlinx.coroutines.flow.Flow

class CertificateGenerationRepository(
    private val local: BeneficiaryListSource,
    private val remote: CertificateGenerationDataSource
) : CertificateDataSource {

    override suspend fun generateCertificate(
        contractId: String,
        documentType: ContractDocumentType,
        beneficiaries: List<Beneficiary>
    ): Result<String> = remote.generateCertificate(contractId, documentType, beneficiaries)

    override fun getBeneficiaries(): Flow<List<Beneficiary>> = local.observeBeneficiaries()
}
