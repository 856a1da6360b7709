/*
 * Backs a debug screen. It keeps one DebugViewData state, built by SessionStateFactory from a
 * user, the network usage read from globalMonitor and the two display flags, and rebuilds that
 * state whenever the profile repository emits a new user. Most actions are passed to the
 * NavigationListener. forceLogout first clears user data, rights, flags and the Alohomora session
 * on a background dispatcher, then notifies navigation. forceCrash throws one of two errors,
 * chosen by crash consent.
 */
package app.views.debug2

import androidx.lifecycle.asFlow
import coroutines.CoroutineContextProvider
import app.debug.DebugViewData
import app.logging.Logger
import app.monitor.GlobalMonitor
import app.navigation13.NavigationListener
import app.repository.UserRepository as ProfileRepository
import app.session.SessionStateFactory
import app.settings3.UserPreferences
import app.userkey.UserKeyHolder
import auth.usecase.CleanUserUseCase
import consent2.ConsentType
import fr.melrovik.alohomora.ktor.client.core.Alohomora
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DebugViewModel(
    displayDemoItem: Boolean = false,
    displayEnvItem: Boolean = false,
    private val navigation: NavigationListener,
    profileRepository: ProfileRepository,
    private val alohomora: Alohomora,
    private val userMode: UserKeyHolder,
    private val appPreferences: UserPreferences,
    private val cleanUserUseCase: CleanUserUseCase,
    private val globalMonitor: GlobalMonitor,
    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider()
) : DebugViewModelBase() {

    /**
     * Seeded from getUser() at construction, so observeUiState has a value before the observation
     * in init delivers anything.
     */
    private val uiState = MutableStateFlow(
        SessionStateFactory.createSessionState(
            profileRepository.getUser(),
            globalMonitor.getNetworkUsage(),
            displayDemoItem,
            displayEnvItem
        )
    )

    override fun observeUiState(): StateFlow<DebugViewData> = uiState

    init {
        // onEach sits upstream of flowOn, so each state rebuild runs on the background dispatcher.
        // The collection lives in the base class's scope.
        profileRepository
            .observeUser()
            .asFlow()
            .onEach { freshUser ->
                uiState.update {
                    // The previous state is ignored and replaced whole. Network usage is read
                    // again only here and at construction, so it refreshes only when a new user
                    // arrives.
                    SessionStateFactory.createSessionState(
                        freshUser,
                        globalMonitor.getNetworkUsage(),
                        displayDemoItem,
                        displayEnvItem
                    )
                }
            }
            .flowOn(coroutineDispatcher.background())
            .launchIn(scope)
    }

    override fun navigateToLogin() {
        navigation.onPause(this)
    }

    override fun navigateToDebugMenu() {
        navigation.onDestroy(this)
    }

    override fun forceLogout() {
        // The steps run in order in one coroutine, each after the previous returns. If one throws,
        // the later steps and the navigation call are skipped.
        scope.launch(coroutineDispatcher.background()) {
            cleanUserUseCase.cleanUser(fromAnonymousUser = false)
            userMode.resetToRightless()
            appPreferences.clearUserFlags()
            alohomora.logout(forceLogout = true)

            // A bare this inside launch would be the CoroutineScope receiver, so the outer
            // instance is named explicitly.
            navigation.onDetach(this@DebugViewModel)
        }
    }

    override fun forceCrash() {
        val hasCrashConsent = appPreferences.hasConsent(ConsentType.Crash)
        Logger.logDebug(TAG, "User request crash with consent: $hasCrashConsent")
        // error() throws an IllegalStateException whose message is the object's toString, which is
        // its class name plus its text. The exception objects below are never thrown themselves.
        if (hasCrashConsent) {
            error(CrashWithConsentException)
        } else {
            error(CrashWithoutConsentException)
        }
    }

    override fun openSupport() {
        navigation.onResume(this)
    }

    override fun openDebugTools() {
        navigation.onAttach(this)
    }

    /**
     * Singletons used here only as message arguments to error(), so the crash message shows which
     * consent branch was taken.
     */
    object CrashWithConsentException : Exception("Forced crash with user consent activated")
    object CrashWithoutConsentException : Exception("Forced crash without user consent activated")

    companion object {
        /**
         * The simple class name, "DebugViewModel", is the log tag for forceCrash.
         */
        private val TAG = DebugViewModel::class.java.simpleName
    }
}
