/*
 * Builds the environment-selection screen. A LocalEnvironmentRepository wraps the environment data
 * source, and the view model combines it with the user-cleaning use case and the optional
 * navigation listener. The fragment also gets the navigation options and the tracker.
 */
package di.environment

import analytics.EventHandler
import app.document.navigation.NavigationListener
import app.environment.EnvironmentFragment
import app.environment.repository.LocalEnvironmentRepository
import app.environment2.EnvironmentViewModel
import auth.usecase.CleanUserUseCase
import environment2.EnvironmentLocalDataSource

object SettingsFactory {

    fun createSettingsPresenter(
        environmentTypeLocalDataSource: EnvironmentLocalDataSource,
        cleanUserUseCase: CleanUserUseCase,
        navigation: NavigationListener?,
        navigationOptions: EnvironmentFragment.NavigationOptions,
        tracker: EventHandler,
    ): EnvironmentFragment {

        // A new repository and view model are made on each call, so fragments do not share state
        // through this factory.
        val repository = LocalEnvironmentRepository(environmentTypeLocalDataSource)
        val viewModel = EnvironmentViewModel(
            repository,
            cleanUserUseCase,
            navigation,
        )

        return EnvironmentFragment.newInstance(
            viewModel,
            navigationOptions,
            tracker,
        )
    }
}
