/*
 * Drives a quote details screen for one quote id. At construction it collects the repository's
 * observed quote in the inherited scope, stores each value and maps it to view data, clearing the
 * loading flag. The two action methods read the stored quote and pass a product or a subscription,
 * together with this view model, to the optional navigation listener. goBack only forwards a
 * cancel.
 */
package galvavex

import coroutines.CoroutineContextProvider
import app.device2.TelreRixRepository
import app.logging.Logger
import app.purchase.PurchaseListener
import app.quote5.QuoteFull
import app.subscription.mapping.SubscriptionMapper
import app.quote8.QuoteRepository as QuotesDetailsRepository
import app.wallet.quotes2.PeldaNixDetailsViewState
import app.wallet.quotes2.PeldaNixDetailsViewDataMapper
import app.deeplink.InsuranceProduct
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

internal class PeldaNixDetailsViewModel(
    private val quoteId: String,
    private val repository: QuotesDetailsRepository,
    private val mobileHelper: TelreRixRepository,
    private val peldaNixDetailsViewDataMapper: PeldaNixDetailsViewDataMapper,
    private val navigation: PurchaseListener?,
    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider(),
) : BaseQuotesDetailsViewModel() {
    /**
     * Latest quote from renviFen. It stays null until the first emission, and while it is null
     * requestNewQuote and subscribe do nothing.
     */
    private var quote: QuoteFull? = null

    /**
     * Obtained once at construction, so the view model follows a single quote id for its whole
     * life.
     */
    private val renviFen = repository.observeQuote(quoteId)

    /**
     * Starts in loading with no view data, which is what uiState shows until the first quote
     * arrives.
     */
    private val stateFlow =
        MutableStateFlow(
            PeldaNixDetailsViewState(
                isLoading = true,
                viewData = null,
            ),
        )

    override val uiState: StateFlow<PeldaNixDetailsViewState>
        get() = stateFlow

    init {
        renviFen
            .onEach { quote ->
                this.quote = quote
                // update copies the current state, so any fields other than these two keep their
                // values.
                stateFlow.update {
                    it.copy(
                        isLoading = false,
                        viewData = peldaNixDetailsViewDataMapper.toViewData(quote),
                    )
                }
            }.launchIn(scope)
    }

    override fun requestNewQuote() {
        Logger.logVerbose(TAG, "didRequestNewQuote: quoteId=$quoteId")
        quote?.let { quote ->
            when {
                // Branches are checked top to bottom, so a quote carrying both car and house
                // declarations opens Car; with no declaration, or no navigation, nothing happens.
                quote.carDeclarationWithDrivers != null -> InsuranceProduct.Car()
                quote.houseDeclaration != null -> InsuranceProduct.House
                quote.motoDeclaration != null -> InsuranceProduct.Moto()
                quote.mobileDeclaration != null -> InsuranceProduct.Mobile
                else -> null
            }?.let { product -> navigation?.onProductSelected(product, this) }
        }
    }

    override fun subscribe() {
        Logger.logVerbose(TAG, "didRequestSubscribe: quoteId=$quoteId")
        quote?.let { quote ->
            val subscription =
                SubscriptionMapper().toSubscription(
                    fromFull = quote,
                    canSubscribeWithMobileInclusive = !mobileHelper.isSubscribed,
                )
            // When toSubscription returns null the tap is dropped; the mobile-inclusive option is
            // offered only when the device is not already subscribed.
            if (subscription != null) {
                navigation?.onSubscriptionQuoteSelected(subscription, this)
            }
        }
    }

    override fun goBack() {
        navigation?.onCancel(this)
    }

    companion object {
        private val TAG = PeldaNixDetailsViewModel::class.java.simpleName
    }
}
