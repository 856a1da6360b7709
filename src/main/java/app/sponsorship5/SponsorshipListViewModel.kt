/*
 * Loads sponsorship data once, when the view model is built, and exposes it as a list view state
 * that starts out loading. The title config picks which list is shown: invited contacts for
 * TitleWithAction, sponsored ones for TitleOnly. Either outcome clears the loading flag.
 */
package app.sponsorship5

import callbacks.StepListener
import coroutines.CoroutineContextProvider
import unnamed.ContactListMapper
import app.invitation.SponsorshipInvitation
import app.invitation.SponsorshipListViewData
import app.invitation.SponsorshipListViewState
import app.invitation.TitleConfig
import app.sponsorship.list2.SponsorshipListRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SponsorshipListViewModel(
    private val sponsorshipListContext: TitleConfig,
    private val repository: SponsorshipListRepository,
    private val navigation: StepListener?,
    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider(),
) : SponsorshipBaseViewModel() {

    companion object {
        private val TAG: String = SponsorshipListViewModel::class.java.simpleName
    }

    private val initialState: SponsorshipListViewState = SponsorshipListViewState(
        isLoading = true,
        viewData = SponsorshipListViewData(),
    )
    override val state: StateFlow<SponsorshipListViewState> get() = _state
    /**
     * This must stay above init, because property initializers and init blocks run in declaration
     * order. Moving it below init could leave it uninitialised when the loading coroutine updates
     * it.
     */
    private val _state = MutableStateFlow(initialState)

    init {
        scope.launch(coroutineDispatcher.getDispatcher()) {
            // Null invited or sponsored lists are mapped as empty, so a missing list shows as
            // empty rather than as a failure.
            repository.getSponsorship().onSuccess { sponsorship ->
                val sponsorshipList: List<SponsorshipInvitation> = when (sponsorshipListContext) {
                    is TitleConfig.TitleWithAction -> ContactListMapper.mapInvited(invitedList = sponsorship.invited.orEmpty())
                    is TitleConfig.TitleOnly -> ContactListMapper.mapSponsored(sponsoredList = sponsorship.sponsored.orEmpty())
                }
                _state.update { state ->
                    state.copy(
                        isLoading = false,
                        viewData = SponsorshipListViewData(list = sponsorshipList),
                    )
                }
            }.onFailure {
                // On failure, the initial view data is kept and only the loading flag ends.
                _state.update { it.copy(isLoading = false) }
            }
        }
    }

    override fun close() {
        // With no navigation listener, close does nothing; otherwise the listener receives this
        // view model.
        navigation?.onChanged(this)
    }
}
