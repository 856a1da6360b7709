package app.splash4

import android.content.Context
import app.actions4.ActionHandler
import app.landing.splash.SplashUseCase
import app.routing.AppRoute
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

/**
 * Runs the startup checks of the splash use case and, once the animation has played, hands the
 * route they lead to to the navigation.
 */
class SplashViewModel(
    private val splashUseCase: SplashUseCase,
    private val navigation: ActionHandler
) : BaseViewModel() {

    private val route = CompletableDeferred<AppRoute>()

    override fun launchSetup(context: Context) {
        scope.launch { route.complete(splashUseCase.execute()) }
    }

    override fun onResume() {
        scope.launch { navigation.dispatch(route.await(), this@SplashViewModel) }
    }
}
