/*
 * Builds the service screen in one call. A ContractTypeResolver picks which services to list, a
 * HomeStateMapper shapes the view state, and both go into a ServiceViewModel that is handed with
 * the tracker to ServiceFragment.newInstance. The same profile repository is shared by the
 * resolver and the view model.
 */
package contracttype

import android.content.Context
import app.analytics.GlobalTracker
import app.home2.HomeStateMapper
import app.repository.UserRepository
import app.service.ServiceListener
import app.service.view.ServiceFragment
import app.service.viewmodel.ServiceViewModel
import local2.ContractLocalDataSource
import local2.StatisticsLocalDataSource2

object ContractTypeModule {
    /**
     * A new resolver, mapper and view model are created on every call, and the object keeps no
     * state between calls.
     */
    fun createScreen(
        context: Context,
        profileRepository: UserRepository,
        statisticsLocalDataSource: StatisticsLocalDataSource2,
        contractsLocalDataSource: ContractLocalDataSource,
        navigation: ServiceListener,
        tracker: GlobalTracker
    ): ServiceFragment {
        val contractTypeResolver = ContractTypeResolver(
            profileRepository = profileRepository,
            contractsLocalDataSource = contractsLocalDataSource,
        )
        val stateMapper = HomeStateMapper(context = context)
        return ServiceFragment.newInstance(
            viewModel = ServiceViewModel(
                navigation = navigation,
                profileRepository = profileRepository,
                homeViewStateMapper = stateMapper,
                serviceDataFactory = contractTypeResolver,
                statisticsLocalDataSource = statisticsLocalDataSource
            ),
            tracker = tracker
        )
    }
}
