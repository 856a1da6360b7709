/*
 * Sends a certificate generation request to the contracts API on the IO dispatcher and returns the
 * generated certificate's url as a Result. The document type is mapped to the API certificate
 * type. Beneficiaries are converted to DTOs, with subscribers dropped. A failed API result is
 * logged and then returned to the caller.
 */
package app.certificate

import api.ContractsApi
import app.contracts.entity.ContractDocumentType
import app.logging.Logger
import beneficiaries2.Beneficiary
import beneficiaries2.BeneficiaryType
import coroutines.CoroutineContextProvider
import fr.melrovik.melrovikApi.frontOffice.models.BeneficiaryDto
import fr.melrovik.melrovikApi.frontOffice.models.EBeneficiaryType
import fr.melrovik.melrovikApi.frontOffice.models.ECertificateType
import fr.melrovik.melrovikApi.frontOffice.models.GetCertificateDto
import kotlinx.coroutines.withContext

class CertificateGenerationRemoteDataSource(
    private val api: ContractsApi,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) : CertificateGenerationDataSource {

    override suspend fun generateCertificate(
        contractId: String,
        documentType: ContractDocumentType,
        beneficiaries: List<Beneficiary>
    ): Result<String> {
        // The API call runs on the IO dispatcher, so callers can invoke this from any coroutine
        // context.
        return withContext(coroutineDispatchers.io) {
            // mapCatching turns an exception thrown while reading the url into a failed Result
            // instead of letting it escape.
            api.generateCertificateContracts(
                id = contractId,
                getCertificateDto = GetCertificateDto(
                    userCertificateType(documentType),
                    beneficiaries.mapNotNull { beneficiaryToDto(it) }
                )
            ).mapCatching { it.url }.onFailure {
                // onFailure only logs; the same failed Result is still returned unchanged.
                Logger.logError(TAG, "Api : generateCertificate request error : $it", it)
            }
        }
    }

    /**
     * Maps a [ContractDocumentType] to a [ECertificateType], throws if [documentType] cannot be user generated
     */
    private fun userCertificateType(documentType: ContractDocumentType): ECertificateType = when (documentType) {
        // Only CivilLiability is accepted. Any other type throws IllegalStateException before the
        // API call is made, so it escapes generateCertificate instead of becoming a failed Result.
        ContractDocumentType.CivilLiability -> ECertificateType.CivilLiability
        else -> error("$documentType is not meant to be user generated")
    }

    /**
     * Maps a [Beneficiary] into a [BeneficiaryDto], returns null if the [BeneficiaryType] is [BeneficiaryType.Subscriber]
     */
    private fun beneficiaryToDto(beneficiary: Beneficiary): BeneficiaryDto? {
        return BeneficiaryDto(
            firstName = beneficiary.firstName,
            lastName = beneficiary.lastName.uppercase(),
            id = beneficiary.id,
            type =
                when (beneficiary.type) {
                    // The return exits the whole function, so the DTO being built is discarded and
                    // mapNotNull leaves this beneficiary out of the request.
                    BeneficiaryType.Subscriber -> return null
                    BeneficiaryType.Child -> EBeneficiaryType.Child
                    BeneficiaryType.Partner -> EBeneficiaryType.Partner
                    BeneficiaryType.HouseMate -> EBeneficiaryType.Housemate
                }
        )
    }

    companion object {
        /**
         * Tag used in the failure log message.
         */
        private val TAG = CertificateGenerationRemoteDataSource::class.java.simpleName
    }
}
