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
import helper.MobileHelper
import holder.ValueHolderContract
import stats.HousingStatisticsSource
import remote.SimulationRemoteSource
import zenlanix.ObveLiaRemoteDataSource
import quote.housing.repository.ObveLiaRepositoryImpl
import welbetia.StepFragmentFactory
import housing.simulation.HousingSimulationRepositoryImpl

/**
 * Builds the housing quote screen by wiring data sources, use cases and the view model by hand.
 * Each call creates new instances, and nothing is shared between screens.
 */
object EligibilityScreenFactory {
    /**
     * The exclusion use case is given an existing simulation use case, so createHousingUseCase has
     * to run first.
     */
    private fun createSimulationUseCase(
      api: SimulationsApi,
        simulationUseCase: HousingSimulationUseCase,
    ): LanriTixUseCase {
        val remote = ObveLiaExclusionRemoteDataSource(api = api)
        val repository = ObveLiaExclusionRepository(dataSource = remote)
        val useCase = LanriTixUseCase(
            repository = repository,
            useCase =  simulationUseCase
        )
        return useCase
    }


    private fun createHousingUseCase(
        housingLocalDataSource: ValueHolderContract,
      api: SimulationsApi,
        statisticsRepository: StatisticsStore,
        profileRepository: ProfileRepository
    ): HousingSimulationUseCase {
        // One HousingStatisticsSource is the local source for both the last-simulation fetch and
        // the simulation repository.
        val housingStatisticsSource = HousingStatisticsSource(
            housingLocalDataSource = housingLocalDataSource,
            statisticsRepository = statisticsRepository,
        )

        // The third and fifth arguments are passed as null by position, so their order must match
        // the constructor.
        val fetchLastSimulationUseCase = FetchLastSimulationUseCase(
            profileRepository = profileRepository,
            housingApiService = api,
            null,
            housingLocalDataSource = housingStatisticsSource,
            null,
        )

        val housingRemoteDataSource = SimulationRemoteSource(
            apiService = api,
            profileRepository = profileRepository,
        )

        val repository = HousingSimulationRepositoryImpl(
            householdLocalDataSource = housingStatisticsSource,
            householdRemoteDataSource = housingRemoteDataSource,
            fetchLastSimulationUseCase = fetchLastSimulationUseCase,
        )
        return HousingSimulationUseCase(
            repository = repository,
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
        val carMarketOption = CarMarketOption(type = mobileHelper.getEligibilityStatus())
        carMarketOption.refreshNames(context)


        // initialState feeds the flow provider, the step planner and the navigator, so all three
        // start from the same state.
        val initialState = PropertyStateMapper(
            status,
            mobileHelper
        ).buildState(context)


        val flowProvider = ObveLiaFlowProvider(initialState = initialState)
        val remoteDataSource = ObveLiaRemoteDataSource(
            context = context,
            tracker = tracker,
            localDataSource = melrovikApi.transport.simulationsApi(),
            profileRepository = profileRepository,
        )
        val initialQuery = ObveLiaRepositoryImpl(
            flowProvider = flowProvider,
            remoteDataSource = remoteDataSource,
        )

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
        val steps = stepPlanner.planSteps(initialState)
        val stepNavigator = ObveLiaNavigator(
            steps = steps.steps,
            initialState = initialState,
            analysisStatus = status
        )

        val stepFragmentFactory = StepFragmentFactory(context)

        // stepNavigator gets the whole planned steps object, while navigator gets the navigator
        // built from steps.steps. listener may be null and is passed on as offerNavigator.
        val viewModel = ObveLiaViewModel(
            context,
            melrovikApi,
            quoteRepository = initialQuery,
            simulationUseCase = simulationUseCase,
            exclusionUseCase  = exclusionUseCase,
            stepNavigator  = steps,
            navigator= stepNavigator,

            stepFragmentFactory = stepFragmentFactory,
            magicFirst = tracker,
            offerNavigator = listener,
        )



        // The fragment gets the same tracker instance as the view model and the remote data
        // source.
        val fragment = ObveLiaFragment.create(

            viewModel=viewModel,
            dialogs = dialog,
            tracker = tracker,
        )
        return fragment

    }
}
