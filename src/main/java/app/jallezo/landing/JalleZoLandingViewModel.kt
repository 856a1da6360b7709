/*
 * Drives the share-landing screen. On creation it launches work on the IO dispatcher and either
 * consumes the invitation or only fetches its info, depending on the context's canConsume flag.
 * Results become LandingState values on uiState. Non-expiry consume errors and close both hand
 * this view model to the navigation listener.
 */
package app.jallezo.landing

import app.callbacks3.ResultListener
import app.common.viewmodel.LifecycleAwareBase
import app.contract.list2.ContractCardViewDataMapper
import app.share.landing.InvitationExpiredException
import app.share.landing.JalleZoLandingRepository
import contract.landing.LandingState
import contract.landing.ShareLandingContext
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class JalleZoLandingViewModel(
    private val jalleZoLandingContext: ShareLandingContext,
    private val repository: JalleZoLandingRepository,
    private val navigation: ResultListener,
    private val contractCardViewDataMapper: ContractCardViewDataMapper,
    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider(),
) : LifecycleAwareBase() {

    /**
     * Starts Idle and stays Idle until a repository call succeeds or an expired invitation is
     * reported.
     */
    private val _uiState = MutableStateFlow<LandingState>(LandingState.Idle)
    val uiState = _uiState

    init {
        scope.launch(coroutineDispatcher.io) {
            if (jalleZoLandingContext.canConsume) {
                consumeInvitation()
            } else {
                loadInvitationInfo()
            }
        }
    }

    private suspend fun consumeInvitation() {
        repository.consumeInvitation(jalleZoLandingContext.shareId)
            .onSuccess { result ->
                val contractData = result?.let { contractCardViewDataMapper.toCard(result) }
                _uiState.update { LandingState.InvitationAccepted(contractData) }
            }.onFailure { error ->
                if (error is InvitationExpiredException) {
                    _uiState.update { LandingState.Loading }
                } else {
                    // The callback is posted to the main dispatcher because this code runs inside
                    // the IO launch from init.
                    scope.launch(coroutineDispatcher.main) { navigation.onReceived(this@JalleZoLandingViewModel) }
                }
            }
    }

    private suspend fun loadInvitationInfo() {
        // Only success updates the state, so a failed lookup leaves uiState unchanged.
        repository.getInvitationInfo(jalleZoLandingContext.shareId).onSuccess { result ->
            _uiState.update {
                // An expired invitation gets the same Loading state that the consume path sets for
                // InvitationExpiredException.
                if (result.hasExpired) {
                    LandingState.Loading
                } else {
                    LandingState.InvitationReady(result.invitationCreatorName)
                }
            }
        }
    }

    /**
     * Unlike the error path, this calls the listener directly on the caller's thread.
     */
    fun close() = navigation.onReceived(this)

}
