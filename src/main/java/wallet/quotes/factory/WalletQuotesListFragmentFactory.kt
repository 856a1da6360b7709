package wallet.quotes.factory

import analytics.EventHandler
import android.content.Context
import api.QuotesApi
import app.database.AppDatabase
import app.items.ItemListener
import app.peldanix.PeldaNixListMapper
import app.quote.QuoteResumer
import app.quote2.QuoteRepositoryImpl
import app.wallet.quotes.PeldaNixListViewModel
import peldanix.PeldaNixListRepository
import wallet.quotes.list.PeldaNixListFragment
import wallet.quotes.remote.PeldaNixListRemoteDataSource

object WalletQuotesListFragmentFactory {

    /**
     * Builds the wallet quote list: the quotes fetched from the api are saved in the database, and
     * the list shows what the database holds.
     */
    fun create(
        context: Context,
        quotesApi: QuotesApi,
        appDatabase: AppDatabase,
        navigation: QuoteResumer?,
        monitor: ItemListener,
        tracker: EventHandler,
    ): PeldaNixListFragment {
        val repository = PeldaNixListRepository(
            PeldaNixListRemoteDataSource(quotesApi),
            QuoteRepositoryImpl(appDatabase)
        )
        val viewModel = PeldaNixListViewModel(repository, PeldaNixListMapper(context), navigation)
        return PeldaNixListFragment.create(viewModel, monitor, tracker)
    }
}
