/*
 * Drives the pre-login screen by keeping one PreLoginViewState in a MutableStateFlow and
 * rebuilding its connection header from the stored user, the statistics and the network state. A
 * connectivity flow, collected from init, refreshes the header whenever network availability
 * changes. Login and the additional action first check that the bootstrap clock is ready; if it is
 * not, they only raise the clock warning. Authentication runs on the background dispatcher and
 * sets the loading flag. On success it notifies navigation from the main dispatcher, and on
 * failure it clears loading and records any error other than a cancelled authorization.
 */
package app.prelogin2

import android.content.Context
import androidx.lifecycle.asFlow
import app.authent.login.AuthentUseCase
import app.statistics.extensions.orDefault
import app.prelogin.PreLoginViewData.ConnectionState
import app.prelogin.PreLoginViewState
import app.repository.UserRepository as ProfileRepository
import app.lanrofen.callback.LanroFenCallback
import app.bootstrap.AppBootstrap
import app.userkey.UserKeyHolder
import auth.usecase.CleanUserUseCase
import connectivity.ConnectivityLocalDataSource
import fr.melrovik.alohomora.ktor.client.core.Alohomora
import fr.melrovik.alohomora.ktor.client.core.AlohomoraException
import fr.melrovik.app.data.source.profile.FirstLeoUser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import coroutines.CoroutineContextProvider
import statistics2.StatisticsRepository
import user.mapping.ConnectionHeaderMapper

class PreLoginViewModel(
    private val context: Context,
    private val authentUseCase: AuthentUseCase,
    private val profileRepository: ProfileRepository,
    private val statisticsRepository: StatisticsRepository,
    private val connectivityLocalDataSource: ConnectivityLocalDataSource,
    private val navigation: LanroFenCallback,
    private val alohomora: Alohomora,
    private val cleanUserUseCase: CleanUserUseCase,
    private val clockHelper: AppBootstrap,
    private val userMode: UserKeyHolder,
    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider()
) : PreLoginBaseViewModel() {
    companion object {
        private val TAG = PreLoginViewModel::class.java.simpleName
    }

    /**
     * This is read again on every header rebuild, so a user cleared after construction shows up in
     * the next header. It may return null.
     */
    private fun fetchCurrentUser(): FirstLeoUser? {
        return profileRepository.getUser()
    }

    /**
     * This is built during construction, before init runs, from synchronous reads of the
     * repositories and the current network availability.
     */
    private val initialState = PreLoginViewState(
        viewData = ConnectionHeaderMapper.createHeader(
            context,
            user = fetchCurrentUser(),
            statistics = statisticsRepository.get().orDefault(),
            hasConnection = connectivityLocalDataSource.isNetworkAvailable(),
        ),
        isLoading = false,
    )

    private val stateFlow = MutableStateFlow(initialState)
    /**
     * Turns the network-availability LiveData into a StateFlow that starts eagerly in scope. The
     * initial value is read synchronously, so collectors see a value before the first emission.
     */
    private val connectivityState = connectivityLocalDataSource.networkAvailableFlow().asFlow()
        .stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = connectivityLocalDataSource.isNetworkAvailable()
        )

    override val state: StateFlow<PreLoginViewState>
        get() = stateFlow

    init {
        scope.launch(coroutineDispatcher.dispatcher()) {
            // Each distinct connectivity value, including the initial one, rebuilds the header.
            // StateFlow drops equal consecutive values, so for example true followed by true
            // causes a single rebuild.
            connectivityState.collect { isConnected ->
                stateFlow.update { currentState ->
                    currentState.copy(
                        viewData = ConnectionHeaderMapper.createHeader(
                            context,
                            fetchCurrentUser(),
                            statisticsRepository.get().orDefault(),
                            isConnected,
                        )
                    )
                }
            }
        }
    }

    private fun launchAuthent(context: Context, workflow: AuthentUseCase.Workflow) {
        scope.launch(coroutineDispatcher.dispatcher()) {
            stateFlow.update(function = { it.copy(isLoading = true) })
            // The online flag passed to requestLogin comes from the header's connection state, not
            // from a fresh network check. The when covers both states.
            val isConnected = when (stateFlow.value.viewData.state) {
                ConnectionState.Connected -> true
                ConnectionState.Disconnected -> false
            }
            authentUseCase.requestLogin(workflow, true, isConnected)
                .onSuccess {
                    // Navigation is notified on the main dispatcher, while authentication itself
                    // ran on the background one.
                    scope.launch(coroutineDispatcher.mainDispatcher()) {
                        navigation.onItemAdded(this@PreLoginViewModel)
                    }
                }
                .onFailure { throwable ->
                    stateFlow.update(function = { it.copy(isLoading = false) })
                    // A cancelled authorization only clears loading and leaves error untouched, so
                    // backing out shows no error.
                    if (throwable !is AlohomoraException.AuthorizationCanceled) {
                        stateFlow.update(function = { it.copy(error = throwable) })
                    }
                }
        }
    }

    override fun onAdditionalActionRequested() {
        // If the clock is not ready, only the warning flag is set and nothing else starts.
        // stopLoading clears that flag later.
        if (!clockHelper.isReady()) {
            stateFlow.update(function = { state ->
                state.copy(displayClockNotSynchronized = true)
            })
        } else {
            when (stateFlow.value.viewData.state) {
                // When online, the additional action clears the local session. The header is
                // rebuilt only after logout, the reset to rightless and user cleaning, so that it
                // reads the cleared user.
                ConnectionState.Connected -> {
                    scope.launch(coroutineDispatcher.dispatcher()) {
                        //clear all local data
                        alohomora.logout(forceLogout = true)
                        userMode.resetToRightless()
                        cleanUserUseCase.cleanUser(false)
                        stateFlow.update(function = { state ->
                            state.copy(
                                viewData = ConnectionHeaderMapper.createHeader(
                                    context,
                                    fetchCurrentUser(),
                                    statisticsRepository.get().orDefault(),
                                    connectivityLocalDataSource.isNetworkAvailable()
                                )
                            )
                        })
                    }
                }

                // When offline, the same action starts the Registration workflow instead.
                ConnectionState.Disconnected -> launchAuthent(
                    context,
                    AuthentUseCase.Workflow.Registration
                )
            }
        }
    }

    override fun onEnter() {
        // This instance reports itself to the navigation callback; onExit and onCleared send the
        // matching updated and removed notifications.
        navigation.onItemSelected(this)
    }

    override fun onExit() {
        navigation.onItemUpdated(this)
    }

    /**
     * Clears the loading flag and the clock warning flag.
     */
    override fun stopLoading() {
        stateFlow.update(function = { state ->
            state.copy(isLoading = false, displayClockNotSynchronized = false)
        })
    }

    override fun dismissError() {
        // Only the error is cleared; the loading and clock-warning flags keep their values.
        stateFlow.update(function = { state -> state.copy(error = null) })
    }

    override fun onLoginClicked() {
        // This uses the same clock gate as the additional action before starting the Login
        // workflow.
        if (!clockHelper.isReady()) {
            stateFlow.update(function = { state ->
                state.copy(displayClockNotSynchronized = true)
            })
        } else {
            launchAuthent(context, AuthentUseCase.Workflow.Login)
        }
    }

    override fun onCleared() {
        navigation.onItemRemoved(this)
    }
}
