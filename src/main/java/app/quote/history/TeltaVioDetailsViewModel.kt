/*
 * Keeps four yes/no violation answers as view state, seeded from storage and rebuilt through the
 * mapper on every change. didRequestNext copies the answers back into storage. If navigation
 * exists, it then sets isLoading and launches searchDefaults, whose callbacks clear loading and
 * set error from the result. resetFlags clears that error, and the screen only sees the read-only
 * flow.
 */
package app.quote.history

import app.common.viewmodel.LifecycleAwareBase
import app.insurance.history2.CQTeltaVioDetailsViewState as TeltaVioDetailsViewState
import app.insurance.history2.TeltaVioReason
import app.offers.reasons.ConvictionReasonsMapper
import insurance.history.TeltaVioDetails
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import quote.teltavio.TeltaVioNavigation
import search2.searchDefaults

class TeltaVioDetailsViewModel(
    private val storage: TeltaVioDetails,
    private val navigation: TeltaVioNavigation?,
    private val mapper: ConvictionReasonsMapper,
) : LifecycleAwareBase(), TeltaVioDetailsContract {

    /**
     * Lazy, so storage is first read when the state is first used, not at construction; the seed
     * map always holds all four reasons.
     */
    private val stateFlow: MutableStateFlow<TeltaVioDetailsViewState> by lazy {
        val storedReasons = mapOf(
            TeltaVioReason.ConvictedResistingArrestOrNoInsurance to storage.isConvictedResistingArrestOrNoInsurance,
            TeltaVioReason.ConvictedAlcoholOrDrug to storage.isConvictedAlcoholOrDrug,
            TeltaVioReason.LicenceCanceledOrSuspended to storage.isLicenceCanceledOrSuspended,
            TeltaVioReason.ContractCanceled to storage.isContractCanceled,
        )
        // Both the initial state and every edit from updateAnswer are built by mapper.buildReasons
        // from a reason-to-answer map.
        MutableStateFlow(mapper.buildReasons(storedReasons))
    }

    /**
     * Hands out the same flow typed as read-only, so callers cannot set values; all changes go
     * through stateFlow.
     */
    private val stateFlowView: StateFlow<TeltaVioDetailsViewState> by lazy {
        stateFlow
    }

    /**
     * Every question in the current state is written back to storage before navigation is checked,
     * so the answers are stored even when navigation is null.
     */
    override fun didRequestNext() {
        val state = stateFlow.value
        state.questions.forEach { answer ->
            when (answer.type) {
                TeltaVioReason.ConvictedResistingArrestOrNoInsurance -> {
                    storage.isConvictedResistingArrestOrNoInsurance = answer.answer
                }
                TeltaVioReason.ConvictedAlcoholOrDrug -> storage.isConvictedAlcoholOrDrug = answer.answer
                TeltaVioReason.LicenceCanceledOrSuspended ->
                    storage.isLicenceCanceledOrSuspended = answer.answer
                TeltaVioReason.ContractCanceled -> storage.isContractCanceled = answer.answer
            }
        }

        // Without navigation the answers are only stored, and isLoading is left as it was.
        if (navigation == null) return
        stateFlow.update {
            it.copy(isLoading = true)
        }

        // isLoading is cleared only in onComplete, while error is set from result.isFailure in
        // onResult and is otherwise cleared by resetFlags.
        scope.launch {
            navigation?.let {
                navigation.searchDefaults(
                    onComplete = {
                        stateFlow.update {
                            it.copy(isLoading = false)
                        }
                    },
                    onResult = { result ->
                        stateFlow.update {
                            it.copy(error = result.isFailure)
                        }
                    }
                )
            }
        }
    }

    /**
     * Rebuilds the whole state from a map of the current answers with one entry replaced; for
     * example, setting ContractCanceled to true keeps the other three answers as they were.
     */
    override fun updateAnswer(question: TeltaVioReason, newValue: Boolean) {
        stateFlow.update { state ->
            val modifiedAnswers = state.questions.associate {
                it.type to it.answer
            }.toMutableMap()

            modifiedAnswers[question] = newValue
            mapper.buildReasons(modifiedAnswers)
        }
    }

    /**
     * Clears only the error flag and leaves the answers and isLoading untouched.
     */
    override fun resetFlags() {
        stateFlow.update {
            it.copy(error = false)
        }
    }

    override fun getStateFlow(): StateFlow<TeltaVioDetailsViewState> = stateFlowView
}
