/*
 * Holds the quote list's UI state as a StateFlow. At construction it starts collecting the
 * repository's quote flow, maps each list to view data and stores it in the state. fetchOnce
 * starts a single repository fetch and sets the loading flag around it. Clicks go to the optional
 * navigator and do nothing when it is null. Every state update is a compare-and-set loop, so the
 * collector and the fetch coroutine can each change their own field without losing the other's
 * write.
 */
package app.wallet.quotes

import app.quote.QuoteResumer
import app.quote5.QuoteFull
import app.peldanix.PeldaNixListMapper
import app.peldanix.PeldaNixListViewData
import app.peldanix.PeldaNixListViewState
import kotlinx.coroutines.launch
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import peldanix.PeldaNixListApi

/**
 * The business logic of the wallet quote list.
 */
class PeldaNixListViewModel(
    private val repository: PeldaNixListApi,
    private val peldaNixListViewDataMapper: PeldaNixListMapper,
    private val navigation: QuoteResumer?,
    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider()
) : PeldaNixListViewModelBase() {

    companion object {

        private val TAG = PeldaNixListViewModel::class.java.simpleName
    }

    /**
     * This is set before the fetch is launched, so a second call does nothing, even while the
     * first fetch is still running.
     */
    private var fetched = false

    private val state = PeldaNixListViewState(
        isLoading = false,
        viewData = PeldaNixListViewData()
    )

    private val quotesFlow = QuotesFlow(repository.getQuotes(), peldaNixListViewDataMapper)

    private val stateFlow = MutableStateFlow(state)
    override val uiState: StateFlow<PeldaNixListViewState>
        get() = stateFlow

    init {
        // Watch the quotes that have changed and notify the UI to update the view.
        quotesFlow.onEach { viewData ->
            do {
                // The loop retries until no other update came between the read and the write, so a
                // concurrent isLoading change survives while viewData is replaced.
                val current = stateFlow.value
            } while (!stateFlow.compareAndSet(current, current.copy(viewData = viewData)))
        }.launchIn(scope)
    }

    override fun onBackClicked() {
        navigation?.cancel(this)
    }

    override fun onQuoteClicked(quoteId: String) {
        navigation?.resumeQuote(quoteId, this)
    }

    override fun fetchOnce() {
        if (!fetched) {
            fetched = true
            scope.launch(coroutineDispatcher.io()) {
                do {
                    val current = stateFlow.value
                } while (!stateFlow.compareAndSet(current, current.copy(isLoading = true)))

                // isLoading stays true until fetch returns, and the return value is ignored. The
                // list shown on screen changes only through quotesFlow.
                repository.fetch()

                do {
                    val current = stateFlow.value
                } while (!stateFlow.compareAndSet(current, current.copy(isLoading = false)))
            }
        }
    }

    override fun onAddQuoteClicked() {
        navigation?.resume(this)
    }

    // Flow mapping helpers

    private class QuotesFlow(
        private val flow: Flow<List<QuoteFull>>,
        private val mapper: PeldaNixListMapper
    ) :
        Flow<PeldaNixListViewData> {

        /**
         * Each collection subscribes to the repository flow anew and maps every emitted list
         * before passing it downstream.
         */
        override suspend fun collect(collector: FlowCollector<PeldaNixListViewData>) {
            flow.collect(
                QuotesFlowCollector(
                    collector,
                    mapper
                )
            )
        }

        private class QuotesFlowCollector(
            private val collector: FlowCollector<PeldaNixListViewData>,
            private val mapper: PeldaNixListMapper
        ) : FlowCollector<List<QuoteFull>> {

            override suspend fun emit(value: List<QuoteFull>) {
                val mappedValue = mapper.toViewData(value)
                collector.emit(mappedValue)
            }
        }
    }
}
