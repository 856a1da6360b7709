/*
 * Certificate screen state: beneficiary view data plus loading and error flags, both false by
 * default.
 */
package beneficiaries2

data class CertificateGenerationViewState(
    val beneficiariesViewData: BeneficiariesViewData,
    val isGeneratingCertificate: Boolean = false,
    val hasError: Boolean = false,
)
