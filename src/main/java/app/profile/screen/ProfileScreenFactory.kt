/*
 * Builds the profile screen as a copyable-info fragment driven by a debug view model. Every
 * dependency except canBack is passed straight into the view model. canBack goes only to the
 * fragment's create call.
 */
package app.profile.screen

import app.info2.CopyableInfoFragment
import app.monitor.GlobalMonitor
import app.navigation13.NavigationListener
import app.repository.UserRepository
import app.settings3.UserPreferences
import app.userkey.UserKeyHolder
import app.views.debug2.DebugViewModel
import auth.usecase.CleanUserUseCase
import fr.melrovik.alohomora.ktor.client.core.Alohomora

object ProfileScreenFactory {

    fun createProfileScreen(
        navigation: NavigationListener,
        profileRepository: UserRepository,
        alohomora: Alohomora,
        userMode: UserKeyHolder,
        appPreferences: UserPreferences,
        cleanUserUseCase: CleanUserUseCase,
        globalMonitor: GlobalMonitor,
        canBack: Boolean
    ): CopyableInfoFragment {
        // The view model is constructed inline, so each call yields a screen with its own view
        // model rather than a shared one.
        return CopyableInfoFragment.create(
            viewModel = DebugViewModel(
                navigation = navigation,
                profileRepository = profileRepository,
                alohomora = alohomora,
                userMode = userMode,
                appPreferences = appPreferences,
                cleanUserUseCase = cleanUserUseCase,
                globalMonitor = globalMonitor
            ),
            canBack = canBack
        )
    }
}
