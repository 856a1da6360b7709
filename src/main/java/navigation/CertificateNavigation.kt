package navigation

import app.bradaRo.certificate.CertificateGenerationHandler
import app.contracts.entity.ContractDocumentType
import beneficiaries2.BeneficiaryType

/**
 * Where the certificate generation screen goes: the generated certificate's download, the edition
 * of a beneficiary, or back. The screen's view model passes itself as the handler.
 */
interface CertificateNavigation {

    fun downloadCertificate(
        type: ContractDocumentType,
        certificateUrl: String,
        viewEvents: CertificateGenerationHandler
    )

    fun selectBeneficiary(beneficiaryType: BeneficiaryType, viewEvents: CertificateGenerationHandler)

    fun navigateBack(viewEvents: CertificateGenerationHandler)
}
