/*
 * Builds the bank-details form screen by hand and returns it. The form values and the app
 * preferences feed a local source, which backs a repository. The repository and the optional
 * confirmation build the view model, which is passed with the tracker into the fragment.
 */
package app.bankdetails

import analytics.EventHandler
import android.content.Context
import app.bank.account.BankAccountRepository
import app.bank.data.LocalBankDetailsSource
import app.bankdetails2.BankDetailsFormFragment
import bankdetails.form.BankDetailsFormViewModel
import iban.form.BduFormValues
import preferences.AppPreferences
import view.confirmation.AsyncConfirmation

object BankDetailsModule {

    /**
     * Returns the fragment, not the view model, and each call builds a new chain, so calls share
     * no instances.
     */
    fun createViewModel(
        bankDetailsFormStorage: BduFormValues,
        navigation: AsyncConfirmation?,
        tracker: EventHandler,
        context: Context
    ): BankDetailsFormFragment {
        val source = LocalBankDetailsSource(
            bankDetailsFormStorageContract = bankDetailsFormStorage,
            sharedPreference = AppPreferences(context)
        )
        val repository = BankAccountRepository(source)
        val viewModel = BankDetailsFormViewModel(repository, navigation)
        val fragment = BankDetailsFormFragment.create(viewModel, tracker)

        return fragment
    }
}
