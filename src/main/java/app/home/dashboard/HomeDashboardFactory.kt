/*
 * Assembles the chat dashboard screen from outside dependencies. The authenticated API is wrapped
 * in a remote data source and then a repository. That repository, plus the profile, navigation,
 * environment, statistics and tracker dependencies, go into a view model, which the fragment is
 * created from. Every call builds a fresh chain of instances, and nothing is kept between calls.
 */
package app.home.dashboard

import analytics.EventHandler
import api.AuthentifiedCustomersApi
import app.chat.brarerix.BrarerixFragment
import app.chat.brarerix2.BrarerixRemoteDataSource
import app.chat.brarerix2.BrarerixRepository
import app.chat.brarerix3.ChatNavigation
import app.chat.brarerix3.BrarerixViewModel
import app.repository.UserRepository
import environment2.EnvironmentConfig
import statistics2.StatisticsRepository

object HomeDashboardFactory {

    fun createDashboard(
        api: AuthentifiedCustomersApi,
        profileRepository: UserRepository,
        navigation: ChatNavigation,
        tracker: EventHandler,
        environmentConfig: EnvironmentConfig,
        statisticsRepository: StatisticsRepository
    ): BrarerixFragment {
        // The data source only wraps the given API, so it makes requests as whichever customer
        // that API is authenticated for.
        val dataSource = BrarerixRemoteDataSource(api)
        val repository = BrarerixRepository(dataSource)
        // enableCloseButton is always true for this dashboard. The tracker goes to both the view model and
        // the fragment.
        val viewModel = BrarerixViewModel(
            repository = repository,
            profileRepository = profileRepository,
            navigation = navigation,
            enableCloseButton = true,
            environmentConfig = environmentConfig,
            statisticsRepository = statisticsRepository,
            tracker = tracker,
        )
        // The fragment gets the same view model instance built above, so its state lives with this
        // fragment.
        return BrarerixFragment.create(viewModel, tracker)
    }
}
