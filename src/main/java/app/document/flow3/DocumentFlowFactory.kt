/*
 * Builds the certificate-generation screen for a contract. For the CivilLiability document type it
 * chains the beneficiary store and contracts API through repositories into a view model, then
 * hands that view model and the analytics tracker to a new fragment. Any other document type fails
 * with an exception instead of returning a screen.
 */
package app.document.flow3

import analytics.EventHandler
import api.ContractsApi
import app.beneficiaries.BeneficiaryListRepository
import app.certificate.CertificateGenerationRemoteDataSource
import navigation.CertificateNavigation
import app.contracts.entity.ContractDocumentType
import app.bradaRo.certificate.CertificateGenerationViewModel
import beneficiaries2.BeneficiariesStore
import beneficiary.CertificateGenerationFragment
import certificate2.CertificateGenerationRepository

class DocumentFlowFactory {
    fun createFlow(
        contractId: String,
        documentType: ContractDocumentType,
        api: ContractsApi,
        storage: BeneficiariesStore,
        navigation: CertificateNavigation,
        tracker: EventHandler
    ): CertificateGenerationFragment {
        // Only CivilLiability yields a fragment. Every other value reaches error(), which throws
        // IllegalStateException naming the type, so callers must pass only supported types.
        return when (documentType) {
            ContractDocumentType.CivilLiability -> {
                // The given storage and api are wrapped in repositories that feed one
                // CertificateGenerationRepository. The view model gets the same documentType that
                // chose this branch.
                val beneficiaryRepository = BeneficiaryListRepository(storage)
                val dataSource = CertificateGenerationRemoteDataSource(api)
                val repository =
                    CertificateGenerationRepository(beneficiaryRepository, dataSource)
                val viewModel = CertificateGenerationViewModel(
                    contractId = contractId,
                    certificateType = documentType,
                    repository = repository,
                    navigation = navigation
                )

                CertificateGenerationFragment.newInstance(
                    viewModel = viewModel,
                    tracker = tracker,
                    titleRes = 2131957013
                )
            }
            else -> error("$documentType is not meant to be user generated")
        }
    }
}
