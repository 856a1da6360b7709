/*
 * Builds and publishes the state of a service-selection screen from the user's profile and stored
 * statistics, and forwards navigation to a listener. The constructor reads the statistics once to
 * seed the state. It then subscribes to the statistics flow, whose values pass through MappedFlow
 * and become service lists that replace only the services part of the state. MappedFlow also
 * writes each value back into the statistics field before it builds its list.
 */
package app.service.viewmodel

import app.home2.HomeStateMapper
import app.repository.UserRepository
import app.service.ServiceListener
import app.service.state.Service
import app.service.state.ServiceViewState
import app.statistics.extensions.orDefault
import contracttype.ContractTypeResolver
import coroutines.CoroutineContextProvider
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import local2.StatisticsLocalDataSource

class ServiceViewModel(
    private val navigation: ServiceListener,
    profileRepository: UserRepository,
    homeViewStateMapper: HomeStateMapper,
    private val serviceDataFactory: ContractTypeResolver,
    private val statisticsLocalDataSource: StatisticsLocalDataSource,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : ServiceViewModelBase() {

    /**
     * Snapshot used only to seed mutableState and never updated afterwards, so read stateFlow for
     * the current value.
     */
    private val state: ServiceViewState
    private val mutableState: MutableStateFlow<ServiceViewState>
    override val stateFlow: StateFlow<ServiceViewState> get() = mutableState

    /**
     * Declared above init because init reads it; later values from observeStatistics overwrite it.
     */
    private var statistics: Statistics = statisticsLocalDataSource.getStatistics().orDefault()

    init {
        state = ServiceViewState(
            homeViewStateMapper.toUserViewState(profileRepository.getUser()),
            serviceDataFactory.getContractTypes(statistics)
        )
        mutableState = MutableStateFlow(state)

        // Each statistics emission replaces the services, while the user part keeps the value it
        // got at construction; flowOn runs the mapping and the update on the provided context, and
        // collection runs in scope.
        statisticsLocalDataSource.observeStatistics()
            .mapToServices()
            .onEach { services ->
                mutableState.update { it.copy(services = services) }
            }
            .flowOn(coroutineContextProvider.getCoroutineContext())
            .launchIn(scope)
    }

    override fun navigateBack() {
        navigation.onSourceChanged(this)
    }

    override fun openService(service: Service) {
        navigation.onServiceTypeSelected(service)
    }

    private fun Flow<Statistics?>.mapToServices(): Flow<List<Service>> {
        return MappedFlow(
            this@mapToServices,
            this@ServiceViewModel
        )
    }

    // Keeps the latest statistics on the view model and emits the services built from them.
    private class MappedFlow(
        private val flow: Flow<Statistics?>,
        private val viewModel: ServiceViewModel
    ) : Flow<List<Service>> {
        override suspend fun collect(collector: FlowCollector<List<Service>>) {
            flow.collect(MappedCollector(collector, viewModel))
        }

        private class MappedCollector(
            private val collector: FlowCollector<List<Service>>,
            private val viewModel: ServiceViewModel
        ) : FlowCollector<Statistics?> {
            override suspend fun emit(value: Statistics?) {
                // The field is set before the list is built, so after each emission the stored
                // statistics match the services just emitted.
                viewModel.statistics = value.orDefault()
                collector.emit(
                    viewModel.serviceDataFactory.getContractTypes(viewModel.statistics)
                )
            }
        }
    }
}
