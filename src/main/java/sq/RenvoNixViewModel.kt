/*
 * Holds a seniority questionnaire state that the step factory builds from stored answers. When the
 * next step is requested, the answers are written back to storage, then navigation searches
 * defaults while loading and error are tracked. The flow is created lazily on first access. Every
 * method reaches it through stateHolder, so stateFlow and all updates target the same instance.
 */
package sq

import app.common.kotlinresult.exhaustive
import app.common.viewmodel.LifecycleAwareBase
import app.insurance.seniority.SeniorityAnswerType
import app.insurance.seniority.CQRenvoNixDetailsViewState as SeniorityDetailsViewState
import app.quote.insurance.InsuranceStepFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import oq.SeniorityNavigation
import search2.searchDefaults
import seniority.RenvoNixDetails

internal class RenvoNixViewModel(
    private val storage: RenvoNixDetails,
    private val navigation: SeniorityNavigation?,
    private val mapper: InsuranceStepFactory
) : LifecycleAwareBase(), RenvoNix {

    private val stateHolder = lazy { buildInitialState() }
    /**
     * This only forwards to stateHolder, letting stateFlow delegate to the same lazily built flow.
     */
    private val stateOwner = lazy { stateHolder.value }

    override val stateFlow: StateFlow<SeniorityDetailsViewState> by stateOwner

    override fun requestNext() {
        // Answers are copied to storage before navigation runs, so the search sees the latest
        // choices. The exhaustive when stops compiling if a new answer type is not handled here.
        for (question in stateHolder.value.value.questions) {
            when (question.type) {
                SeniorityAnswerType.InsuredNineMonthsContinuously -> {
                    storage.isInsuredNineMonthsContinuously = question.answer
                }
            }.exhaustive
        }

        // Loading is set only when navigation exists; onComplete clears it again.
        stateHolder.value.update { it.copy(isLoading = navigation != null) }

        scope.launch {
            navigation?.searchDefaults(
                onResult = { result -> stateHolder.value.update { it.copy(error = result.isFailure) } },
                onComplete = { stateHolder.value.update { it.copy(isLoading = false) } }
            )
        }
    }

    override fun clearSelections() {
        stateHolder.value.update { it.copy(error = false) }
    }

    override fun setAnswer(question: SeniorityAnswerType, newValue: Boolean) {
        // Rebuilds the whole state from a map of the current answers with one question
        // overwritten. For example, setting InsuredNineMonthsContinuously to true replaces only
        // that entry before the factory builds the new state.
        stateHolder.value.update { state ->
            mapper.buildState(
                state.questions.associateTo(mutableMapOf()) {
                    it.type to it.answer
                }.apply {
                    put(question, newValue)
                }
            )
        }
    }

    private fun buildInitialState(): MutableStateFlow<SeniorityDetailsViewState> {
        return mapOf(
            SeniorityAnswerType.InsuredNineMonthsContinuously to storage.isInsuredNineMonthsContinuously
        ).let(mapper::buildState).let(::MutableStateFlow)
    }
}
