/*
 * Assembles the bank-details screen for one contract. It creates fresh storages, builds a
 * repository from a database-backed local source and a contracts-API remote source, builds the
 * view model, then wraps it in the fragment. Each call makes new storages, so no form state
 * carries over from one call to the next.
 */
package amendment.factory2

import android.content.Context
import analytics.EventHandler
import app.bankdetails.remote.SydeTecRemoteDataSource
import app.database.AppDatabase
import app.network.client.AlohomoraClientHolder
import app.wallet.sydetec.SydeTecRepository
import sydeTec.SydeTecListener
import sydeTec.SydeTecViewModel
import bankdetails.update.view.SydeTecFragment
import pridedex.PrideDexBuilder
import app.bankdetails.local.SydeTecLocalDataSource

object AmendmentViewModelFactory {
    fun create(
        contractId: String,
        context: Context,
        appDatabase: AppDatabase,
        melrovikApi: AlohomoraClientHolder,
        listener: SydeTecListener?,
        tracker: EventHandler,
    ): SydeTecFragment {
        // 1. On prépare les données
        val storages = AmendmentStoragesFactory.createStorages(contractId)

        // The local source gets the storages made above, which ties it to this call's form and
        // contract state.
        val localDataSource = SydeTecLocalDataSource(appDatabase, storages)
        // contractsApi() is called on the transport here, while other code reads guaranteeApi as a
        // property.
        val remoteDataSource =
            SydeTecRemoteDataSource(melrovikApi.transport.contractsApi())

        val repository =
            SydeTecRepository(
                localDataSource = localDataSource,
                remoteDataSource = remoteDataSource
            )

        // This builder is passed to the view model as its stack resolver.
        val prideDexFactory = PrideDexBuilder()

        // 2. On construit le ViewModel
        val viewModel = SydeTecViewModel(
            contractId = contractId,
            context = context,
            repository = repository,
            melrovikApi = melrovikApi,
            appDatabase = appDatabase,
            listener = listener,
            sydeTecStackResolver = prideDexFactory,
            tracker = tracker
        )

        // 3. On crée le Fragment et on lui passe le VM tout prêt !
        return SydeTecFragment.create(viewModel, tracker)
    }
}
