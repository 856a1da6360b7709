/*
 * Assembles the promo-code screen for one quote. It layers a remote data source over the quotes
 * API, a repository bound to the quote id, and a view model carrying navigation and tracker, then
 * wraps them in the fragment. Dependencies are injected during construction, so create can be
 * called right after the constructor.
 */
package renviFen

import app.promo2.SPromoCodeRemoteDataSource
import app.promocode2.PromoCodeRepositoryImpl
import app.promocode3.PromoCodeViewModel
import app.promocode.ui.PromoCodeFragment
import app.verify.CodeCallback
import analytics.EventHandler
import app.di4.ErrorDialogs
import app.network.client.AlohomoraClientHolder
import fr.melrovik.app.App
import javax.inject.Inject

class RenviFenFactory {

    @Inject
    lateinit var melrovikApi: AlohomoraClientHolder

    @Inject
    lateinit var appDialog: ErrorDialogs

    /**
     * Injection runs in init so both lateinit fields are set before create reads them. Reading
     * them unset would throw UninitializedPropertyAccessException.
     */
    init {
        App.component().inject(this)
    }

    /**
     * A fresh data source, repository and view model are built on every call. The navigation may
     * be null and is passed on unchanged.
     */
    fun create(
        quoteId: String,
        navigation: CodeCallback?,
        tracker: EventHandler
    ): PromoCodeFragment {
        val dataSource = SPromoCodeRemoteDataSource(
            quotesApi = melrovikApi.transport.quotesApi()
        )

        val repository = PromoCodeRepositoryImpl(
            quoteId = quoteId,
            remoteDataSource = dataSource
        )

        val viewModel = PromoCodeViewModel(
            repository = repository,
            navigation = navigation,
            tracker = tracker
        )

        return PromoCodeFragment.newInstance(
            viewModel = viewModel,
            appDialog = appDialog,
            tracker = tracker
        )
    }
}
