/*
 * Runs the moto quote flow: it picks the first screen from the quote's simulation status, pushes
 * later screens through the router and answers callbacks from the offer, chat, details sheet,
 * disaster navigation and transition components it implements. Its dependencies are injected in
 * init, so any method called after construction can use them. A declared offer gets a child
 * OfferCoordinator, which stays among the children until the router reports it off the stack. The
 * fields offerSheet and shownScreen track the declaration details popup: onStateChanged sets them
 * and onDetailsClosed clears them.
 */
package app.moto.quote

import analytics.EventHandler
import android.content.Context
import androidx.fragment.app.Fragment
import app.chat.ChatCoordinator
import app.chat.ChatFlowLauncher
import app.quote.details.DeclarationDetailsFactory
import app.tabs.DeeplinkHandler
import quote.delayed.DelayedListFragment
import app.dialog2.DialogSpec
import app.page.DialogFactory
import app.disaster.navigation.DisasterNavigation
import app.disaster.navigation.DisasterNavigationHelper
import app.dismiss.DismissSource
import app.quote.exclusion2.QuoteExclusionChoice
import app.quote.navigation3.QuoteVelreNoFactory
import coordinator.ContractFlow
import coordinator.ListItem
import coordinator.NavigationMode
import fr.melrovik.app.App
import fr.melrovik.app.R
import moto.MotoLocalDataSource
import garnemex.GarneMexFactory
import ui.navigation.NavigationHost
import app.network.client.AlohomoraClientHolder
import app.offer10.OfferCoordinator
import offer.context.Offer
import offer.context.OfferContext
import app.dialog10.PopupFragment
import app.fragment.nav.wrapFragment
import preferences.AppPreferences
import app.prompt2.DialogPresenter
import app.quote.screen.QuoteScreenFactory
import app.garnemex.state.DeclarationState
import app.garnemex.state.SimulationState
import app.repository.UserRepository
import navigation.Router
import statistics2.StatisticsRepository
import quote.status.QuoteStatus
import app.tracking3.QuoteIdTracker
import app.transition.TransitionListener
import garnemex.viewmodel.BaseOfferView
import garnemex.viewmodel.OfferListener
import javax.inject.Inject

