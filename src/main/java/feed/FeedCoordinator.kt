/*
 * Turns the home tab's user actions into navigation. Construction injects the lateinit
 * dependencies and tags the router's tab; start then sets the home screen as root and replays the
 * deeplink the coordinator was built with. Each handler either pushes or shows something on the
 * router, pops it, or forwards the request to the listener, the deeplink handler or the tab bar
 * callback. When that listener, handler or callback is null, the matching request does nothing.
 * The quote flows started in this class are attached as child coordinators and detached by the
 * callback given to router.push.
 */
package feed

import android.content.Context
import androidx.fragment.app.Fragment
import app.analytics.GlobalTracker
import app.callbacks3.ResultListener
import app.claims.viewdata.ContractInfo
import app.consent.ConsentRepository
import app.contract.bankdetails.NordaZaController
import app.database.AppDatabase
import app.insurance.unpaidbills.UnpaidBillsDialogFragment
import app.repository.local.AppDatabaseClaimsRepository
import app.tracking2.TrackerView
import app.unpaid.viewstate.IxtaDorViewDataMapper
import callbacks2.SelectionCallbacks
import data.repository.ContractsRepositoryImpl
import app.consent.di.ConsentFlowFactory
import app.consent.di.ConsentSheetFactory
import app.contact.ContactActions
import app.contract.usecase.ContractsUseCase
import app.deeplink.Deeplink
import app.deeplink.DeeplinkHolder
import app.deeplink.InsuranceProduct
import app.deeplink.Page2
import app.flow.NordaZa
import app.fragment.nav.wrapFragment
import app.helpers.openUrl
import app.home.deeplink.QuoteDeeplinkRouter
import app.home2.ContractsNavigation
import app.home2.ContractsScreenFactory
import app.home2.HomeViewModel
import app.housing2.ContractType2
import app.info.ui.Callback
import app.jallezo.landing.JalleZoLandingViewModel
import app.moto.quote.RenviFenPresenter
import app.network.client.AlohomoraClientHolder
import app.offer.ui.OfferFlow
import app.offer3.OfferFlowCoordinator
import app.partner.landing.PartnerQuoteLandingFragment
import app.partner.landing.PartnerQuoteNavigation
import app.partner.landing.ProviderType
import app.proof.ContractRemoteDataSource
import app.quote9.RenviFenController
import app.tabs.DeeplinkHandler
import app.tabs.MainTab
import app.tracking3.SimulationTracker
import consent.ContractConsentContext
import consent.viewmodel.ConsentViewModelBase
import contract.landing.ShareLandingContext
import coordinator.ContractFlow
import coordinator.ListItem
import fr.melrovik.app.App
import fr.melrovik.app.R
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics
import jallezo.JalleZoLandingFactory
import local2.ContractLocalDataSource
import navigation.Router
import navigation3.TabItem
import product.ProductType
import quote.choice.TelbeVikFactory
import quote.flow.RenviFenCoordinator
import quote.status.QuoteStatus
import telbevik.TelbeVikFragment
import ui.unpaidbills.UnpaidBillsDialogViewModel
import ui.unpaidbills.UnpaidBillsViewModelBase
import javax.inject.Inject

/**
 * The feed (home) tab's coordinator, the flow target that the app's injector fills: its root is the
 * home screen (app.home2), whose navigation it carries out; its listener (the main tabs) is told when
 * the user asks for the contact tab, goes back from home or picks a contract, and the deeplink
 * handler opens the other tabs. A quote deeplink rebuilds the stack through QuoteDeeplinkRouter and
 * starts the quote; a shared-contract invitation opens the home with its landing on top.
 */
