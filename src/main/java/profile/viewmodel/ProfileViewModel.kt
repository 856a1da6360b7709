/*
 * Keeps the profile screen state in a MutableStateFlow and rebuilds it from statistics, user mode,
 * user data and profile pages. A first state is built at construction. Init then subscribes so
 * that user-mode and user changes rebuild the profile part, while page updates replace only the
 * members. Actions either forward to the navigation listener or launch sign-in and sign-out
 * coroutines that toggle isLoading and put failures into a toast field.
 */
package profile.viewmodel

import androidx.lifecycle.asFlow
import app.actions.OrderActionListener
import app.authent.login.AuthentUseCase
import coroutines.CoroutineContextProvider
import app.helpers.addTo
import app.logging.Logger
import app.profile3.ProfileMapper
import app.profile4.ProfileDialog
import app.profile4.ProfileError
import app.profile4.ProfileMemberViewData
import app.profile4.ProfileSection
import app.profile4.ProfileViewState as ProfileState
import app.profile5.ProfilePageRepository
import app.repository.UserRepository
import app.userkey.UserKeyHolder
import io.reactivex.rxjava3.schedulers.Schedulers
import fr.melrovik.alohomora.ktor.client.core.AlohomoraException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import statistics2.StatisticsStore

/**
 * isDev is forwarded unchanged to every buildProfile call.
 */
class ProfileViewModel(
    private val userMode: UserKeyHolder,
    private val profileRepository: UserRepository,
    private val statisticsRepository: StatisticsStore,
    private val repository: ProfilePageRepository,
    private val navigation: OrderActionListener,
    private val authentUseCase: AuthentUseCase,
    private val mapper: ProfileMapper = ProfileMapper,
    private val isDev: Boolean,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : BaseProfileViewModel() {

    private companion object {
        val tag: String = ProfileViewModel::class.java.simpleName
    }

    /**
     * Built before any subscription runs, so state holds a full profile from the first read; the
     * repositories are read on the constructing thread.
     */
    private val initialState = ProfileState(
        viewData = mapper.buildProfile(
            statisticsRepository.get(),
            userMode.state,
            profileRepository.getUser(),
            isDev
        ),
    )

    private val mutableState = MutableStateFlow(initialState)
    override val state: StateFlow<ProfileState> = mutableState

    init {
        // Each user-mode emission rebuilds the profile on the io scheduler; the subscription is
        // kept in disposables.
        userMode.getStates().observeOn(Schedulers.io())
            .subscribe { loadProfile() }
            .addTo(disposables)

        // User LiveData is converted to a flow; flowOn moves the onEach rebuild to the io context
        // while launchIn collects it within scope.
        profileRepository.observeUser().asFlow()
            .onEach {
                loadProfile()
            }
            .flowOn(coroutineContextProvider.io)
            .launchIn(scope)

        // Page updates touch only members, leaving the rest of viewData as loadProfile last built
        // it.
        repository.observePages()
            .onEach { members ->
                mutableState.update { current ->
                    current.copy(
                        viewData = current.viewData.copy(members = mapper.buildMembers(members))
                    )
                }
            }
            .flowOn(coroutineContextProvider.io)
            .launchIn(scope)
    }

    private fun loadProfile() {
        // update may run its lambda more than once if another writer changes the state
        // concurrently, so the repository reads inside it can repeat.
        mutableState.update { current ->
            // Rebuild the profile while keeping the already loaded members
            val viewData = mapper.buildProfile(
                statisticsRepository.get(),
                userMode.state,
                profileRepository.getUser(),
                isDev
            ).copy(
                members = current.viewData.members,
            )

            current.copy(
                viewData = viewData
            )
        }
    }

    override fun confirmSignout() {
        // Ignores repeated confirmations while a sign-out or sign-in is already in progress.
        if (state.value.isLoading) return
        mutableState.update { it.copy(isLoading = true) }
        scope.launch(coroutineContextProvider.io) {
            repository.signOut().onFailure { error ->
                mutableState.update { current ->
                    current.copy(toastViewData = ProfileError.GenericError(error))
                }
            }
            // Navigation runs on the main context whether signOut failed or not; isLoading is
            // cleared only afterwards.
            withContext(coroutineContextProvider.main) {
                navigation.onDismiss(this@ProfileViewModel)
            }
            mutableState.update { it.copy(isLoading = false) }
        }
    }

    override fun onMenuChoice(choice: ProfileSection) {
        // Login starts a coroutine, while Logout only opens a dialog; the sign-out itself waits
        // for confirmSignout.
        when (choice) {
            ProfileSection.Sponsorship -> {
                navigation.onClose(this)
            }

            ProfileSection.Debug -> {
                navigation.onShare(this)
            }

            ProfileSection.Settings -> navigation.onBiometricRequested(this)
            ProfileSection.Login -> requestSignin()
            ProfileSection.Logout -> {
                showLogoutConfirmation()
            }
        }
    }

    private fun requestSignin() {
        // isLoading is set inside the io coroutine and cleared on both outcomes.
        scope.launch(coroutineContextProvider.io) {
            mutableState.update { current ->
                current.copy(isLoading = true)
            }
            authentUseCase.requestLogin(AuthentUseCase.Workflow.Login, true).fold(
                onSuccess = {
                    mutableState.update { current -> current.copy(isLoading = false) }
                    withContext(coroutineContextProvider.main) {
                        navigation.onInfo(this@ProfileViewModel)
                    }
                },
                onFailure = { error ->
                    mutableState.update { it.copy(isLoading = false) }
                    if (error !is AlohomoraException.AuthorizationCanceled) {
                        mutableState.update { current ->
                            current.copy(
                                toastViewData = ProfileError.GenericError(error)
                            )
                        }
                        Logger.logError(tag, "error during authentication", error)
                    }
                },
            )
        }
    }

    private fun showLogoutConfirmation() {
        // The dialog stays in state until clearPendingAction clears it; confirmSignout does not
        // touch it.
        mutableState.update { current ->
            current.copy(dialogViewData = ProfileDialog.ConfirmLogout)
        }
    }

    override fun onItemSelected(data: ProfileMemberViewData) {
        // Passes only the member id and avatar colour from the selected row to navigation.
        navigation.onSelect(data.memberId, data.avatarColor, this)
    }

    override fun onClose() {
        navigation.onWarning(this)
    }

    override fun dismissError() {
        // Clears the toast set by a failed sign-in or sign-out.
        mutableState.update { current ->
            current.copy(toastViewData = null)
        }
    }

    override fun onScreenOpened() {
        navigation.onOpen(this)
    }

    override fun clearPendingAction() {
        // Clears only the dialog; toast and loading fields are left as they are.
        mutableState.update {
            it.copy(dialogViewData = null)
        }
    }
}
