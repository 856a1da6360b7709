/*
 * Decides where the app goes after the splash screen. It first runs the remote config action and
 * asks the availability checker for a status, and returns a blocking route if the status calls for
 * one. Otherwise it runs the connect use case through retryCoroutine, then maps the outcome to a
 * route: success gives Home, and each known connect failure gives its own route. For a missing
 * user, the stored flag picks between Authentication and Landing.
 */
package app.landing.splash

import app.async.task.SuspendAction
import app.routing.AppRoute
import app.settings3.UserPreferences
import app.splash.connect.ConnectUseCase
import app.splash.connect.SplashConnectUseCase
import app.text2.retryCoroutine
import app.update.AvailabilityUpdateChecker
import app.update.AvailabilityUpdateChecker.AvailabilityStatus

class SplashUseCase(
    private val remoteConfig: SuspendAction,
    private val versionAvailabilityResolver: AvailabilityUpdateChecker,
    private val splashConnectUseCase: ConnectUseCase,
    private val appPreferencesLocalDataSource: UserPreferences
) {

    /**
     * Returns null for Normal and Update so that execute goes on to connect. Only the
     * blocked-version and services-unavailable statuses stop the flow here.
     */
    private suspend fun checkForUnavailableRemoteServicesOrVersion(): AppRoute? {
        // Runs the remote config action before the status is read.
        remoteConfig.execute()
        return when (versionAvailabilityResolver.getStatus()) {
            AvailabilityStatus.BlockedVersion -> AppRoute.BlockedVersion
            AvailabilityStatus.ServicesUnavailable -> AppRoute.ServicesUnavailable
            AvailabilityStatus.Normal, AvailabilityStatus.Update -> null
        }
    }

    private suspend fun connect() = splashConnectUseCase.execute()

    suspend fun execute(): AppRoute {
        // Check that our remote services are available and the user is using an
        // app version that is not blocked.
        checkForUnavailableRemoteServicesOrVersion()?.let { route -> return route }
        // Retry connecting, except for specific failures.
        return retryCoroutine(3, 2000L, { error ->
            error !is SplashConnectUseCase.ConnectException.NoUser
                    && error !is SplashConnectUseCase.ConnectException.AutoConnectUnavailable
                    && error !is SplashConnectUseCase.ConnectException.WrongCredentials
        }) { connect() }
            .exceptionOrNull()
            .let { error ->
                when {
                    // A null exception means a connect attempt succeeded.
                    error == null -> AppRoute.Home
                    // Handles every failure other than NoUser. The two excluded failures send the
                    // user to Authentication, and any other error, including one left after the
                    // retries run out, gives ServicesUnavailable.
                    error !is SplashConnectUseCase.ConnectException.NoUser ->
                        when (error) {
                            is SplashConnectUseCase.ConnectException.AutoConnectUnavailable,
                            is SplashConnectUseCase.ConnectException.WrongCredentials ->
                                AppRoute.Authentication

                            else -> AppRoute.ServicesUnavailable
                        }

                    // Reached only for NoUser. Comparing with true makes a null flag count as
                    // false, so it routes to Landing.
                    appPreferencesLocalDataSource.hasBeenBradaRoAlreadyAccessed == true ->
                        AppRoute.Authentication

                    else -> AppRoute.Landing
                }
            }
    }

}
