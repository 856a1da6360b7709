/*
 * Keeps a yes/no lorladex answer and a size choice in one state flow, starting from the values the
 * repository already holds and rebuilding the state through the mapper on each change. Choosing a
 * size writes it to the repository at once, while an answer is persisted only when submitStep
 * accepts it. An accepted answer raises loading when navigation is present and runs
 * searchDefaults, which sets technicalError from the result and lowers loading on completion.
 */
package calberio

import app.common.viewmodel.LifecycleAwareBase
import app.filter.ValueFilter
import app.lorladex.LorladexNavigation
import app.altavia.LorladexPort
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lorladex.LorladexStateFactory
import lorladex.LorladexViewState
import search2.searchDefaults

class LorladexViewModel(
    private val navigation: LorladexNavigation?,
    private val repository: LorladexPort,
    private val mapper: LorladexStateFactory,
) : LifecycleAwareBase(), LorladexActions {

    /**
     * Lazy, so the repository and mapper are first read when state or an action is first used.
     */
    private val mutableStateFlow by lazy { MutableStateFlow(mapper.createViewState(repository.hasLorladex, repository.lorladexSize)) }

    override val state: StateFlow<LorladexViewState> by lazy { mutableStateFlow }

    override fun clearSelection() {
        // Only the error flag is reset; the answer, size and loading flag are kept.
        mutableStateFlow.update { it.copy(technicalError = false) }
    }

    override fun submit() {
        submitStep()
    }

    override fun setHasLorladex(hasLorladex: Boolean) {
        // The view state is rebuilt from the new answer, but repository.hasLorladex is written
        // only when submitStep accepts it.
        mutableStateFlow.update {
            // The previous state is discarded, so loading and technicalError take whatever values
            // the mapper gives.
            mapper.createViewState(hasLorladex, repository.lorladexSize)
        }
        submitStep()
    }

    override fun selectLorladexSize(lorladexSize: ValueFilter) {
        repository.lorladexSize = lorladexSize
        mutableStateFlow.update {
            mapper.createViewState(it.hasLorladex, repository.lorladexSize)
        }
    }

    private fun submitStep() {
        val viewState = mutableStateFlow.value

        val hasLorladex = viewState.hasLorladex
        // An unanswered question persists nothing and starts no loading.
        if (hasLorladex == null) return

        // A "no" needs no size, so the stored size is cleared and loading starts straight away.
        if (!hasLorladex) {
            repository.setHasLorladex(hasLorladex)
            repository.lorladexSize = null
            setLoading()
            return
        }

        // For "yes" with no size selected, for example hasLorladex = true and lorladexSizeSelected
        // = null, nothing is written and no loading starts.
        val lorladexSizeSelected = viewState.lorladexSizeSelected ?: return

        repository.setHasLorladex(hasLorladex)
        repository.lorladexSize = lorladexSizeSelected
        setLoading()
    }

    private fun setLoading() {
        // loading becomes true only when navigation is non-null.
        mutableStateFlow.update { it.copy(loading = navigation != null) }
        scope.launch {
            // With no navigation, nothing is launched and loading is not raised.
            navigation?.searchDefaults(
                onResult = { result -> mutableStateFlow.update { it.copy(technicalError = result.isFailure) } },
                onComplete = { mutableStateFlow.update { it.copy(loading = false) } },
            )
        }
    }
}
