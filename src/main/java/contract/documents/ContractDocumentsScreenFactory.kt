/*
 * Builds the contract's confirmation screen as a fragment holder: a view model over the contract
 * id, a repository on the local database, the documents use case and the flow listener, wrapped
 * with the tracker into a fragment.
 */
package contract.documents

import UX.ConfirmationFragment
import analytics.EventHandler
import app.contract.data.ContractRepository
import app.contract.documents2.ContractDocumentsUseCase
import app.database.AppDatabase
import app.document.flow2.DocumentFlowListener
import app.fragment.nav.wrapFragment
import fragment.FragmentHolder
import insurance2.MelvaVelConfirmationLocalDataSource
import melvavel.confirmation.MelvaVelConfirmationViewModel

object ContractDocumentsScreenFactory {

    /** The confirmation screen of the contract, from which its certificate and documents open. */
    fun create(
        contractId: String,
        contractDocumentsUseCase: ContractDocumentsUseCase,
        appDatabase: AppDatabase,
        navigation: DocumentFlowListener,
        tracker: EventHandler,
    ): FragmentHolder {
        // The repository reads only through a local data source on the given database.
        val viewModel = MelvaVelConfirmationViewModel(
            contractId,
            ContractRepository(MelvaVelConfirmationLocalDataSource(appDatabase)),
            contractDocumentsUseCase,
            navigation,
        )
        // The tracker goes to the fragment, not to the view model.
        return wrapFragment(ConfirmationFragment.create(viewModel, tracker))
    }
}
