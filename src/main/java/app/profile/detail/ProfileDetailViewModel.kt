/*
 * Keeps the profile detail screen state in a StateFlow seeded from the repository's current user
 * and refreshed each time the repository's observed user emits. Settings actions go either to the
 * phone update navigation callbacks or to a password reset coroutine. Outcomes show up as
 * toastViewData, which stays set until resetDialogState clears it. release tells navigation that
 * the phone update is cancelled.
 */
package app.profile.detail

import analytics.EventHandler
import app.authent.login.AuthentUseCase
import coroutines.CoroutineContextProvider
import app.phone.PhoneUpdateCallbacks
import app.profile6.ProfileAction
import app.profile6.ProfileDetailViewState
import app.profile6.ProfileUpdateResult
import app.repository.UserRepository as ProfileRepository
import app.user.info.UserInfoFactory
import fr.melrovik.alohomora.ktor.client.core.Alohomora
import fr.melrovik.alohomora.ktor.client.core.AlohomoraException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.asFlow
import region.Country

class ProfileDetailViewModel(
    private val profileRepository: ProfileRepository,
    private val leoRegion: Country,
    private val navigation: PhoneUpdateCallbacks,
    private val alohomora: Alohomora,
    private val authentUseCase: AuthentUseCase,
    private val mapper: UserInfoFactory = UserInfoFactory,
    private val tracker: EventHandler,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : BaseProfileDetailViewModel() {

    /**
     * Holds only the initial state; later changes are written to mutableState.
     */
    private val viewData: ProfileDetailViewState
    private val mutableState: MutableStateFlow<ProfileDetailViewState>

    override val state: StateFlow<ProfileDetailViewState>

    /**
     * Construction throws IllegalStateException when the current user cannot be mapped, so the
     * state always starts with user info.
     */
    init {
        val userInfo = mapper.toUserInfo(profileRepository.getUser(), leoRegion)
            ?: throw IllegalStateException("ProfileDetailViewData should not be null")
        viewData = ProfileDetailViewState(userInfo)
        mutableState = MutableStateFlow(viewData)
        state = mutableState

        // Each emission only triggers a fresh read through getUser, and the emitted value itself
        // is ignored; collection lasts as long as scope.
        profileRepository.observeUser()
            .asFlow()
            .onEach { updateState() }
            .flowOn(coroutineContextProvider.dispatcher())
            .launchIn(scope)
    }

    private fun updateState() {
        // Unlike init, a null mapping here keeps the previous state instead of throwing.
        val newUserInfo = mapper.toUserInfo(profileRepository.getUser(), leoRegion) ?: return
        mutableState.update { it.copy(viewData = newUserInfo) }
    }

    private fun requestDeleteAccount() {
        navigation.onPhoneUpdateDismissed(this)
    }

    private fun updatePhoneNumber() {
        // The lambda is the success callback and sets the phone success toast.
        navigation.updatePhone(this) {
            mutableState.update { it.copy(toastViewData = ProfileUpdateResult.PhoneNumberUpdateSuccess) }
        }
    }

    private fun requestResetPassword() {
        // The map holds visitor_id only when tracker.name is non-null; otherwise it is empty.
        val metaData = buildMap {
            tracker.name?.let { visitorId ->
                put("visitor_id", visitorId)
            }
        }
        scope.launch(coroutineContextProvider.dispatcher()) {
            // Login runs only after the password update succeeds. getOrThrow makes a failed login
            // fail the whole chain, so an error from either step reaches onFailure.
            alohomora.updatePassword(metaData).mapCatching {
                authentUseCase.requestLogin(AuthentUseCase.Workflow.Login, false).getOrThrow()
            }.onSuccess {
                mutableState.update { it.copy(toastViewData = ProfileUpdateResult.ResetPasswordSuccess) }
            }.onFailure {
                // A login cancelled by the user is not reported as an error
                if (it !is AlohomoraException.AuthorizationCanceled)
                    mutableState.update { viewData -> viewData.copy(toastViewData = ProfileUpdateResult.ResetPasswordError) }
            }
            // Runs after success or failure, so the state is re-read from the repository either
            // way.
            updateState()
        }
    }

    override fun handleSettingsAction(settingsProfileAction: ProfileAction) {
        when (settingsProfileAction) {
            ProfileAction.DeleteAccount -> requestDeleteAccount()
            ProfileAction.UpdatePhoneNumber -> updatePhoneNumber()
            ProfileAction.UpdatePassword -> requestResetPassword()
        }
    }

    /**
     * Clears the toast so the state no longer carries a result to show.
     */
    override fun resetDialogState() {
        mutableState.update { it.copy(toastViewData = null) }
    }

    override fun release() {
        navigation.onPhoneUpdateCancelled(this)
    }
}
