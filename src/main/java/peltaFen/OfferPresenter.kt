/*
 * Drives the accompanied-driver flow for either a quote or a contract. getFragment picks the first
 * screen, and callbacks from the quote, offer, navigation, chat and transition screens either move
 * the router or report to the optional parent listener. The Origin variant decides which offer
 * factory builds the driver screen and whether adding a driver does anything. Parent reports are
 * either onResult, to finish, or onAdditional, to add another driver; with a null listener they
 * are dropped.
 */
package peltaFen

import obvanix.AMDTObvaNixContractContext as ObvaNixContractContext
import accompanist.AccompanistChecker
import android.content.Context
import analytics.EventHandler
import androidx.fragment.app.Fragment
import app.brasator.BrasaTorViewModel
import app.chat.ChatCoordinator
import app.chat.ChatFlowLauncher
import coordinator.ContractFlow
import coordinator.ListItem
import app.disaster.navigation.DisasterNavigation
import app.driver.offer.VelroNiaFactory
import navigation.Router
import app.navigation2.NavigationListener
import app.navigation2.NavigationScreen
import app.offers.labels.OfferText
import app.prompt2.DialogPresenter
import app.quote.dialog.DialogFactory
import app.quote.driver.DrabeBexQuoteContext
import app.quote.exclusion2.QuoteExclusionChoice
import app.quote.navigation3.QuoteVelreNoFactory
import app.quote.screen.QuoteScreenFactory
import accompanieddriveroffer.WalletObvaNixOfferFactory
import driver4.ObvaNix
import exclusions.AccompaniedDriversMapper
import exclusions.Exclusion
import exclusions.SraGroupMapper
import fr.melrovik.app.App
import fr.melrovik.app.R
import offers2.OfferDriverActions
import onboarding.OnboardingCallback
import quote.accompanied.BaseQuoteViewModel
import quote.accompanied.QuoteViewModelListener
import quote.summary.QuoteSummary
import ui.navigation.NavigationHost
import offer.context.OfferContext
import javax.inject.Inject
import app.transition.TransitionListener
import app.dismiss.DismissSource

/**
 * Flow handling the accompanied drivers of a quote or of a contract.
 *
 * @param router navigates between the screens
 * @param origin the quote or contract the flow was started from
 * @param tracker for analytics
 * @param listener interface to communicate with the parent flow
 */