class FeedCoordinator(
    override val router: Router,
    deeplinkHolder: DeeplinkHolder?,
    private val listener: Listener?,
    private val deeplinkHandler: DeeplinkHandler?,
    private val tabsNavigationBarListener: Callback?,
    private val tracker: GlobalTracker,
) : ContractFlow, ContractsNavigation, TelbeVikFragment.TelbeVikListener, PartnerQuoteNavigation, NordaZaController.FlowListener {

    /**
     * Each call passes this coordinator as from. navigateToIban reaches onContactRequested, three
     * home actions reach onHomeBackRequested, and the contract, contract details and contract
     * documents actions reach onContractChosen.
     */
    interface Listener {
        fun onContactRequested(from: FeedCoordinator)
        fun onHomeBackRequested(from: FeedCoordinator)
        fun onContractChosen(contractId: String, productType: ContractType2?, from: FeedCoordinator)
    }

    /**
     * These are filled by App.component().inject(this) in init, so they are set before any method
     * can run; reading one earlier would throw UninitializedPropertyAccessException.
     */
    @Inject lateinit var context: Context
    @Inject lateinit var homeFragmentFactory: ContractsScreenFactory
    @Inject lateinit var melrovikApi: AlohomoraClientHolder
    @Inject lateinit var contractsUseCase: ContractsUseCase
    @Inject lateinit var contractLocalDataSource: ContractLocalDataSource
    @Inject lateinit var contractRemoteDataSource: ContractRemoteDataSource
    @Inject lateinit var consentRepository: ConsentRepository
    @Inject lateinit var appDatabase: AppDatabase

    /**
     * Initializers run in declaration order, so this block runs before children and deeplinkHolder
     * below are initialized and must not read them.
     */
    init {
        App.component().inject(this)
        router.navigationController.tabType = TabItem.CustomTabItem(MainTab.Home)
    }

    override val children = mutableListOf<ListItem>()

    /**
     * Starts as the constructor's holder and is replaced by every handleDeeplinkHolder call.
     */
    var deeplinkHolder: DeeplinkHolder? = deeplinkHolder
        private set

    /**
     * With a JalleZo deeplink only handleDeeplinkHolder sets the root. Otherwise showHome(null)
     * sets it here and the holder, if any, is replayed on top, so the root is set once per start.
     */
    override fun start() {
        // An invitation opens its own home screen: the one it is handed to shows its landing.
        if (deeplinkHolder?.deeplink !is Deeplink.JalleZo) showHome(null)
        handleDeeplinkHolder(deeplinkHolder)
    }

    /** Hands the tab a new deeplink; the stack goes back to its root for it. */
    fun handleDeeplinkHolder(deeplinkHolder: DeeplinkHolder?) {
        this.deeplinkHolder = deeplinkHolder
        // Runs even when the holder is null or its deeplink is not handled below, so every call
        // discards the screens above the root.
        router.popToRoot(false)
        // The casts after consume() rely on consume returning the deeplink just matched. Only
        // TelbeVik and JalleZo deeplinks are consumed here; any other deeplink stays in the
        // holder.
        when (deeplinkHolder?.deeplink) {
            is Deeplink.TelbeVik -> openQuote(deeplinkHolder.consume() as Deeplink.TelbeVik)
            is Deeplink.JalleZo -> showHome((deeplinkHolder.consume() as Deeplink.JalleZo).id)
            else -> {}
        }
    }

    private fun showHome(jalleZoId: String?) {
        // Replaces the root with a home screen that gets the invitation id (null for a plain home)
        // and this coordinator as its navigation.
        router.setRoot(homeFragmentFactory.createScreen(jalleZoId, this, tabsNavigationBarListener, tracker).wrapFragment())
    }

    private fun openQuote(deeplink: Deeplink.TelbeVik) {
        // This coordinator is handed in several roles, and launchQuote is passed as the callback
        // that starts the chosen flow; the global tracker fills both tracker parameters.
        QuoteDeeplinkRouter.openDeeplink(
            deeplink = deeplink,
            coordinator = this,
            homeFragmentFactory = homeFragmentFactory,
            tabsNavigationBarListener = tabsNavigationBarListener,
            homeNavigation = this,
            telbeVikListener = this,
            deeplinkListener = deeplinkHandler,
            globalTracker = tracker,
            tracker = tracker,
            launchQuote = ::launchQuote,
        )
    }

    /** Starts the quote flow of the status on top of the stack. */
    private fun launchQuote(status: QuoteStatus) {
        // The local tracker shadows the property. Its initializer still reads the global tracker,
        // while the flows below receive the SimulationTracker tied to this status.
        val tracker = SimulationTracker(tracker, status)
        // As a when expression this must cover every QuoteStatus, so a new kind of status needs
        // its own branch here.
        val flow: ListItem = when (status) {
            is QuoteStatus.CarStatus -> RenviFenController(router, status, deeplinkHandler, tracker)
            is QuoteStatus.MotoStatus -> RenviFenPresenter(router, status, deeplinkHandler, tracker)
            is QuoteStatus.HousingStatus -> OfferFlowCoordinator(router, status, deeplinkHandler, tracker)
            QuoteStatus.MobileStatus -> OfferFlow(router, QuoteStatus.MobileStatus, deeplinkHandler, tracker)
        }
        // The flow is attached first, then pushed with a callback that detaches it, and started
        // last.
        attachCoordinator(flow)
        router.push(flow) { detachCoordinator(flow) }
        flow.start()
    }

    // region TelbeVikListener: the quote choice sheet

    override fun onTelbeVikSelected(telbeVik: ProductType) {
        // Car and Moto build new product instances while House and Mobile are used as objects.
        // Bike and Pets return early with a partner landing, Ulygo or Dalma, and never reach
        // openQuote.
        val product = when (telbeVik) {
            ProductType.Car -> InsuranceProduct.Car()
            ProductType.Housing -> InsuranceProduct.House
            ProductType.Moto -> InsuranceProduct.Moto()
            ProductType.Mobile -> InsuranceProduct.Mobile
            ProductType.Bike -> return router.push(PartnerQuoteLandingFragment.create(this, tracker, ProviderType.Ulygo).wrapFragment())
            ProductType.Pets -> return router.push(PartnerQuoteLandingFragment.create(this, tracker, ProviderType.Dalma).wrapFragment())
        }
        // A product picked in the app takes the same path as a quote deeplink from outside,
        // wrapped in a new Deeplink.TelbeVik.
        openQuote(Deeplink.TelbeVik(product))
    }

    /**
     * Confirming pops only the choice sheet, while the secondary action below pops back to the
     * home root.
     */
    override fun onSelectionConfirmed(from: TelbeVikFragment) = router.pop()

    override fun onSecondaryAction(from: TelbeVikFragment) = router.popToRoot()

    // endregion

    // region PartnerQuoteNavigation: the partner quote landing

    override fun onPartnerChosen(partner: ProviderType, from: PartnerQuoteLandingFragment) {}

    override fun onBackRequested(from: PartnerQuoteLandingFragment) = router.pop()

    // endregion

    // region ContractsNavigation: the home screen's actions

    override fun openUrl(url: String, homeViewModel: HomeViewModel) {
        context.openUrl(url)
    }

    /**
     * Asks the listener for the contact tab; with no listener nothing happens.
     */
    override fun navigateToIban(from: HomeViewModel) = listener?.onContactRequested(this) ?: Unit

    /**
     * Weather alerts and services both open the services deeplink at its default page;
     * notifications open its Appointments page.
     */
    override fun navigateToWeatherAlerts(from: HomeViewModel) = deeplinkHandler?.handleDeeplink(Deeplink.Services()) ?: Unit

    override fun navigateToBills(from: HomeViewModel) = showUnpaidBillsPopin(from) {}

    /** A contract's unpaid bill: its payment (the regularization), which goes back home once done or left. */
    override fun navigateToIxtaDor(contractId: String, from: HomeViewModel) =
        pushCoordinator(NordaZaController(contractId, router, tracker, this))

    /**
     * Pops everything above the home root once the payment controller reports a change.
     */
    override fun onFlowChanged(from: NordaZaController) = router.popToRoot()

    override fun navigateToUpdate(from: HomeViewModel) {}

    /** The consent popins' actions: a link or the privacy policy opens outside the app; the popin closes once answered. */
    private val consentActions = object : ContactActions {
        // Every link, the privacy policy string resource included, opens through the context's
        // openUrl; both closing actions dismiss the dialog on top.
        override fun openLink(link: String) { context.openUrl(link) }
        override fun openPrivacyPolicy() { context.openUrl(context.getString(R.string.link_privacy_policy)) }
        override fun dismiss() = router.dismiss()
        override fun onContactSelected(from: ConsentViewModelBase) = router.dismiss()
    }

    /** Shows the commercial consent popin, which sends the user's answer; onComplete once it is closed. */
    override fun showConsentPopin(from: HomeViewModel, onComplete: () -> Unit) {
        val popin = ConsentFlowFactory.create(consentActions, consentRepository, tracker)
        router.showDialog(popin.wrapFragment()) { onComplete() }
    }

    /** Shows the unpaid bills popin; a bill tapped opens its payment; onComplete once the popin is closed. */
    override fun showUnpaidBillsPopin(from: HomeViewModel, onComplete: () -> Unit) {
        // Kept under another name because, inside the object below, from names the bills view
        // model.
        val home = from
        val navigation = object : SelectionCallbacks {
            override fun onDataReceived(from: UnpaidBillsViewModelBase) = router.dismiss()
            override fun onDataReceivedWithId(id: String, from: UnpaidBillsViewModelBase) {
                // The popin is dismissed before the payment controller for the tapped bill's id is
                // pushed.
                router.dismiss()
                navigateToIxtaDor(id, home)
            }
        }
        // A new repository and view model are built for each popin, over the shared database and
        // local contract source.
        val bills = ContractsRepositoryImpl(AppDatabaseClaimsRepository(appDatabase), contractLocalDataSource)
        val viewModel = UnpaidBillsDialogViewModel(bills, contractsUseCase, navigation, IxtaDorViewDataMapper(context))
        router.showDialog(UnpaidBillsDialogFragment.newInstance(viewModel, tracker, TrackerView.HOME).wrapFragment()) { onComplete() }
    }

    /**
     * Routed like navigateToContracts, so it ends in the listener's onHomeBackRequested.
     */
    override fun navigateToComplianceCheck(from: HomeViewModel, onComplete: (() -> Unit)?) = navigateToContracts(from)

    override fun navigateToQuote(telbeVik: ProductType?, from: HomeViewModel) {
        // Without a product, the choice sheet is pushed with this coordinator as its listener, and
        // the user's pick comes back through onTelbeVikSelected.
        if (telbeVik == null) router.push(TelbeVikFactory.buildChoiceSheet(this, tracker).wrapFragment()) else onTelbeVikSelected(telbeVik)
    }

    /** The user's quotes (the quote list coordinator), from which a quote opens its details and its subscription. */
    override fun navigateToQuoteDetails(quoteId: String, from: HomeViewModel) {
        // Same order as launchQuote: attach, push with a detaching callback, then start.
        val quotes = RenviFenCoordinator(router, deeplinkHandler)
        attachCoordinator(quotes)
        router.push(quotes) { detachCoordinator(quotes) }
        quotes.start()
    }

    /**
     * No onboarding screen is shown here; onComplete runs at once.
     */
    override fun navigateToOnboarding(from: HomeViewModel, onComplete: () -> Unit) = onComplete()

    override fun navigateToTelbeVik(telbeVik: ProductType, from: HomeViewModel) = onTelbeVikSelected(telbeVik)

    override fun navigateToStatistics(statistics: Statistics, sourceFragment: Fragment, from: HomeViewModel) {}

    /** Shows a contract's consent popin, which sends the user's adherence; onComplete once it is closed. */
    override fun navigateToConsent(consentContext: ContractConsentContext, from: HomeViewModel, onComplete: () -> Unit) {
        val popin = ConsentSheetFactory.create(context, consentContext, consentRepository, contractLocalDataSource, consentActions, tracker)
        router.showDialog(popin.wrapFragment()) { onComplete() }
    }

    /**
     * The profile is reached through the tab bar callback's onAction; without that callback
     * nothing happens.
     */
    override fun navigateToProfile(from: HomeViewModel) = tabsNavigationBarListener?.onAction() ?: Unit

    override fun navigateToContracts(from: HomeViewModel) = listener?.onHomeBackRequested(this) ?: Unit

    override fun navigateToServices(from: HomeViewModel) = deeplinkHandler?.handleDeeplink(Deeplink.Services()) ?: Unit

    override fun navigateToNotifications(from: HomeViewModel) =
        deeplinkHandler?.handleDeeplink(Deeplink.Services(Page2.Appointments)) ?: Unit

    /**
     * Home is the root, so popping to it closes every screen pushed above it.
     */
    override fun navigateToHome(from: HomeViewModel) = router.popToRoot()

    /**
     * No product type is known here, so null is passed on to the listener.
     */
    override fun navigateToContract(contractId: String, from: HomeViewModel) = navigateToProductContract(contractId, null)

    override fun navigateToContractDetails(contractId: String, productType: ContractType2?, from: HomeViewModel) =
        navigateToProductContract(contractId, productType)

    override fun navigateBack(from: HomeViewModel) = listener?.onHomeBackRequested(this) ?: Unit

    override fun navigateToProductContract(contractId: String, productType: ContractType2?) =
        listener?.onContractChosen(contractId, productType, this) ?: Unit

    /**
     * Documents open the same way as the contract itself.
     */
    override fun navigateToContractDocuments(contractId: String, from: HomeViewModel) = navigateToContract(contractId, from)

    /**
     * Opens the claims tab through the deeplink handler at its default page.
     */
    override fun navigateToClaim(claimId: String, contractType: ContractInfo?, from: HomeViewModel) =
        deeplinkHandler?.handleDeeplink(Deeplink.Claims()) ?: Unit

    /** Shows the shared-contract landing, which consumes the invitation; onComplete once it is closed. */
    override fun navigateToJalleZo(jalleZoId: String, from: HomeViewModel, onComplete: () -> Unit) {
        // Both APIs are taken from the client holder's transport when the landing is created.
        val landing = JalleZoLandingFactory.create(
            context = context,
            jalleZoLandingContext = ShareLandingContext(jalleZoId, true),
            privaLinLinksApi = melrovikApi.transport.privaLinLinksApi(),
            contractRightsApi = melrovikApi.transport.contractRightsApi(),
            contractsUseCase = contractsUseCase,
            contractLocalDataSource = contractLocalDataSource,
            contractRemoteDataSource = contractRemoteDataSource,
            navigation = object : ResultListener {
                // The landing's result dismisses the dialog.
                override fun onReceived(from: JalleZoLandingViewModel) = router.dismiss()
            },
            tracker = tracker,
        )
        router.showDialog(landing.wrapFragment()) { onComplete() }
    }

    // endregion
}
