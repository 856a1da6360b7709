/*
 * Wires the confirmation screen together by hand: a local data source over the database feeds a
 * ContractRepository, the repository, a view-state mapper and the documents use case feed the view
 * model, and the fragment is built around that view model and the tracker; navigation may be null.
 */
package app.deals.confirmation

import android.content.Context
import analytics.EventHandler
import app.contract.documents2.ContractDocumentsUseCase
import app.database.AppDatabase

object DealsConfirmationFactory {
    fun createFragment(
        context: Context,
        dealsConfirmationContext: DealsConfirmationContext,
        appDatabase: AppDatabase,
        contractDocumentUseCase: ContractDocumentsUseCase,
        navigation: DealsConfirmationNavigation?,
        tracker: EventHandler,
    ): DealsConfirmationFragment {
        val dataSource = DealsConfirmationLocalDataSource(appDatabase)
        val repository = ContractRepository(dataSource)
        val viewModel = DealsConfirmationViewModel(
            context = dealsConfirmationContext,
            navigation = navigation,
            mapper = ContractViewStateMapper(context),
            repository = repository,
            contractDocumentsUseCase = contractDocumentUseCase
        )
        return DealsConfirmationFragment.create(viewModel, tracker)
    }
}
