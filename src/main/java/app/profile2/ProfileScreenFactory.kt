/*
 * Builds a profile screen by wiring its dependencies in a fixed order. Remote and local profile
 * data sources feed a page repository, the repository feeds a ProfileViewModel, and that view
 * model is handed to the ProfileFragment it returns. The caller supplies the shared services:
 * database, client, use cases, repositories, navigation and tracker.
 */
package app.profile2

import fr.melrovik.alohomora.ktor.client.core.Alohomora
import analytics.EventHandler
import app.actions.OrderActionListener
import app.authent.login.AuthentUseCase
import app.database.AppDatabase
import app.profile.ui.ProfileFragment
import profile.viewmodel.ProfileViewModel
import app.profile5.ProfileLocalDataSource
import app.profile5.ProfilePageRepository
import app.profile5.ProfileRemoteDataSource
import app.repository.UserRepository as ProfileRepository
import app.userkey.UserKeyHolder
import auth.usecase.CleanUserUseCase
import local2.ContractLocalDataSource
import statistics2.StatisticsStore

object ProfileScreenFactory {
    fun createProfileModule(
        userMode: UserKeyHolder,
        appDatabase: AppDatabase,
        alohomora: Alohomora,
        cleanUserUseCase: CleanUserUseCase,
        authentUseCase: AuthentUseCase,
        profileRepository: ProfileRepository,
        statisticsRepository: StatisticsStore,
        contractLocalDataSource: ContractLocalDataSource,
        navigation: OrderActionListener,
        tracker: EventHandler
    ): ProfileFragment {
        val profileRemoteDataSource = ProfileRemoteDataSource(alohomora, tracker)
        val profileLocalDataSource = ProfileLocalDataSource(appDatabase)
        // The page repository needs both data sources, the clean-user use case, the contract local
        // source and the user key holder. It must be built before the view model, which takes it
        // as a constructor argument.
        val profilePageRepository = ProfilePageRepository(
            profileRemoteDataSource,
            profileLocalDataSource,
            cleanUserUseCase,
            contractLocalDataSource,
            userMode
        )
        // isDev is fixed to false here. The tracker still reaches the remote data source and
        // the fragment.
        val profileViewModel = ProfileViewModel(
            userMode,
            profileRepository,
            statisticsRepository,
            profilePageRepository,
            navigation,
            authentUseCase,
            isDev = false
        )

        // Each call builds a new set of data sources, repository and view model. The object keeps
        // none of them, so two calls produce two independent screens.
        return ProfileFragment.create(
            viewModel = profileViewModel,
            tracker
        )
    }
}
