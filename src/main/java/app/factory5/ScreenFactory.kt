/*
 * Builds the pre-login screen. create passes its repositories, use cases and helpers into a new
 * PreLoginViewModel, then wraps that view model in a PreLoginFragment together with the navigation
 * bar flag and the tracker. Each call makes a fresh view model and fragment, and this object keeps
 * no state between calls.
 */
package app.factory5

import analytics.EventHandler
import android.content.Context
import app.authent.login.AuthentUseCase
import app.bootstrap.AppBootstrap
import app.prelogin2.PreLoginViewModel
import app.repository.UserRepository as ProfileRepository
import app.lanrofen.callback.LanroFenCallback
import app.ui.prelogin.PreLoginFragment
import app.userkey.UserKeyHolder
import auth.usecase.CleanUserUseCase
import connectivity.ConnectivityLocalDataSource
import fr.melrovik.alohomora.ktor.client.core.Alohomora
import statistics2.StatisticsRepository

object ScreenFactory {
    
    fun create(
        context: Context,
        authentUseCase: AuthentUseCase,
        profileRepository: ProfileRepository,
        statisticsRepository: StatisticsRepository,
        connectivityLocalDataSource: ConnectivityLocalDataSource,
        alohomora: Alohomora,
        cleanUserUseCase: CleanUserUseCase,
        clockHelper: AppBootstrap,
        userMode: UserKeyHolder,
        showNavigationBar: Boolean,
        navigation: LanroFenCallback,
        tracker: EventHandler
    ): PreLoginFragment {
        // showNavigationBar and tracker are not given to the view model; they reach only the
        // fragment.
        val viewModel = PreLoginViewModel(
            context = context,
            authentUseCase = authentUseCase,
            profileRepository = profileRepository,
            statisticsRepository = statisticsRepository,
            connectivityLocalDataSource = connectivityLocalDataSource,
            navigation = navigation,
            alohomora = alohomora,
            cleanUserUseCase = cleanUserUseCase,
            clockHelper = clockHelper,
            userMode = userMode
        )
        
        return PreLoginFragment.create(viewModel, showNavigationBar, tracker)
    }
}
