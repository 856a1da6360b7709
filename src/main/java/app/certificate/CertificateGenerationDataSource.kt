package app.certificate

import app.contracts.entity.ContractDocumentType
import beneficiaries2.Beneficiary

/**
 * To be used to retrieve a certificate url
 */
interface CertificateGenerationDataSource {

    /**
     * Generate a certificate
     *
     * @param contractId identifier of the contract
     * @param documentType type of certificate to generate
     * @param beneficiaries necessary to fill the certificate
     *
     * @return Result<String> url of the generated certificate
     */
    suspend fun generateCertificate(
        contractId: String,
        documentType: ContractDocumentType,
        beneficiaries: List<Beneficiary>,
    ): Result<String>
}