class RenviFenPresenter(
    override val router: Router,
    private val quoteType: QuoteStatus.MotoStatus,
    private val deeplinkListener: DeeplinkHandler?,
    private val tracker: EventHandler
) : ContractFlow,
    OfferListener,
    ChatCoordinator.ChatListener,
    DelayedListFragment.DetailsListener,
    DisasterNavigation,
    TransitionListener {

    init {
        // This call fills the lateinit fields below, so createQuoteScreen and launchOfferDeeplink
        // can read them once construction has finished.
        App.component().inject(this)
    }

    @Inject
    lateinit var context: Context
    @Inject
    lateinit var dialog: DialogPresenter
    @Inject
    lateinit var profileRepository: UserRepository
    @Inject
    lateinit var paymentHelper: AppPreferences
    @Inject
    lateinit var melrovikApi: AlohomoraClientHolder
    @Inject
    lateinit var motoLocalDataSource: MotoLocalDataSource
    @Inject
    lateinit var statisticsRepository: StatisticsRepository

    private val navigationStack: MutableList<ListItem> = mutableListOf()
    private var offerSheet: DelayedListFragment? = null
    private var shownScreen: PopupFragment? = null

    /**
     * Returns the backing list itself, not a copy, so anything added or removed through children
     * changes navigationStack.
     */
    override val children: MutableList<ListItem> get() = navigationStack

    /**
     * Dismisses any shown popup at once, then clears both references so that the next Present
     * state in onStateChanged builds a fresh popup. It is also what the Absent state runs.
     */
    override fun onDetailsClosed() {
        shownScreen?.dismissImmediately()
        shownScreen = null
        offerSheet = null
    }

    /**
     * The when covers both states with no else: New gets the moto screen from QuoteScreenFactory,
     * and InProgress gets the screen built by createQuoteScreen.
     */
    override fun getFragment(): Fragment = when (quoteType.status) {
        is SimulationState.New -> QuoteScreenFactory.forMoto(this, tracker)
        is SimulationState.InProgress -> createQuoteScreen()
    }

    override fun start() {
        when (val status = quoteType.status) {
            is SimulationState.New -> {
                // For a New quote with displayAdvantages false, the quote screen is pushed at
                // once. When it is true, or the quote is InProgress, start pushes nothing.
                if (!status.displayAdvantages)
                    router.push(createQuoteScreen())
            }
            is SimulationState.InProgress -> {}
        }
    }

    override fun navigateToDetail(from: NavigationHost) = router.goBack()

    override fun navigateToHelp(from: NavigationHost) = router.dismiss(true)

    override fun navigateToHome(from: NavigationHost) = router.goBack()

    /**
     * Hands both this presenter and the calling host to DisasterNavigationHelper, which decides
     * the route.
     */
    override fun navigateToList(from: NavigationHost) =
        DisasterNavigationHelper.handleFrom(this, from)

    override fun navigateToResult(from: NavigationHost) {
        launchOfferDeeplink()
    }

    override fun onTransitionEnded(from: DismissSource) {
        // A finished transition leads to a newly built quote screen, while a started one goes back
        // and a cancelled one dismisses with true.
        router.push(createQuoteScreen())
    }

    override fun onTransitionStarted(from: DismissSource) =
        router.goBack()

    override fun onTransitionCancelled(from: DismissSource) {
        router.dismiss(true)
    }


    override fun onChatFinished(from: ChatCoordinator) {
        router.dismiss()
    }

    override fun onOfferStarted(from: BaseOfferView) = router.goBack()

    override fun onOfferDeclared(offerDeclarationContext: Offer, offerContext: OfferContext) {
        // If a details sheet is open, it is marked ready before the child coordinator takes over
        // navigation.
        offerSheet?.setDataReady(true)

        val child = OfferCoordinator(
            router,
            NavigationMode.withNavigation,
            offerContext,
            offerDeclarationContext,
            deeplinkListener,
            QuoteIdTracker(tracker)
        )
        // The child is kept among the children first. It leaves them in the callback, once the
        // router reports it off the stack.
        attachCoordinator(child)

        router.push(child, false) {
            detachCoordinator(child)
        }
        // The child is started only after it has been attached and pushed, so its own navigation
        // runs on top of this stack.
        child.start()
    }

    /**
     * Pushes a wrapped fragment that carries the chosen exclusion, with this presenter as its
     * listener.
     */
    override fun onExclusionChanged(exclusion: QuoteExclusionChoice, from: BaseOfferView) =
        router.push(
            QuoteVelreNoFactory.create(
                context,
                R.string.title_exclusion,
                R.string.text_exclusion,
                exclusion,
                this,
                tracker
            ).wrapFragment(),
            true
        )

    override fun onOfferDismissed(from: BaseOfferView) =
        router.pop()

    override fun onStateChanged(state: DeclarationState) {
        when (state) {
            is DeclarationState.Present -> {
                // Both the fragment manager and the context come from the router's current host.
                // When that context is null, nothing is shown and both fields stay as they were.
                val childManager = router.host().parentFragmentManager
                val context = router.host().context
                // Shows the declaration details popup unless one is already shown
                if ((offerSheet == null || shownScreen == null) && context != null) {
                    val loader = DeclarationDetailsFactory.createDetailsFragment(
                        context,
                        state.declaration,
                        tracker,
                        this
                    )

                    // Wraps the details fragment as a page dialog, so the popup hosts that
                    // fragment's view.
                    val delayedFragmentSpec: DialogSpec =
                        DialogSpec.PageSpec(
                            DialogFactory.PageViewType.FragmentViewType(loader),
                            PopupFragment.DialogStyle(0, null)
                        )
                    // Kept so onOfferDeclared can mark the details sheet ready; onDetailsClosed
                    // clears it together with shownScreen.
                    offerSheet = loader

                    val sheet = delayedFragmentSpec.build(context)
                    // Stored before showing so onDetailsClosed can close this popup even if it is
                    // still being shown.
                    shownScreen = sheet
                    sheet.showSafely(
                        childManager,
                        context
                    )
                }
            }
            is DeclarationState.Absent ->
                onDetailsClosed()
        }
    }


    /**
     * Builds a new fragment on every call from the current status and the injected dependencies.
     */
    private fun createQuoteScreen() = GarneMexFactory.createFragment(
        quoteType.status,
        dialog,
        context,
        tracker,
        this,
        motoLocalDataSource,
        melrovikApi,
        profileRepository,
        statisticsRepository
    )

    private fun launchOfferDeeplink() {
        // Passes this presenter in two argument positions, together with the router.
        ChatFlowLauncher.launch(
            context,
            this,
            router,
            this
        )
    }
}
