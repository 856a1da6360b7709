/*
 * Builds the bank details summary screen by wiring its dependencies by hand. A local data source
 * over the app database and a remote one over the API feed a single repository. That repository, a
 * card mapper and the optional navigation listener go into the view model, which is handed to the
 * fragment along with the tracker. Each call builds a fresh set of these objects, and none are
 * shared between calls.
 */
package app.bankdetails3

import analytics.EventHandler
import android.content.Context
import api.BankDetailsApi
import app.database.AppDatabase
import app.bankdetails4.SydeTecListener
import bankdetails.SydeTecContext
import bankdetailslocal.BankDetailsLocalDataSource
import app.wallet.bankdetails.BankDetailsRemoteDataSource
import bankdetailsrepository.BankDetailsRepository
import bdu.summary.view.BankDetailsSummaryFragment
import summaryviewmodel.BankDetailsSummaryViewModel
import app.contract.list2.ContractCardViewDataMapper

object SydeTecFactory {

    fun createViewModel(
        context: Context,
        sydeTecContext: SydeTecContext,
        api: BankDetailsApi,
        appDatabase: AppDatabase,
        navigation: SydeTecListener?,
        tracker: EventHandler
    ): BankDetailsSummaryFragment {
        val bankDetailsLocalDataSource = BankDetailsLocalDataSource(appDatabase)
        val bankDetailsRemoteDataSource = BankDetailsRemoteDataSource(api)
        val repository = BankDetailsRepository(
            bankDetailsRemoteDataSource,
            bankDetailsLocalDataSource
        )
        val mapper=ContractCardViewDataMapper(context)
        val viewModel = BankDetailsSummaryViewModel(
            sydeTecContext,
            mapper,
            repository,
            navigation
        )
        return BankDetailsSummaryFragment.create(viewModel, tracker)
    }
}
