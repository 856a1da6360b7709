/*
 * Holds the termination rating form in one state flow and sends it as a termination request for
 * the current contract. Rating and comment edits recompute canContinue, and showDialog opens
 * confirmation only while that flag is set. didConfirm closes the dialog and submits on the io
 * dispatcher. On success it refreshes service availability and then cleans up navigation on the
 * main dispatcher. On failure it sets hasError, which resetState clears.
 */
package contract.termination.rating2

import coroutines.CoroutineContextProvider
import app.factory2.ServicesAvailabilityUseCase
import contract.termination.rating.RatingRepository
import contract.termination2.EvdaVoContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lifecycle.cleanup.Cleanable
import rating.state.RatingViewState

class RatingViewModel(
    private val evdaVoContext: EvdaVoContext,
    private val repository: RatingRepository,
    private val servicesAvailabilityUseCase: ServicesAvailabilityUseCase,
    private val navigation: Cleanable,
    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider(),
) : AbstractRatingViewModel() {
    companion object {
        private val TAG = RatingViewModel::class.java.simpleName
    }

    private val initialState = RatingViewState(
        rating = null,
        comment = null
    )

    private val mutableState = MutableStateFlow(initialState)
    private val state: MutableStateFlow<RatingViewState> = mutableState

    // A rating above 2 or a non-blank comment is enough to continue.
    private fun canSubmit(rating: Int?, comment: String?): Boolean {
        // For example, rating 3 passes alone, while rating 2 needs a comment. A comment of only
        // spaces counts as blank.
        return (rating != null && rating > 2) || (!comment.isNullOrBlank())
    }

    override fun didConfirm() {
        mutableState.update {
            it.copy(
                displayConfirmDialog = false,
                isLoading = it.rating != null
            )
        }
        // This reads the state after the update above. With no rating nothing is sent, and
        // isLoading was already set to false.
        mutableState.value.rating?.let { rating ->
            val commentValue = mutableState.value.comment
            scope.launch(coroutineDispatcher.io) {
                val result = repository.sendTerminationRequest(
                    evdaVoContext.contractId, rating, commentValue
                )
                // Loading is cleared before the outcome is checked, so it ends on both success and
                // failure.
                mutableState.update {
                    it.copy(
                        isLoading = false
                    )
                }
                if (result.isSuccess) {
                    servicesAvailabilityUseCase.refreshForContract(evdaVoContext.contractId)
                    // cleanup runs on the main dispatcher, after the availability refresh was
                    // called on io.
                    scope.launch(coroutineDispatcher.main) {
                        navigation.cleanup()
                    }
                }
                if (result.exceptionOrNull() != null) {
                    mutableState.update {
                        it.copy(hasError = true)
                    }
                }
            }
        }
    }

    override fun dismissDialog() {
        mutableState.update { it.copy(displayConfirmDialog = false) }
    }

    override fun showDialog() {
        // Reads the flag stored by the last edit rather than calling canSubmit again.
        if (!state.value.canContinue) return
        mutableState.update { it.copy(displayConfirmDialog = true) }
    }

    override fun onCommentChanged(comment: String) {
        mutableState.update {
            it.copy(
                comment = comment,
                canContinue = canSubmit(it.rating, comment)
            )
        }
    }

    override fun onRatingChanged(rating: Int) {
        mutableState.update {
            it.copy(
                rating = rating,
                canContinue = canSubmit(rating, it.comment)
            )
        }
    }

    /**
     * Returns the same mutable flow as state and mutableState, so the screen and this class share
     * one instance.
     */
    override fun getState(): MutableStateFlow<RatingViewState> = state

    override fun resetState() {
        mutableState.update { it.copy(hasError = false) }
    }
}
