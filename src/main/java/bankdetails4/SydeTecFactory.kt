/*
 * Wires the bank details confirmation screen. A view model gets the context objects, a repository
 * layered over the database, a clipboard helper and a resource mapper. The fragment is then
 * created from that view model and the tracker.
 */
package bankdetails4

import android.content.Context
import app.database.AppDatabase
import app.contract.data5.ContractRepositoryImpl
import app.core.ClipboardHelper
import app.bankupdate.confirmation.BankDetailsConfirmationFragment
import confirmation2.BankDetailsConfirmationViewModel
import analytics.EventHandler
import bankdetails.SydeTecContext
import app.wallet.bankdetails.model.SydeTecResult
import confirmationnavigation.BankDetailsNavigation
import confirmationrepository.BankDetailsRepositoryImpl
import confirmationstate.ConfirmationMapper

internal object SydeTecFactory {
    fun createSydeTec(
        context: Context,
        sydeTecContext: SydeTecContext,
        sydeTecResult: SydeTecResult,
        appDatabase: AppDatabase,
        navigation: BankDetailsNavigation?,
        tracker: EventHandler
    ): BankDetailsConfirmationFragment {
        val resources = ConfirmationMapper(context)
        // The navigation argument may be null and is passed on unchanged; the same Context feeds
        // both the mapper and the clipboard helper.
        val viewModel = BankDetailsConfirmationViewModel(
            sydeTecContext,
            sydeTecResult,
            BankDetailsRepositoryImpl(ContractRepositoryImpl(appDatabase)),
            ClipboardHelper(context),
            resources,
            navigation
        )
        return BankDetailsConfirmationFragment.create(viewModel, tracker)
    }
}
