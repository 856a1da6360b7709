/*
 * Holds the sponsorship screen's state in a StateFlow, seeded with the configured amount and
 * description and zero counts. In init it collects the repository's sponsored-data flow for the
 * life of scope, copying only the two counts into state. checkEligibility moves invitationState to
 * CheckingEligibility, then to DialogActive or Ineligible, or back to Idle on failure.
 * fetchSponsorShipData only triggers a repository fetch; counts reach state through the init
 * collection. Navigation calls go to the TransferListener, and two of them are guarded by the
 * current counts.
 */
package sponsorship.home.viewmodel

import app.repository.UserRepository as ProfileRepository
import app.sponsorship2.InvitationState
import app.sponsorship2.SponsorshipViewData
import app.sponsorship3.SponsorshipRepository
import app.transfer.events.TransferListener
import featureflags.SponsorshipConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import coroutines.CoroutineContextProvider

class SponsorshipViewModel(
    private val profileRepository: ProfileRepository,
    private val repository: SponsorshipRepository,
    private val navigation: TransferListener,
    sponsorshipConfiguration: SponsorshipConfig,
    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider()
) : SponsorshipViewModelBase() {
    private val initialState = SponsorshipViewData(
        sponsorshipAmount = sponsorshipConfiguration.amountValue.toInt(),
        sponsorshipDescription = sponsorshipConfiguration.description,
        invitedCount = 0,
        sponsoredCount = 0
    )
    private val mutableState = MutableStateFlow(initialState)
    override val state: StateFlow<SponsorshipViewData> = mutableState

    init {
        // Only the counts are copied, so an emission during an eligibility check leaves
        // invitationState as it was. Because update is atomic, it cannot overwrite a concurrent
        // change made from the IO coroutine.
        repository.observeSponsoredData()
            .onEach { data ->
                mutableState.update { it.copy(invitedCount = data.invitedCount, sponsoredCount = data.sponsoredCount) }
            }
            .launchIn(scope)
    }

    override fun resetToIdle() {
        mutableState.update {
            it.copy(invitationState = InvitationState.Idle)
        }
    }

    /**
     * The state is set synchronously before the launch, so observers see CheckingEligibility at
     * once.
     */
    override fun checkEligibility() {
        mutableState.update {
            it.copy(invitationState = InvitationState.CheckingEligibility)
        }

        scope.launch(coroutineDispatcher.ioDispatcher) {
            val isEligible = repository.isEligibleToSponsorship()
            isEligible.onSuccess { eligible ->
                mutableState.update {
                    it.copy(
                        invitationState = if (eligible) {
                            InvitationState.DialogActive
                        } else {
                            InvitationState.Ineligible
                        }
                    )
                }
            }
            // On failure the state returns to Idle, so no dialog opens and the user can call
            // checkEligibility again.
            isEligible.onFailure {
                mutableState.update {
                    it.copy(invitationState = InvitationState.Idle)
                }
            }
        }
    }

    /**
     * This writes no state itself; any new counts arrive through the observeSponsoredData
     * collection started in init.
     */
    override fun fetchSponsorShipData() {
        scope.launch {
            val user = profileRepository.getUser()
            // Anonymous users have no sponsorship data to fetch
            if (user != null && !user.isAnonymous) {
                repository.fetchSponsoredData()
            }
        }
    }

    override fun goToPreviousPage() {
        // This reads the current snapshot: with invitedCount 3 it calls onChanged2, and with 0 it
        // does nothing.
        if(state.value.invitedCount > 0) navigation.onChanged2(this)
    }

    override fun goToNextPage() {
        if(state.value.sponsoredCount > 0) navigation.onAdded(this)
    }
    override fun navigateToInvite() {
        // Unlike the page moves, this navigation is unconditional.
        navigation.onRemoved(this)
    }

    override fun navigateToHistory() {
        navigation.onReset(this)
    }

    companion object {
        private val TAG = SponsorshipViewModel::class.java.simpleName
    }
}
