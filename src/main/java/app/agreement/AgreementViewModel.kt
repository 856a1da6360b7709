package app.agreement

import app.common.viewmodel.LifecycleAwareBase
import app.contract.summary.SSummaryViewState as ViewState
import app.navigation3.Navigator
import app.source.DataSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class AgreementViewModel(
    private val navigation: Navigator,
    repository: DataSource,
) : LifecycleAwareBase() {
    /**
     * Created on first access from either uiState or setAgreed; repository.getSource() is read once, at
     * that moment.
     */
    private val agreementState by lazy {
        createAgreementState(repository)
    }

    private fun createAgreementState(repository: DataSource): MutableStateFlow<ViewState> =
        MutableStateFlow(repository.getSource())

    /**
     * Exposes the same flow that setAgreed updates, so agreement changes reach collectors
     * directly.
     */
    val uiState: StateFlow<ViewState> by lazy {
        createUiState(this)
    }

    private fun createUiState(viewModel: AgreementViewModel) = viewModel.agreementState

    fun setAgreed(agreed: Boolean) {
        agreementState.update { it.copy(agreed = agreed) }
    }

    /** The summary's next: the flow goes on to its next step. */
    fun onBack() {
        navigation.reset()
    }

    fun onNext() {
        navigation.navigateBack()
    }
}
