/*
 * Holds the state of a yes/no parking question screen: questions built from the context, answers
 * recorded one at a time, and a submit step that copies the answers into storage and hands off to
 * the subclass's requestNextAsync. Every change goes through mutableState. The async result only
 * updates loading and error.
 */
package app.fennovik

import app.common.viewmodel.LifecycleAwareBase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class CParkingTypeDetailBaseViewModel(
    private val storage: CParkingTypeDetailStorage,
    private val context: CParkingTypeDetailContext,
) : LifecycleAwareBase() {

    /**
     * Lazy, so the context is read on first access; each kind becomes a fresh question, in the
     * context's order.
     */
    protected val mutableState by lazy {
        MutableStateFlow(
            CParkingTypeDetailViewState(
                questionsToAsk = context.questionsToAsk.map {
                    when (it) {
                        ParkingQuestionKind.Covered -> ParkingQuestion.Covered()
                        ParkingQuestionKind.Closed -> ParkingQuestion.Closed()
                    }
                }
            )
        )
    }

    val uiState: StateFlow<CParkingTypeDetailViewState> by lazy { mutableState }

    fun answerQuestion(question: ParkingQuestion, answer: Boolean) {
        mutableState.update { state ->
            val questions = state.questionsToAsk.toMutableList()
            // Lookup uses equals, so the argument must match a current entry, including its
            // present answer.
            val questionIndex = state.questionsToAsk.indexOf(question)

            val newQuestion = when (question) {
                is ParkingQuestion.Closed -> question.copy(answer = answer)
                is ParkingQuestion.Covered -> question.copy(answer = answer)
            }

            questions[questionIndex] = newQuestion
            // Next is enabled only when every answer is non-null; for example, Covered answered
            // and Closed still null gives false.
            state.copy(questionsToAsk = questions, nextEnabled = questions.all { it.answer != null })
        }
    }

    fun submitAnswers() {
        // Does nothing unless nextEnabled is set, so storage is written only with a full set of
        // answers.
        if (mutableState.value.nextEnabled) {
            mutableState.value.questionsToAsk.forEach {
                when (it) {
                    is ParkingQuestion.Closed -> storage.isClosed = it.answer
                    is ParkingQuestion.Covered -> storage.isCovered = it.answer
                }
            }

            mutableState.update { it.copy(loading = true) }
            scope.launch {
                requestNextAsync(::applyResult)
            }
        }
    }

    fun resetAnswers() {
        mutableState.update { it.copy(error = false) }
    }

    /**
     * A failure sets error for the screen to show; success only clears loading.
     */
    private fun applyResult(result: Result<Unit>) {
        mutableState.update { it.copy(loading = false, error = result.isFailure) }
    }

    abstract suspend fun requestNextAsync(onResult: (Result<Unit>) -> Unit)
}
