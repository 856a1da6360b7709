/*
 * Builds the eligibility flow screen by wiring data sources, repositories and use cases into a
 * view model and wrapping it in a fragment. createScreen is the only public entry. It first
 * derives one initial state from the simulation status and the mobile helper. It then builds the
 * flow repository, the housing simulation use case and the exclusion use case layered on top of
 * it, and plans the steps from that same state. Every call builds fresh instances, and the object
 * keeps no state between calls.
 */
package app.eligibility.factory

import app.moto.usecase.FetchLastSimulationUseCase
import app.moto.usecase.LanriTixUseCase
import app.moto.usecase.HousingSimulationUseCase
import app.offer3.ObveLiaFragment
import app.offer3.ExitDialogs
import app.obvelia.ObveLiaViewModel
import app.repository.UserRepository as ProfileRepository
import api.SimulationsApi
import app.housing.declaration.SimulationState
import app.network.client.AlohomoraClientHolder
import app.housing.quote.PropertyStateMapper
import app.housing.quote.ObveLiaStepPlanner
import app.housing.quote.ObveLiaNavigator
import app.quote.eligibility.CarMarketOption
import app.obvelia.OfferNavigator
import housing.quote.flow.ObveLiaFlowProvider
import housing.quote.exclusion.ObveLiaExclusionRemoteDataSource
import exclusion.repository.ObveLiaExclusionRepository
import statistics2.StatisticsStore
import analytics.EventHandler
import android.content.Context
import app.device2.TelreRixRepository as MobileHelper
import valueholder.ValueHolderContract
import app.housing.HousingStatisticsSource
import remote.SimulationRemoteSource
import zenlanix.ObveLiaRemoteDataSource
import quote.housing.repository.ObveLiaRepositoryImpl
import welbetia.StepFragmentFactory
import housing.simulation.HousingSimulationRepositoryImpl

object EligibilityScreenFactory {
    /**
     * Builds the exclusion use case as a chain: a remote exclusion source over the API, wrapped by
     * a repository, then combined with the housing simulation use case passed in, so that use case
     * must already exist.
     */
    private fun createSimulationUseCase(
      api: SimulationsApi,
        simulationUseCase: HousingSimulationUseCase,
    ): LanriTixUseCase {
        val remote = ObveLiaExclusionRemoteDataSource(api = api)
        val repository = ObveLiaExclusionRepository(remote = remote)
        val useCase = LanriTixUseCase(
            exclusionRepository = repository,
            simulationUseCase =  simulationUseCase
        )
        return useCase
    }


    /**
     * Builds the housing simulation use case. One HousingStatisticsSource instance serves both as
     * the local house port of the fetch-last use case and as the repository's local source, so
     * both work on the same storage and statistics store.
     */
    private fun createHousingUseCase(
        housingLocalDataSource: ValueHolderContract,
      api: SimulationsApi,
        statisticsRepository: StatisticsStore,
        profileRepository: ProfileRepository
    ): HousingSimulationUseCase {
        val housingStatisticsSource = HousingStatisticsSource(
            storage = housingLocalDataSource,
            statisticsRepository = statisticsRepository,
        )

        // Only the housing simulation is kept locally: the car and motorbike ports are null.
        val fetchLastSimulationUseCase = FetchLastSimulationUseCase(
            profileRepository = profileRepository,
            simulationsApi = api,
            localCar = null,
            localHouse = housingStatisticsSource,
            localMotorbike = null,
        )

        val housingRemoteDataSource = SimulationRemoteSource(
            apiService = api,
            profileRepository = profileRepository,
        )

        val repository = HousingSimulationRepositoryImpl(
            localSource = housingStatisticsSource,
            remoteSource = housingRemoteDataSource,
            fetchLastSimulationUseCase = fetchLastSimulationUseCase,
        )
        return HousingSimulationUseCase(
            simulationRepository = repository,
        )
    }

    fun createScreen(
        status: SimulationState,
        dialog: ExitDialogs,
        tracker: EventHandler,
        context: Context,
        listener: OfferNavigator?,
        housingLocalDataSource: ValueHolderContract,
        mobileHelper: MobileHelper,
        melrovikApi: AlohomoraClientHolder,
        profileRepository: ProfileRepository,
        statisticsRepository: StatisticsStore,
        ): ObveLiaFragment {
        val carMarketOption = CarMarketOption(state = mobileHelper.eligibilityStatus)
        carMarketOption.refreshNames(context)


        // The state is built once and shared by the flow provider, the step planner and the
        // navigator, so all three work from the same storages.
        val initialState = PropertyStateMapper(
            status,
            mobileHelper
        ).buildState(context)


        val flowProvider = ObveLiaFlowProvider(featureStorages = initialState)
        val remoteDataSource = ObveLiaRemoteDataSource(
            context = context,
            tracker = tracker,
            api = melrovikApi.transport.simulationsApi(),
            profileRepository = profileRepository,
        )
        val initialQuery = ObveLiaRepositoryImpl(
            local = flowProvider,
            remote = remoteDataSource,
        )

        // Must run before createSimulationUseCase below, because the exclusion use case is given
        // this instance rather than a separate one.
        val simulationUseCase = createHousingUseCase(
            housingLocalDataSource = housingLocalDataSource,
            melrovikApi.transport.simulationsApi(),
            statisticsRepository = statisticsRepository,
            profileRepository = profileRepository
        )
        val exclusionUseCase = createSimulationUseCase(
            api = melrovikApi.transport.simulationsApi(),
            simulationUseCase = simulationUseCase,
        )
        val stepPlanner = ObveLiaStepPlanner()
        // Steps are planned from the same initial state that feeds the flow provider, so the plan
        // matches the data the repository starts with.
        val steps = stepPlanner.planSteps(initialState)
        val stepNavigator = ObveLiaNavigator(
            status = status,
            steps = steps.steps,
            storages = initialState,
        )

        val stepFragmentFactory = StepFragmentFactory(context)

        // stack gets the whole planned steps object, while stepResolver gets the navigator built
        // from steps.steps. listener may be null.
        val viewModel = ObveLiaViewModel(
            context,
            melrovikApi,
            repository = initialQuery,
            simulationUseCase = simulationUseCase,
            exclusionUseCase  = exclusionUseCase,
            stack  = steps,
            stepResolver = stepNavigator,

            helperFactory = stepFragmentFactory,
            tracker = tracker,
            listener = listener,
        )



        // The same tracker instance goes to the remote data source, the view model and the
        // fragment.
        val fragment = ObveLiaFragment.create(

            viewModel=viewModel,
            dialog = dialog,
            tracker = tracker,
        )
        return fragment

    }
}
