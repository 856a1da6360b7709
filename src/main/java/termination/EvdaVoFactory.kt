/*
 * Assembles the termination summary screen by hand. It builds the contract and termination
 * repositories, a card mapper and a SummaryViewModel, then hands the model and the tracker to
 * CoverageFactory.create. When the tracker is a ContractTracker, its event date is set first from
 * the stored transfer date and the contract type.
 */
package termination

import android.content.Context
import app.contract.ContractRepositoryImpl
import app.contract.list2.ContractCardViewDataMapper
import app.database.AppDatabase
import app.factory2.ServicesAvailabilityUseCase
import app.norravio.EvdaVoRepositoryImpl
import app.network.client.AlohomoraClientHolder
import app.tracking3.ContractTracker
import app.tracking3.TransferTiming
import analytics.EventHandler
import contract.termination.navigation.TerminationNavigation
import summary2.SummaryFragment as CoverageFactory
import contract.termination.summary.SummaryViewModel
import contract.termination.summary.state.SummaryViewStateMapper
import contract.termination2.EvdaVoContext
import contract.termination3.EvdaVoStorages
import evdavo.EvdaVoRemoteDataSource

class EvdaVoFactory {
    fun create(
        evdaVoContext: EvdaVoContext,
        context: Context,
        appDatabase: AppDatabase,
        servicesAvailabilityUseCase: ServicesAvailabilityUseCase,
        storages: EvdaVoStorages,
        api: AlohomoraClientHolder,
        navigation: TerminationNavigation,
        tracker: EventHandler?,
    ): CoverageFactory {
        val contractRepository = ContractRepositoryImpl(
            appDatabase = appDatabase,
            storages = storages
        )
        // Remote calls go through the cancellation API of the shared client transport.
        val remoteDataSource = EvdaVoRemoteDataSource(api.transport.cancellationApi())
        // Local reads come from the contract repository built above, so both data sources share
        // appDatabase and storages.
        val terminationRepository = EvdaVoRepositoryImpl(
            remoteDataSource = remoteDataSource,
            localDataSource = contractRepository
        )
        val contractCardViewDataMapper = ContractCardViewDataMapper(context)
        (tracker as? ContractTracker)?.let { contractTracker ->
            val evdaVoDate = storages.transferDate.transferDate
            // With no stored transfer date, the event date is set to null rather than left
            // unchanged.
            contractTracker.eventDate =
                evdaVoDate?.let { TransferTiming.timingFor(evdaVoDate, evdaVoContext.contractType) }
        }
        val viewModel = SummaryViewModel(
            evdaVoContext = evdaVoContext,
            repository = terminationRepository,
            servicesAvailabilityUseCase = servicesAvailabilityUseCase,
            navigation = navigation,
            summaryViewStateMapper = SummaryViewStateMapper,
            contractCardViewDataMapper = contractCardViewDataMapper,
        )
        // Other tracker types are passed through unchanged.
        return CoverageFactory.create(viewModel, tracker)
    }
}
