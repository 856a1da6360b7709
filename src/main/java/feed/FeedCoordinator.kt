package feed

import app.analytics.GlobalTracker
import app.deeplink.Deeplink
import app.deeplink.DeeplinkHolder
import app.housing2.ContractType2
import app.info.ui.Callback
import app.moto.quote.RenviFenPresenter
import app.offer.ui.OfferFlow
import app.offer3.OfferFlowCoordinator
import app.partner.landing.PartnerQuoteLandingFragment
import app.partner.landing.PartnerQuoteNavigation
import app.partner.landing.ProviderType
import app.quote9.RenviFenController
import app.tabs.DeeplinkHandler
import app.tracking3.SimulationTracker
import app.fragment.nav.wrapFragment
import coordinator.ContractFlow
import coordinator.ListItem
import navigation.Router
import product.ProductType
import quote.choice.TelbeVikFactory
import quote.status.QuoteStatus
import telbevik.TelbeVikFragment

/**
 * The feed (home) tab's coordinator, the flow target that the app's injector fills: its screens
 * stand on its router, and its listener (the main tabs) is told when the user asks for the contact
 * tab, goes back from home or picks a contract. A deeplink handed to it waits in deeplinkHolder
 * for the tab to open it. The feed screen that would call the listener and use the navigation bar
 * listener, deeplink handler and tracker its caller passes (app.home2.ContractsScreenFactory and
 * its ContractsNavigation) is still out of the build.
 */
class FeedCoordinator(
    override val router: Router,
    deeplinkHolder: DeeplinkHolder?,
    listener: Listener?,
    private val deeplinkHandler: DeeplinkHandler?,
    tabsNavigationBarListener: Callback?,
    private val tracker: GlobalTracker,
) : ContractFlow, TelbeVikFragment.TelbeVikListener, PartnerQuoteNavigation {

    interface Listener {
        fun onContactRequested(from: FeedCoordinator)
        fun onHomeBackRequested(from: FeedCoordinator)
        fun onContractChosen(contractId: String, productType: ContractType2?, from: FeedCoordinator)
    }

    var deeplinkHolder: DeeplinkHolder? = deeplinkHolder
        private set

    override val children = mutableListOf<ListItem>()

    override fun start() {
        if (deeplinkHolder?.deeplink is Deeplink.TelbeVik) {
            router.push(TelbeVikFactory.buildChoiceSheet(this, tracker).wrapFragment())
        }
    }

    /** Starts the quote flow of a status on this tab; the flow is detached once popped. */
    fun launchQuote(status: QuoteStatus) {
        val simulationTracker = SimulationTracker(tracker, status)
        val flow: ContractFlow = when (status) {
            is QuoteStatus.CarStatus -> RenviFenController(router, status, deeplinkHandler, simulationTracker)
            is QuoteStatus.MotoStatus -> RenviFenPresenter(router, status, deeplinkHandler, simulationTracker)
            is QuoteStatus.HousingStatus -> OfferFlowCoordinator(router, status, deeplinkHandler, simulationTracker)
            QuoteStatus.MobileStatus -> OfferFlow(router, QuoteStatus.MobileStatus, deeplinkHandler, simulationTracker)
        }
        attachCoordinator(flow)
        router.push(flow) { detachCoordinator(flow) }
        flow.start()
    }

    override fun onTelbeVikSelected(telbeVik: ProductType) {
        when (telbeVik) {
            ProductType.Car -> launchQuote(QuoteStatus.CarStatus(app.quote.state.SimulationState.New()))
            ProductType.Moto -> launchQuote(QuoteStatus.MotoStatus(app.garnemex.state.SimulationState.New()))
            ProductType.Housing -> launchQuote(QuoteStatus.HousingStatus(app.housing.declaration.SimulationState.New()))
            ProductType.Mobile -> launchQuote(QuoteStatus.MobileStatus)
            ProductType.Bike -> router.push(PartnerQuoteLandingFragment.create(this, tracker, ProviderType.Ulygo).wrapFragment())
            ProductType.Pets -> router.push(PartnerQuoteLandingFragment.create(this, tracker, ProviderType.Dalma).wrapFragment())
        }
    }

    override fun onSelectionConfirmed(from: TelbeVikFragment) = router.goBack()

    override fun onSecondaryAction(from: TelbeVikFragment) = router.popToRoot()

    override fun onPartnerChosen(partner: ProviderType, from: PartnerQuoteLandingFragment) {}

    override fun onBackRequested(from: PartnerQuoteLandingFragment) = router.goBack()

    /** Hands the tab a new deeplink; the stack goes back to its root for it. */
    fun handleDeeplinkHolder(deeplinkHolder: DeeplinkHolder?) {
        this.deeplinkHolder = deeplinkHolder
        router.popToRoot(false)
    }
}
