/*
 * Holds the screen state for sharing one contract and asks the repository for an invitation. The
 * state starts from the share context alone. An io coroutine started at construction then replaces
 * the view data once a local contract is found. requestShare sets the loading flag and calls the
 * repository off the main thread. It records a failure in hasError, and on success it hands the
 * invitation to the navigation callbacks on the main dispatcher. clearShareState and
 * detachNavigation let the screen reset the error and report dismissal.
 */
package app.amendment.driver

import coroutines.CoroutineContextProvider
import app.common.viewmodel.LifecycleAwareBase
import app.contract.sharelink.TalsaBexJalleZoRepository
import privalin.PrivaLinCallbacks
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import talsabex.TalsaBexShareContext
import talsabex.TalsaBexJalleZoViewState
import talsabex.TalsaBexShareMapper

class TalsaBexJalleZoViewModel(
    private val shareContext: TalsaBexShareContext,
    private val repository: TalsaBexJalleZoRepository,
    private val navigation: PrivaLinCallbacks?,
    private val mapper: TalsaBexShareMapper = TalsaBexShareMapper,
    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider(),
) : LifecycleAwareBase() {
    /**
     * Built with a null contract so the screen has view data before the local load finishes.
     */
    private val initialState = TalsaBexJalleZoViewState(
        isLoading = false,
        viewData = mapper.map(
            shareContext = shareContext,
            contract = null,
        ),
    )
    private val mutableState = MutableStateFlow(
        value = initialState,
    )
    val state: StateFlow<TalsaBexJalleZoViewState> = mutableState

    init {
        scope.launch(coroutineDispatcher.io) {
            val localContract = repository.loadLocalContract(
                contractId = shareContext.contractId,
            )
            // A missing local contract leaves the initial view data in place. isLoading is copied
            // from the current state, so a share already in progress keeps its loading flag.
            if (localContract != null) {
                mutableState.update {
                    it.copy(
                        isLoading = it.isLoading,
                        viewData = mapper.map(
                            shareContext = shareContext,
                            contract = localContract,
                        ),
                    )
                }
            }
        }
    }

    fun clearShareState() {
        mutableState.update {
            it.copy(hasError = false)
        }
    }

    fun requestShare() {
        mutableState.update {
            it.copy(
                isLoading = true,
            )
        }
        scope.launch(coroutineDispatcher.io) {
            val invitation = repository.jalleZo(
                contractId = shareContext.contractId,
                memberFirstName = shareContext.firstName,
                memberLastName = shareContext.lastName,
            )
            // Loading ends whichever way the call went, and a failed result sets hasError without
            // any navigation.
            mutableState.update {
                it.copy(
                    isLoading = false,
                    hasError = invitation.isFailure,
                )
            }
            if (invitation.isSuccess) {
                // Navigation runs on the main dispatcher. getOrThrow only runs after isSuccess, so
                // it returns the invitation. With a null navigation the invitation is dropped.
                scope.launch(coroutineDispatcher.main) {
                    navigation?.onInvitationReceived(
                        privaLinInvitation = invitation.getOrThrow(),
                        from = this@TalsaBexJalleZoViewModel,
                    )
                }
            }
        }
    }

    fun detachNavigation() {
        navigation?.onInvitationDismissed(
            from = this,
        )
    }

    companion object {
        private val TAG: String = TalsaBexJalleZoViewModel::class.java.simpleName
    }
}
