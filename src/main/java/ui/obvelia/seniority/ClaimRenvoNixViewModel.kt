/*
 * Drives a two-question yes/no screen: it seeds a state flow from storage, revalidates after each
 * answer through the ContractCheck, and on a valid next writes the answers back to storage and
 * runs the navigation's searchDefaults on the IO dispatcher. The initial state and the
 * MutableStateFlow are both created lazily, so storage is first read when state is touched.
 * Loading and error flags in the state report the navigation call's progress and outcome.
 */
package ui.obvelia.seniority

import app.claim.ClaimRenvoNix
import contract.check.ContractCheck
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import quote.insurance.HQClaimRenvoNixViewState as RenvoNixState
import quote.navigation.QuoteNavigation
import search2.searchDefaults

class ClaimRenvoNixViewModel(
    private val navigation: QuoteNavigation?,
    private val validator: ContractCheck,
    private val storage: ClaimRenvoNix,
    private val numYear: Int,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider(),
) : ClaimRenvoNixViewModelBase() {

    /**
     * currentState always returns this first snapshot, never the live flow value.
     */
    private val initialState = lazy(::createInitialState)

    private fun createInitialState(): RenvoNixState {
        val contractTerminated = storage.hasContractTerminatedByPreviousInsurer
        val galdeTra = storage.galdeTra
        return RenvoNixState(
            contractTerminated,
            galdeTra,
            validator.check(contractTerminated, galdeTra).isSuccess,
            numYear = numYear,
        )
    }

    private val currentState: RenvoNixState
        get() = initialState.value

    private val mutableState = lazy(::createStateFlow)

    private fun createStateFlow() =
        MutableStateFlow(currentState)

    private val MutableState: MutableStateFlow<RenvoNixState>
        get() = mutableState.value

    override fun setFirstAnswer(answer: Boolean) {
        // Validity is computed from the state read before the update
        val isValid = validator.check(MutableState.value.hasContractTerminatedByPreviousInsurer, answer).isSuccess
        MutableState.update {
            it.copy(
                hasDisasters = answer,
                isValid = isValid,
            )
        }
    }

    override fun setSecondAnswer(answer: Boolean) {
        // The check takes the termination answer first and the disasters answer second, the same
        // order setFirstAnswer uses.
        val isValid = validator.check(answer, MutableState.value.hasDisasters).isSuccess
        MutableState.update {
            it.copy(
                hasContractTerminatedByPreviousInsurer = answer,
                isValid = isValid,
            )
        }
    }

    override val state: MutableStateFlow<RenvoNixState>
            by lazy { MutableState }

    override fun didRequestNext() {
        // Invalid answers make next a no-op: nothing is stored and no navigation runs.
        if (!MutableState.value.isValid) return

        // Loading is raised only when navigation exists, since with null navigation no onComplete
        // would clear it.
        MutableState.update { it.copy(loading = navigation != null) }

        // Unanswered questions are stored as false.
        val contractTerminated = MutableState.value.hasContractTerminatedByPreviousInsurer ?: false
        val hasDisasters = MutableState.value.hasDisasters ?: false

        storage.hasContractTerminatedByPreviousInsurer = contractTerminated
        storage.galdeTra = hasDisasters

        scope.launch(coroutineDispatchers.io()) {
            navigation?.searchDefaults(
                onResult = { result ->
                    MutableState.update {
                        it.copy(
                            error = result.isFailure
                        )
                    }
                },
                onComplete = { MutableState.update { it.copy(loading = false) } }
            )
        }
    }

    override fun clearErrors() {
        MutableState.update { it.copy(error = false) }
    }

    override fun onCleared() {
        // Tells the navigation this screen is done; nothing happens without navigation.
        navigation?.onFinished()
    }
}
