/*
 * Assembles a GarneMexFragment and everything its view model needs from a simulation state and
 * shared services. createFragment first turns the state into storages for a repository. It then
 * builds a simulation use case and an exclusion use case that wraps it. Next it sets up the step
 * flow and moves it to the step resolved for the state. Finally it hands all of these to the view
 * model and the fragment. The two private builders are called only from createFragment, and the
 * exclusion builder needs the simulation use case, so they must run in that order.
 */
package garnemex

import android.content.Context
import analytics.EventHandler
import app.moto.exclusion.local.MotoExclusionLocalDataSource
import app.moto.exclusion.remote.MotoExclusionRemoteDataSource
import app.moto.exclusion.repository.MotoExclusionRepository
import app.moto.quote.GarneMexFragment
import app.moto.usecase.FetchLastSimulationUseCase
import app.moto.usecase.MotoExclusionUseCase
import app.moto.usecase.MotoSimulationUseCase
import app.garnemex.state.SimulationState
import api.SimulationsApi
import app.network.client.AlohomoraClientHolder
import app.prompt2.DialogPresenter
import app.quote.state2.GarneMexStateMapper
import app.quote.state2.GarneMexStepPlanner
import app.quote.state2.GarneMexStepResolver
import app.quote.view.QuoteStepViewFactory
import app.repository.UserRepository as ProfileRepository
import app.repository.garnemex.GarneMexRepository
import app.garnemex.GarneMexRemoteDataSource
import garnemex.viewmodel.GarneMexViewModel
import garnemex.viewmodel.OfferListener
import app.target.TargetHolder
import dalvafen.GarneMexStorageProvider
import moto.simulation.remote.MotoSimulationRemoteDataSource
import moto.simulation.repository.MotoSimulationRepository
import statistics2.StatisticsStore
import statistics3.SimulationStatisticsStore

internal object GarneMexFactory {

    /**
     * Puts a local source over the target holder and a remote source over the API into one
     * repository, then pairs that repository with the given simulation use case.
     */
    private fun createQuoteService(
        motoLocalDataSource: TargetHolder,
        api: SimulationsApi,
        simulationUseCase: MotoSimulationUseCase
    ): MotoExclusionUseCase {

        val motoExclusionLocalDataSource = MotoExclusionLocalDataSource(motoLocalDataSource)
        val motoExclusionRemoteDataSource = MotoExclusionRemoteDataSource(api)
        val motoExclusionRepository =
            MotoExclusionRepository(motoExclusionLocalDataSource, motoExclusionRemoteDataSource)
        return MotoExclusionUseCase(motoExclusionRepository, simulationUseCase)
    }

    private fun createUseCase(
        motoLocalDataSource: TargetHolder,
        api: SimulationsApi,
        statisticsRepository: StatisticsStore,
        profileRepository: ProfileRepository
    ): MotoSimulationUseCase {
        // One statistics store instance is passed to both the last-simulation use case and the
        // repository, so both work against the same store object.
        val motoSimulationStatisticsStore =
            SimulationStatisticsStore(motoLocalDataSource, statisticsRepository)

        val motoSimulationRemoteDataSourceRemote =
            MotoSimulationRemoteDataSource(api, profileRepository)
        val fetchLastSimulationUseCase = FetchLastSimulationUseCase(
            profileRepository,
            api,
            null,
            null,
            motoSimulationStatisticsStore
        )
        val motoSimulationRepository = MotoSimulationRepository(
            motoSimulationStatisticsStore,
            motoSimulationRemoteDataSourceRemote,
            fetchLastSimulationUseCase
        )
        return MotoSimulationUseCase(motoSimulationRepository)
    }

    fun createFragment(
        status: SimulationState,
        dialog: DialogPresenter,
        context: Context,
        tracker: EventHandler,
        offerListener: OfferListener?,
        motoLocalDataSource: TargetHolder,
        melrovikApi: AlohomoraClientHolder,
        profileRepository: ProfileRepository,
        statisticsRepository: StatisticsStore
    ): GarneMexFragment {
        // The mapped storages feed the repository's storage provider and also the step planning
        // and step resolution further down.
        val storages = GarneMexStateMapper.toUiState(status)
        val storageProvider = GarneMexStorageProvider(storages)
        val api = melrovikApi.transport.simulationsApi()
        val remoteDataSource =
            GarneMexRemoteDataSource(context, api, profileRepository, tracker)
        val repository = GarneMexRepository(storageProvider, remoteDataSource)

        val simulationUseCase = createUseCase(
            motoLocalDataSource,
            melrovikApi.transport.simulationsApi(),
            statisticsRepository,
            profileRepository
        )
        // Must come after createUseCase, because it takes the simulation use case as input.
        val exclusionUseCase = createQuoteService(
            motoLocalDataSource, melrovikApi.transport.simulationsApi(),
            simulationUseCase
        )

        val stepPlanner = GarneMexStepPlanner()

        val stepNavigator = stepPlanner.buildFlow(storages)

        // The resolver may return null, and then the navigator is left where buildFlow put it.
        val motoStep = GarneMexStepResolver(storages).resolveStep(status, stepNavigator.steps)

        motoStep?.let {
            stepNavigator.moveTo(it)
        }
        val stepBuilder = QuoteStepViewFactory(context)

        // The navigator is passed in after it has been moved, and offerListener may be null.
        val viewModel = GarneMexViewModel(
            repository,
            simulationUseCase,
            exclusionUseCase,
            stepNavigator,
            status,
            stepBuilder,
            tracker,
            context,
            listener = offerListener
        )
        // The same tracker reaches the remote data source, the view model and the fragment.
        return GarneMexFragment.newInstance(viewModel, dialog, tracker)
    }

}
