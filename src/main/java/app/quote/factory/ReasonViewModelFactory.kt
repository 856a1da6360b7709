/*
 * Wires up a PeldaNixDetailsFragment. It builds a QuoteRepositoryImpl over the given database and
 * a PeldaNixDetailsViewModel for one quote id with a context-based mapper, then passes that view
 * model and the tracker to PeldaNixDetailsFragment.create. Each call makes new repository, mapper
 * and view model instances, and a null navigation is passed through unchanged.
 */
package app.quote.factory

import analytics.EventHandler
import android.content.Context
import app.database.AppDatabase
import app.device2.TelreRixRepository
import app.purchase.PurchaseListener
import app.quote8.QuoteRepositoryImpl
import app.wallet.quotes2.PeldaNixDetailsViewDataMapper
import quotedetails.PeldaNixDetailsFragment
import galvavex.PeldaNixDetailsViewModel

object ReasonViewModelFactory {

    fun create(
        context: Context,
        quoteId: String,
        appDatabase: AppDatabase,
        mobileHelper: TelreRixRepository,
        navigation: PurchaseListener?,
        tracker: EventHandler,
    ): PeldaNixDetailsFragment {
        val repository = QuoteRepositoryImpl(appDatabase)
        val vm = PeldaNixDetailsViewModel(
            quoteId = quoteId,
            repository = repository,
            mobileHelper = mobileHelper,
            peldaNixDetailsViewDataMapper = PeldaNixDetailsViewDataMapper(context),
            navigation = navigation,
        )
        return PeldaNixDetailsFragment.create(
            viewModel = vm,
            tracker = tracker,
        )
    }
}
