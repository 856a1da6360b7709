/*
 * Builds a RenriLixFragment and the objects behind it, each wired by hand. SimulationState and
 * TelreRixRepository are turned into one quote state first. That state is shared by the step
 * mapper (the repository's local side), the flow builder and the step navigator. Network pieces
 * come from the simulations API on alohomoraClientHolder's transport. One CarSimulationUseCase
 * instance goes to the view model directly and also inside its exclusion use case.
 */
package app.disaster.di

import android.content.Context
import analytics.EventHandler
import app.renrilix.RenriLixRepositoryImpl
import app.renrilix.steps.RenriLixStepMapper
import app.device2.TelreRixRepository
import app.moto.usecase.CarExclusionUseCase
import app.moto.usecase.CarSimulationUseCase
import app.moto.usecase.FetchLastSimulationUseCase
import app.network.client.AlohomoraClientHolder
import app.offer.view.RenriLixViewModel
import app.offer.view.OfferListener
import app.prompt2.DialogPresenter
import app.quote.state.SimulationState
import app.quote.vehicle2.RenriLixFlowBuilder
import app.quote.vehicle2.RenriLixStateMapper
import app.quote.vehicle2.RenriLixStepNavigator
import app.quote9.RenriLixFragment
import app.repository.UserRepository
import app.simulation.CarSimulationRemoteDataSource
import api.SimulationsApi
import car.exclusion.remote.RenriLixExclusionRemoteDataSource
import car.quote.remote.RenriLixRemoteDataSource
import exclusion.SimulationRepository
import carsimulation.DisasterDataRepository
import app.car.CarRepository
import app.carlocal.CarLocalDataSource
import statistics2.StatisticsStore
import evdelor.RenriLixStepFactory

/**
 * It holds no fields, so every createDisasterScreen call builds a new set of repositories, use
 * cases and view model that no other screen shares.
 */
object DisasterScreenFactory {

    /**
     * It returns a CarExclusionUseCase, whatever its name says. The API reaches it through
     * RenriLixExclusionRemoteDataSource wrapped in a SimulationRepository, and the
     * simulationUseCase passed in is reused rather than rebuilt.
     */
    private fun createSimulationUseCase(
        api: SimulationsApi,
        simulationUseCase: CarSimulationUseCase
    ): CarExclusionUseCase {
        return CarExclusionUseCase(
            exclusionRepository = SimulationRepository(
                RenriLixExclusionRemoteDataSource(api)
            ),
            simulationUseCase = simulationUseCase
        )
    }

    /**
     * carLocalDataSource reaches DisasterDataRepository twice: once directly and once inside
     * CarRepository beside the statistics store. The api and profileRepository likewise feed both
     * the remote data source and FetchLastSimulationUseCase.
     */
    private fun createCarUseCase(
        carLocalDataSource: CarLocalDataSource,
        api: SimulationsApi,
        statisticsRepository: StatisticsStore,
        profileRepository: UserRepository
    ): CarSimulationUseCase {
        val carRepository = CarRepository(
            carLocalDataSource, statisticsRepository
        )

        // The same carRepository goes to both DisasterDataRepository and
        // FetchLastSimulationUseCase, so both read one car store. The home and motorbike stores are
        // passed as null.
        return CarSimulationUseCase(
            DisasterDataRepository(
                carLocalDataSource = carLocalDataSource,
                carRepository = carRepository,
                carSimulationRemoteDataSource = CarSimulationRemoteDataSource(
                    api = api,
                    profileRepository = profileRepository
                ),
                fetchLastSimulationUseCase = FetchLastSimulationUseCase(
                    profileRepository = profileRepository,
                    simulationsApi = api,
                    localCar = carRepository,
                    localHouse = null,
                    localMotorbike = null
                )
            )
        )
    }

    /**
     * listener may be null and is passed to the view model unchanged. context is used by the state
     * mapper, the remote data source, the step factory and the view model.
     */
    fun createDisasterScreen(
        status: SimulationState,
        dialog: DialogPresenter,
        listener: OfferListener?,
        tracker: EventHandler,
        context: Context,
        mobileHelper: TelreRixRepository,
        alohomoraClientHolder: AlohomoraClientHolder,
        profileRepository: UserRepository,
        carLocalDataSource: CarLocalDataSource,
        statisticsRepository: StatisticsStore
    ): RenriLixFragment {
        // This must come before everything that follows, because the step mapper, the flow builder
        // and the step navigator all take this one quoteState.
        val quoteState = RenriLixStateMapper(status, mobileHelper).buildState(context)
        val stepMapper = RenriLixStepMapper(quoteState)
        // The remote side talks to the simulations API with tracking. The local side is the step
        // mapper built over quoteState.
        val renriLixRepository = RenriLixRepositoryImpl(
            remote = RenriLixRemoteDataSource(
                context = context,
                tracker = tracker,
                api = alohomoraClientHolder.transport.simulationsApi(),
                profileRepository = profileRepository
            ),
            local = stepMapper
        )
        // simulationsApi() is called separately here, in the remote data source above and in
        // createSimulationUseCase below, once for each consumer.
        val carUseCase = createCarUseCase(
            carLocalDataSource = carLocalDataSource,
            api = alohomoraClientHolder.transport.simulationsApi(),
            statisticsRepository = statisticsRepository,
            profileRepository = profileRepository
        )
        // Despite its name, this holds the CarExclusionUseCase built from carUseCase. The view
        // model receives it as the exclusion use case.
        val carSimulationUseCase = createSimulationUseCase(
            alohomoraClientHolder.transport.simulationsApi(),
            carUseCase
        )

        val flowBuilder = RenriLixFlowBuilder(mobileHelper)
        // No impaired-risk steps are added before the declaration has been checked.
        val navigationHelper = flowBuilder.buildStepFlow(quoteState, ragAdditionalSteps = emptyList())

        // The navigator gets the same status given to the state mapper, the steps from the flow
        // builder's result, and quoteState as its storages.
        val stepNavigator = RenriLixStepNavigator(
            status = status,
            steps = navigationHelper.steps,
            storages = quoteState
        )

        // simulationUseCase and exclusionUseCase share the one carUseCase instance, because the
        // exclusion use case was built around it. The full flow builder result goes in as stack.
        val renriLixViewModel = RenriLixViewModel(
            context = context,
            repository = renriLixRepository,
            simulationUseCase = carUseCase,
            exclusionUseCase = carSimulationUseCase,
            stack = navigationHelper,
            stepResolver = stepNavigator,
            helperFactory = RenriLixStepFactory(context),
            mobileHelper = mobileHelper,
            tracker = tracker,
            listener = listener
        )

        // The fragment receives only the view model, the dialog presenter and the tracker; the
        // rest of the graph reaches it through the view model.
        return RenriLixFragment.create(
            renriLixViewModel,
            dialog,
            tracker
        )
    }
}
