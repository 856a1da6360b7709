/*
 * Holds the garages presentation state in a MutableStateFlow seeded from the mapped
 * PresentationMode and exposes it read-only. Each screen or lifecycle event either toggles the
 * consequences-dialog flag or passes this view model to the SelectionListener.
 * requestGaragesLocations sets loading, runs the listener's refresh on the background dispatcher
 * within scope, then clears loading.
 */
package tordania

import app.listener.SelectionListener
import coroutines.CoroutineContextProvider
import garage.presentation.TordaNiaPresentationViewState as TordaNiaPresentationState
import garage.presentation.GaragePresentationMapper
import app.claim.flow2.PresentationMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * View model for the approved garages presentation screen.
 *
 * Owns a StateFlow carrying the presentation-level UI state and forwards
 * screen events to [navigation].
 */
class TordaNiaPresentationViewModel(
    mode: PresentationMode,
    private val navigation: SelectionListener,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) : PresentationViewModel() {

    /**
     * The view data is mapped once at construction, and the dialog starts hidden.
     */
    private val initialState = TordaNiaPresentationState(
        viewData = GaragePresentationMapper.toPresentationScreen(mode),
        showNonPartnerConsequencesDialog = false
    )

    private val mutableState = MutableStateFlow(initialState)
    override val state: StateFlow<TordaNiaPresentationState> = mutableState

    override fun onStart() {
        // Resetting the flag here keeps a dialog that was open when the screen stopped from
        // reappearing on return.
        mutableState.update { it.copy(showNonPartnerConsequencesDialog = false) }
        navigation.onDismissed(this)
    }

    override fun cancelRequest() {
        navigation.onTapped(this)
    }

    override fun requestGaragesLocations() {
        // Loading is set before the launch, so the UI can show it at once.
        mutableState.update { it.copy(loading = true) }
        scope.launch(coroutineDispatchers.background()) {
            // The qualified this is needed because inside launch plain this is the CoroutineScope.
            navigation.onRefresh(this@TordaNiaPresentationViewModel)
            // Loading is cleared only after onRefresh returns; if it throws, loading stays true.
            mutableState.update { it.copy(loading = false) }
        }
    }

    override fun showEmptyState() {
        mutableState.update { it.copy(showNonPartnerConsequencesDialog = true) }
    }

    override fun onViewCreated() {
        navigation.onSelected(this)
    }

    override fun onStop() {
        navigation.onDismissed(this)
    }

    override fun didDismissDialog() {
        mutableState.update { it.copy(showNonPartnerConsequencesDialog = false) }
    }
}
