/*
 * Builds the splash screen. It creates a SplashViewModel from the use case and action handler,
 * then passes it with the tracker to SplashFragment.create, and callers write
 * SplashViewModelFactory(...) through invoke.
 */
package app.splash2

import analytics.EventHandler
import app.actions4.ActionHandler
import app.landing.splash.SplashUseCase
import app.splash3.SplashFragment
import app.splash4.SplashViewModel

object SplashViewModelFactory {
    operator fun invoke(
        splashUseCase: SplashUseCase,
        navigation: ActionHandler,
        tracker: EventHandler
    ): SplashFragment {
        val viewModel = SplashViewModel(splashUseCase, navigation)
        return SplashFragment.create(viewModel, tracker)
    }
}
