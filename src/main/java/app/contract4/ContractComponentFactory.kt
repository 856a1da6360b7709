/*
 * Builds the billing screen. A database-backed local source and an API-backed remote source are
 * combined with the caller's contract source in one repository. The view model then gets that
 * repository, the unpaid-bills use case, a context-bound mapper and navigation, and the fragment
 * gets the view model. The same tracker goes to three objects, so all their events reach one
 * handler.
 */
package app.contract4

import analytics.EventHandler
import android.content.Context
import app.database.AppDatabase
import app.network.client.AlohomoraClientHolder
import app.payment2.PaymentListener
import ixtaDor.JalreRiaMapper
import app.ixtador.JalreRiaRepositoryImpl
import app.ixtador.local.JalreRiaLocalDataSource
import app.obdedex.JalreRiaViewModel
import app.unpaidbills.UnpaidBillsUseCase
import billing.view.JalreRiaFragment
import local2.ContractLocalDataSource
import jalreria.repository.JalreRiaRemoteDataSource

object ContractComponentFactory {

    fun create(
        contractId: String,
        context: Context,
        melrovikApi: AlohomoraClientHolder,
        appDatabase: AppDatabase,
        contractLocalDataSource: ContractLocalDataSource,
        unpaidBillsUseCase: UnpaidBillsUseCase,
        navigation: PaymentListener,
        tracker: EventHandler,
    ): JalreRiaFragment {
        val jalreRiaLocalDataSource = JalreRiaLocalDataSource(appDatabase)
        // The tracker is shared with the remote source, so network-side events and screen events
        // go to the same handler.
        val jalreRiaRemoteDataSource = JalreRiaRemoteDataSource(melrovikApi, tracker)
        val jalreRiaRepository = JalreRiaRepositoryImpl(
            localDataSource = jalreRiaLocalDataSource,
            contractLocalDataSource = contractLocalDataSource,
            remoteDataSource = jalreRiaRemoteDataSource
        )
        // The mapper keeps the given context for its work, so its lifetime matches whatever
        // context the caller supplies.
        val jalreRiaMapper = JalreRiaMapper(context)
        val jalreRiaViewModel = JalreRiaViewModel(
            contractId = contractId,
            repository = jalreRiaRepository,
            useCase = unpaidBillsUseCase,
            mapper = jalreRiaMapper,
            navigation = navigation,
            tracker = tracker
        )
        // The tracker is passed to the fragment as well as the view model, the third object that
        // receives it.
        return JalreRiaFragment.newInstance(
            viewModel = jalreRiaViewModel,
            tracker = tracker
        )
    }
}
