/*
 * Keeps the certificate screen state in a StateFlow that tracks the repository's beneficiaries
 * flow. When generation is requested, it sets a busy flag and calls the repository on the
 * provider's dispatcher. It then clears the flag and either starts the certificate download or
 * raises an error flag. Navigation calls get this object as their event handler. onCleared cancels
 * the shared scope, which stops both the beneficiaries collection and any pending generation.
 */
package app.bradaRo.certificate

import app.contracts.entity.ContractDocumentType
import beneficiaries2.BeneficiaryType
import beneficiaries2.BeneficiariesViewDataMapper
import beneficiaries2.CertificateGenerationViewState
import certificate2.CertificateDataSource
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.CertificateNavigation

class CertificateGenerationViewModel(
    private val contractId: String,
    private val certificateType: ContractDocumentType,
    private val repository: CertificateDataSource,
    private val navigation: CertificateNavigation,
    private val beneficiariesViewDataMapper: BeneficiariesViewDataMapper = BeneficiariesViewDataMapper,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
) : CertificateGenerationHandler {

    /**
     * Every coroutine here runs in this scope, so a single cancel in onCleared ends all of them.
     */
    private val scope = CoroutineScope(coroutineContextProvider.context)

    private val beneficiaries = repository.getBeneficiaries()

    /**
     * Mapping an empty list gives the state valid view data before the beneficiaries flow first
     * emits.
     */
    private val initialState = CertificateGenerationViewState(
        beneficiariesViewData = beneficiariesViewDataMapper.toViewData(emptyList()),
    )

    private val mutableState = MutableStateFlow(initialState)
    override val state: StateFlow<CertificateGenerationViewState> = mutableState

    init {
        // Each emission replaces only the beneficiaries view data, so the busy and error flags
        // already in the state are kept.
        beneficiaries.onEach { beneficiaries ->
            mutableState.update { state ->
                state.copy(
                    beneficiariesViewData = beneficiariesViewDataMapper.toViewData(
                        beneficiaries = beneficiaries
                    )
                )
            }
        }.launchIn(scope)
    }

    override fun onCleared() {
        scope.cancel()
    }

    override fun onGenerateCertificateRequested() {
        // The flag is set before the launch, so observers see the busy state at once.
        mutableState.update { it.copy(isGeneratingCertificate = true) }

        // Beneficiaries are read when the coroutine starts, so the list current at that moment is sent.
        scope.launch(coroutineContextProvider.dispatcher) {
            // This runs on the provider's dispatcher, and its Result decides which branch follows.
            val result = repository.generateCertificate(
                contractId = contractId,
                documentType = certificateType,
                beneficiaries = mutableState.value.beneficiariesViewData.beneficiaries
            )

            // The flag is cleared whatever the outcome, before the branch, so a failure never
            // leaves the screen busy.
            mutableState.update { it.copy(isGeneratingCertificate = false) }

            result.onSuccess { certificateUrl ->
                scope.launch(coroutineContextProvider.context) {
                    navigation.downloadCertificate(
                        type = certificateType,
                        certificateUrl = certificateUrl,
                        viewEvents = this@CertificateGenerationViewModel
                    )
                }
            }.onFailure {
                // The flag stays set until onErrorDismissed clears it.
                mutableState.update { state -> state.copy(hasError = true) }
            }
        }
    }

    override fun onBeneficiarySelected(beneficiaryType: BeneficiaryType) {
        // The handler passes itself so the navigation can send later events back to it.
        navigation.selectBeneficiary(beneficiaryType, this)
    }

    override fun onErrorDismissed() {
        mutableState.update { it.copy(hasError = false) }
    }

    override fun onBackClicked() {
        navigation.navigateBack(this)
    }
}
