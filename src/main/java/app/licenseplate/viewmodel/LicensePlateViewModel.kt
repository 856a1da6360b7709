/*
 * Holds the license-plate screen state in a StateFlow seeded with the stored plate, and fills the
 * contract-type section once a quote loads in the background. Edits re-run validation, markInvalid
 * and reset toggle the confirmation flag, and proceed writes the typed plate back before resetting
 * navigation.
 */
package app.licenseplate.viewmodel

import app.contract.presentation.DeclarationMapper
import app.licenseplate.PlateValidator
import app.licenseplate3.LicensePlateRepository
import app.search5.SearchViewCallbacks
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import coroutines.CoroutineContextProvider
import ui.licenseplate.SLicensePlateViewState as LicensePlateViewState

data class LicensePlateViewModel(
    private val repository: LicensePlateRepository,
    private val validator: PlateValidator,
    private val navigation: SearchViewCallbacks,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : LicensePlateViewModelBase() {
    private val state = MutableStateFlow(
        LicensePlateViewState(
            isError = false,
            licensePlate = repository.getLicensePlate(),
            contractTypeViewState = null,
            displayConfirmation = false
        )
    )

    override val stateFlow: StateFlow<LicensePlateViewState> = state

    init {
        // Runs on the IO context; when fetchQuote returns null the contract-type section stays
        // null. update applies changes atomically, so this write cannot lose a concurrent UI edit.
        scope.launch(coroutineContextProvider.io) {
            repository.fetchQuote()?.let { quote ->
                state.update { it.copy(contractTypeViewState = DeclarationMapper.mapQuote(quote)) }
            }
        }
    }

    private fun clearState() {
        state.update { it.copy(displayConfirmation = false) }
    }

    override fun onLicensePlateChanged(licensePlate: String) {
        // A non-null result from validateOrNull marks the plate as erroneous; the plate text is
        // stored either way.
        val isError = validator.validateOrNull(licensePlate) != null
        state.update { it.copy(isError = isError, licensePlate = licensePlate) }
    }

    override fun reset() {
        clearState()
    }

    override fun markInvalid() {
        state.update { it.copy(displayConfirmation = true) }
    }

    override fun submit() {
        clearState()

        repository.setLicensePlate("AA111AA")

        navigation.reset()
    }

    override fun proceed() {
        // Persists the current state's plate, so the last value passed to onLicensePlateChanged
        // wins.
        repository.setLicensePlate(state.value.licensePlate)

        navigation.reset()
    }

    override fun toString(): String =
        "SLicensePlateViewModel(repository=$repository, validator=$validator, navigation=$navigation, coroutineContextProvider=$coroutineContextProvider)"
}
