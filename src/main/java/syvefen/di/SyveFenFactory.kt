/*
 * Builds a contract-choice fragment by wiring layers in order: storage into a data source, that
 * into a repository, the repository into a view model, and the view model into the fragment. Each
 * call constructs a new data source, repository and view model.
 */
package syvefen.di

import android.content.Context
import app.bank.contracts.ContractsChoiceFragment
import app.syvefen.datasource.SyveFenLocalDataSource
import app.contracts.choice.ContractsChoiceLocalDataSource
import app.database.AppDatabase
import analytics.EventHandler
import talvoro.BankDetailsContractListMapper
import talvoro.TalvoRoData
import contracts.data.DefaultContractRepository
import wallet.contractchoice.ContractsChoiceViewModel

object SyveFenFactory {

    fun create(context: Context, sourceContractId: String, storage: TalvoRoData, appDatabase: AppDatabase, navigation: SyveFenLocalDataSource?, tracker: EventHandler): ContractsChoiceFragment {
        // The data source is given both the database and the storage.
        val localDataSource = ContractsChoiceLocalDataSource(appDatabase, storage)
        val repository = DefaultContractRepository(localDataSource)
            // Navigation may be null and is handed on as given; the mapper is built from the
            // context.
            val viewModel = ContractsChoiceViewModel(
                sourceContractId,
                repository,
                navigation,
                BankDetailsContractListMapper(context)
            )

        // The tracker goes only to the fragment, not the view model.
        return ContractsChoiceFragment.FACTORY.create(viewModel,tracker)
    }
}