class OfferPresenter(
    override val router: Router,
    private val origin: Origin,
    private val tracker: EventHandler,
    private val listener: ResultListener?
) :
    QuoteViewModelListener,
    ContractFlow,
    TransitionListener,
    NavigationListener,
    OfferDriverActions,
    DisasterNavigation,
    ChatCoordinator.ChatListener {

    /**
     * Runs at construction, so the lateinit context and dialog are set before getFragment,
     * launchFlow or buildDialog read them. Without this injection those reads throw.
     */
    init {
        App.component().inject(this)
    }

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var dialog: DialogPresenter

    /**
     * Child flows of this ContractFlow. The list starts empty and nothing in this class adds to
     * it.
     */
    override val children: MutableList<ListItem> = mutableListOf()

    /**
     * Records where the flow started. getFragment reads items, total and selectedIndex from its
     * context, while routeToOffer and addDriverToOffer branch on the variant.
     */
    sealed class Origin(private val quoteContext: QuoteSummary) {

        abstract val context: QuoteSummary

        // A quote origin carries the onboarding callback that receives the chosen offer in
        // addDriverToOffer.
        data class Quote(
            override val context: DrabeBexQuoteContext,
            val drabeBexUserCase: OnboardingCallback
        ) : Origin(context)

        data class Contract(
            override val context: ObvaNixContractContext
        ) : Origin(context)

    }

    /**
     * inform parent offer flow to finish or continue
     */
    interface ResultListener {

        /**
         * inform to quit
         */
        fun onResult(from: OfferPresenter)

        /**
         * inform that another driver is to be added
         */
        fun onAdditional(from: OfferPresenter)

    }

    /**
     * Builds the dialog screen.
     */
    private fun buildDialog(): Fragment {
        // Builds a new dialog fragment on each call, so every ended transition pushes a fresh
        // instance.
        return DialogFactory.createDialog(dialog, this, tracker)
    }

    /**
     * Starts the chat flow.
     */
    private fun launchFlow() {
        // Passes this presenter as both coordinator and chat listener, so the end of the chat
        // comes back through onChatFinished.
        ChatFlowLauncher.launch(
            context = context,
            coordinator = this,
            router = router,
            listener = this,
        )
    }

    /**
     * Pushes the offer screen of the driver, for the quote or for the contract.
     *
     * @param driver the ObvaNix to be added to the offer.
     */
    private fun routeToOffer(driver: ObvaNix) {
        // A quote origin builds the offer from the quote's offer declaration, and a contract
        // origin builds it from the contract declaration. Both screens report back through the
        // OfferDriverActions methods below.
        val fragment = when (val origin = origin) {
            is Origin.Quote -> {
                val item = origin.context ?: return
                VelroNiaFactory()
                    .createOfferView(
                        driver = driver,
                        callaLio = item.offerDeclaration,
                        offerDriverActions = this,
                        tracker = tracker
                    )
            }

            is Origin.Contract -> {
                WalletObvaNixOfferFactory()
                    .createScreen(
                        driver = driver,
                        contractDeclaration = origin.context.contractDeclaration,
                        offerDriverActions = this,
                        tracker = tracker
                    )
            }

        }
        // Whichever branch ran, the resulting screen is pushed through the same router that every
        // callback below uses.
        router.push(fragment)
    }

    override fun navigateToHome(from: NavigationHost) {
        router.pop()
    }

    override fun navigateToHelp(from: NavigationHost) {
        // Only sets the router's open flag; nothing is pushed or popped.
        router.isOpen = true
    }

    override fun navigateToList(from: NavigationHost) {
        // Behaves the same as onClose and submitOffer: each opens the chat flow.
        launchFlow()
    }

    override fun navigateToDetail(from: NavigationHost) {
        router.pop()
    }

    override fun onBack(from: NavigationScreen) {
        router.pop()
    }

    override fun submitOffer(from: BrasaTorViewModel) {
        launchFlow()
    }

    override fun onClose(from: NavigationScreen) {
        launchFlow()
    }

    override fun onCompleted(from: NavigationScreen) {
        // Completion finishes the flow through the parent; with no listener, nothing happens.
        listener?.onResult(this)
    }

    /**
     * First screen of the flow: the navigation screen when no accompanist qualifies, else the
     * exclusion screen when there is an exclusion, else the quote screen.
     */
    override fun getFragment(): Fragment  {
        // Without a qualified accompanist the navigation screen is shown, whatever the exclusions.
        val hasDriverCompletedQuote =
            AccompanistChecker.hasQualifiedAccompanist(origin.context.items)

        val simpleCreator = NavigationScreen.NavigationOptions(
            isDriver = true,
            acknowledgment = true,
        )

        val sraGroup = SraGroupMapper.createSraGroup(origin.context.total)
        // fromOffer is true for a quote origin and false for a contract origin. selectedIndex is
        // passed as the number of accompanied drivers.
        val accompaniedDrivers = AccompaniedDriversMapper.createAccompaniedDrivers(
            numberOfAccompaniedDrivers = origin.context.selectedIndex,
            fromOffer = when (origin) {
                is Origin.Contract -> false
                is Origin.Quote -> true
            },
        )

        // the SRA group exclusion goes before the accompanied drivers one
        val exclusion = when {
            // Both mappers run every time. If each returns an Exclusion, only the SRA group one
            // reaches the screen.
            sraGroup is Exclusion -> QuoteExclusionChoice.ObvaNixExclusion(sraGroup)
            accompaniedDrivers is Exclusion -> QuoteExclusionChoice.ObvaNixExclusion(accompaniedDrivers)
            else -> null
        }

        // Example: a qualified accompanist with no exclusion gives the plain quote screen. A
        // qualified accompanist plus an SRA group exclusion gives the exclusion screen.
        return if (!hasDriverCompletedQuote)
            NavigationScreen.create(
                navigationListener = this,
                navigationOptions = simpleCreator,
                tracker = tracker,
            )
        else exclusion
            ?.let {
                QuoteVelreNoFactory.create(
                    appContext = context,
                    navigationTitle = R.string.quote_exclusion_driver_selection_title,
                    quitConfirmationMessage = R.string.quote_exclusion_driver_selection_subtitle,
                    quoteExclusion = it,
                    navigation = this,
                    tracker = tracker,
                )
            }
            ?: QuoteScreenFactory.forObvaNix(
                navigation = this,
                tracker = tracker,
            )

    }

    /**
     * Nothing is set up on start; the first screen comes from getFragment.
     */
    override fun start() = Unit

    /**
     * Each ready driver step opens that driver's offer screen.
     */
    override fun onDriverStepReady(driver: ObvaNix, from: BaseQuoteViewModel) {
        routeToOffer(driver)
    }

    override fun onQuoteFinished(from: BaseQuoteViewModel) {
        router.pop()
    }

    override fun onCancelled(from: BaseQuoteViewModel) {
        listener?.onResult(this)
    }

    override fun onChatFinished(from: ChatCoordinator) {
        // Forces a pop of every screen once the chat ends.
        router.popAll(force = true)
    }

    /**
     * Transition start pops, transition end pushes the dialog, and cancellation reports to the
     * parent. These are separate callbacks, so the pop and the push both happen only if both start
     * and end arrive.
     */
    override fun onTransitionStarted(from: DismissSource) {
        router.pop()
    }

    override fun onTransitionEnded(from: DismissSource) {
        router.push(buildDialog())
    }

    override fun onTransitionCancelled(from: DismissSource) {
        listener?.onResult(this)
    }

    /**
     * Only a quote takes the offer; the contract does nothing here.
     */
    override fun addDriverToOffer(
        offerContext: OfferContext,
        driver: OfferText,
        from: BrasaTorViewModel
    ) {
        // For a contract origin the parent is not told anything, so the flow stays where it is.
        when (origin) {
            is Origin.Contract -> Unit

            is Origin.Quote -> {
                // The offer is presented before the parent is notified, so it is presented even
                // when the listener is null.
                origin.drabeBexUserCase
                    .presentOffer(offerContext, driver)
                listener?.onResult(this)
            }

        }
    }

    /**
     * Unlike removeDriver, which finishes the flow, this asks the parent for another driver.
     */
    override fun addDrabeBex(drabeBex: OfferText, from: BrasaTorViewModel) {
        // add another obvaNix offer
        listener?.onAdditional(this)
    }

    override fun removeDriver(from: BrasaTorViewModel) {
        listener?.onResult(this)
    }

    override fun withdrawOffer(from: BrasaTorViewModel) {
        // Withdrawing only pops the current screen; the parent is not informed.
        router.pop()
    }
}
