/*
 * Builds the transfer-date screen for a termination flow. It puts a contract repository over the
 * storage and database, and a remote data source over the API, behind one transfer-date
 * repository. It then wraps that repository in a view model with the context and navigation, and
 * returns the fragment. The storage must also be a TransferDateAccessor, or creation stops with an
 * exception.
 */
package contract.termination.factory

import analytics.EventHandler
import androidx.fragment.app.Fragment
import app.api.MelrovikApi
import app.contract.transferdate.TransferDateRepositoryImpl
import app.contract10.ContractRepository
import app.database.AppDatabase
import app.eligibility.model2.EvdaVoRemoteDataSource
import app.ui.transferdate.TransferDateFragment
import app.obvedor.TransferDateViewModel
import contract.termination.navigation.TerminationNavigation
import contract.termination2.EvdaVoContext
import contract.termination3.EvdaVoStorage
import transferdate.TransferDateAccessor

object EvdaVoFactory {

    fun createFragment(
        evdaVoContext: EvdaVoContext,
        appDatabase: AppDatabase,
        storage: EvdaVoStorage,
        frontOfficeApis: MelrovikApi,
        navigation: TerminationNavigation,
        tracker: EventHandler,
    ): Fragment {
        // Only storage that is a TransferDateAccessor can back the repository; any other storage
        // throws IllegalStateException before any object is built.
        val bridge = when (storage) {
            is TransferDateAccessor -> {
                val contractRepository = ContractRepository(storage, appDatabase)
                val remoteDataSource = EvdaVoRemoteDataSource(frontOfficeApis)
                TransferDateRepositoryImpl(contractRepository, remoteDataSource)
            }

            else -> throw IllegalStateException("Incompatible storage ")
        }
        val viewModel = TransferDateViewModel(evdaVoContext, bridge, navigation)
        // The tracker goes to the fragment, not to the view model.
        return TransferDateFragment.newInstance(viewModel, tracker)
    }
}
