/*
 * Declares the events a certificate generation screen sends (generate, beneficiary choice, error
 * dismissal, back) and its observable view state.
 */
package app.bradaRo.certificate

import beneficiaries2.BeneficiaryType
import beneficiaries2.CertificateGenerationViewState
import kotlinx.coroutines.flow.StateFlow

interface CertificateGenerationHandler {

    val state: StateFlow<CertificateGenerationViewState>

    fun onCleared()

    fun onGenerateCertificateRequested()

    fun onBeneficiarySelected(beneficiaryType: BeneficiaryType)

    fun onErrorDismissed()

    fun onBackClicked()
}
