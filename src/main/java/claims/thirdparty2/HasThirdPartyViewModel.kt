/*
 * Saves the user's third-party answer and shows a loading flag while the save runs. Each answer
 * turns loading on, writes on the io context, then saves the step state on main. Loading is
 * cleared afterwards whether or not the write succeeded.
 */
package claims.thirdparty2

import app.claims.navigation.ClaimNavigable
import app.loading2.CDHasThirdPartyViewState as HasThirdPartyViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import coroutines.CoroutineContextProvider
import thirdparty2.ThirdPartyAware

class HasThirdPartyViewModel(
    private val navigation: ClaimNavigable?,
    private val repository: ThirdPartyAware,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) : HasThirdPartyViewModelBase() {

    /**
     * The three lazy properties resolve as a chain: reading state builds mutableState, which
     * builds the initial state with loading off.
     */
    private val stateHolder: HasThirdPartyViewState by lazy { createInitialState() }
    private val mutableState: MutableStateFlow<HasThirdPartyViewState> by lazy { createMutableState() }
    override val state: StateFlow<HasThirdPartyViewState> by lazy { mutableState }

    private fun createInitialState(): HasThirdPartyViewState = HasThirdPartyViewState(
        isLoading = false
    )

    private fun createMutableState(): MutableStateFlow<HasThirdPartyViewState> =
        MutableStateFlow(stateHolder)

    override fun onHasThirdPartyUpdated(hasThirdParty: Boolean) {
        // update applies the copy atomically, so overlapping calls do not lose each other's
        // changes.
        mutableState.update {
            it.copy(isLoading = true)
        }

        scope.launch(coroutineDispatchers.main()) {
            // The step-state save waits for this write. With null navigation nothing is saved, but
            // loading still returns to false.
            try {
                withContext(coroutineDispatchers.io()) {
                    repository.setHasThirdParty(hasThirdParty = hasThirdParty)
                }
                navigation?.saveStepState()
            } finally {
                // This runs after a failure or a cancellation too, so a failed write still clears
                // loading.
                mutableState.update {
                    it.copy(isLoading = false)
                }
            }
        }
    }
}
