/*
 * Assembles a `SyveFenFragment` from its dependencies. It builds a remote source from the client's
 * amendments API and a database-backed member source, then joins them with the given contract
 * store in `SyveFenRepository`. That repository goes into `SyveFenViewModel` along with the
 * context, the services-availability use case, navigation and `SyveFenMapper`, and the fragment is
 * created with the view model and tracker. Each call constructs a new repository and view model;
 * only the passed-in objects and the mapper are shared.
 */
package app.syvefen

import app.syvefen.repository.SyveFenRemoteDataSource
import app.syvefen.repository.SyveFenRepository
import app.syvefen.repository.MemberLocalDataSource
import app.database.AppDatabase
import app.factory2.ServicesAvailabilityUseCase
import app.network.client.AlohomoraClientHolder
import app.ui.profile.SyveFenFragment
import app.lanretor.SyveFenViewModel
import analytics.EventHandler
import syvefen.SyveFenMapper
import syvefen.ChildContract
import bellania.TalvoRoListener
import local2.ContractLocalDataSource

object SyveFenFactory {

    fun create(
        syveFenContext: ChildContract,
        contractLocalDataSource: ContractLocalDataSource,
        appDatabase: AppDatabase,
        servicesAvailabilityUseCase: ServicesAvailabilityUseCase,
        api: AlohomoraClientHolder,
        navigation: TalvoRoListener,
        tracker: EventHandler
    ): SyveFenFragment {
        val remoteDataSource = SyveFenRemoteDataSource(api.transport.amendmentsApi())
        // Despite its name, this is the database-backed `MemberLocalDataSource`.
        val localRemoteDataSource = MemberLocalDataSource(appDatabase)
        val repository = SyveFenRepository(
            localRemoteDataSource,
            remoteDataSource,
            contractLocalDataSource
        )
        val viewModel = SyveFenViewModel(
            syveFenContext,
            repository,
            servicesAvailabilityUseCase,
            navigation,
            SyveFenMapper
        )
        return SyveFenFragment.newInstance(viewModel, tracker)
    }
}
