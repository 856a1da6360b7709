/*
 * Drives the housing offer flow on a Router by reacting to offer-step, transition, chat and
 * details callbacks with push, pop or dismiss calls. The root screen depends on the simulation
 * state: getFragment picks it, and start pushes it only in one case. A details popup is tracked
 * through currentPopup and presenter. onStateChanged opens it at most once, and onDetailsClosed
 * tears it down. Child coordinators live in offerItems, exposed as children. showOffer attaches an
 * OfferCoordinator there and detaches it in the router callback.
 */
package app.offer3

import android.content.Context
import androidx.fragment.app.Fragment
import app.chat.ChatCoordinator
import app.chat.ChatFlowLauncher
import coordinator.ContractFlow
import coordinator.ListItem
import coordinator.NavigationMode
import app.page.DialogFactory.PageViewType
import app.dialog10.PopupFragment
import app.dialog2.DialogSpec
import app.disaster.navigation.DisasterNavigation
import app.dismiss.DismissSource
import app.eligibility.factory.EligibilityScreenFactory
import app.exclusion4.Exclusion
import app.housing.declaration.DeclarationState
import app.housing.declaration.SimulationState
import app.obvelia.BaseOfferStepFragment
import app.obvelia.OfferNavigator
import app.device2.TelreRixRepository
import app.network.client.AlohomoraClientHolder
import offer.context.Offer
import offer.context.OfferContext
import app.offer10.OfferCoordinator
import app.quote.exclusion2.QuoteExclusionChoice
import app.quote.exclusion2.QuoteExclusionContextNavigation
import app.quote.navigation3.QuoteVelreNoFactory
import app.quote.screen.QuoteScreenFactory
import app.repository.UserRepository
import navigation.Router
import app.tabs.DeeplinkHandler
import app.tracking3.QuoteIdTracker
import app.transition.TransitionListener
import analytics.EventHandler
import floor.summary.FloorDetailsFactory
import holder.ValueHolder
import fr.melrovik.app.App
import fr.melrovik.app.R
import javax.inject.Inject
import quote.delayed.DelayedListFragment
import quote.status.QuoteStatus
import statistics2.StatisticsRepository
import ui.navigation.NavigationHost

class OfferFlowCoordinator(
    override val router: Router,
    private val quoteType: QuoteStatus.HousingStatus,
    private val deeplinkListener: DeeplinkHandler?,
    private val tracker: EventHandler,
) : ContractFlow,
    OfferNavigator,
    DelayedListFragment.DetailsListener,
    TransitionListener,
    ChatCoordinator.ChatListener {

    init {
        App.component().inject(this)
    }

    @Inject lateinit var context: Context
    @Inject lateinit var dialog: ExitDialogs
    @Inject lateinit var profileRepository: UserRepository
    @Inject lateinit var mobileHelper: TelreRixRepository
    @Inject lateinit var melrovikApi: AlohomoraClientHolder
    @Inject lateinit var housingLocalDataSource: ValueHolder
    @Inject
    lateinit var statisticsRepository: StatisticsRepository

    private var presenter: PopupFragment? = null
    private var currentPopup: DelayedListFragment? = null
    /**
     * Backing store for children; the getter returns this same list, so changes made through
     * children land here.
     */
    private val offerItems: MutableList<ListItem> = ArrayList()

    /**
     * Builds a new screen on every call, with this as listener, from the current status and the
     * injected dependencies.
     */
    private fun buildOfferScreen(): ObveLiaFragment {
        return EligibilityScreenFactory.createScreen(
            status = quoteType.status,
            dialog = dialog,
            tracker = tracker,
            context = context,
            listener = this,
            housingLocalDataSource = housingLocalDataSource,
            mobileHelper = mobileHelper,
            melrovikApi = melrovikApi,
            profileRepository = profileRepository,
            statisticsRepository = statisticsRepository
        )
    }

    private fun showFlow() {
        ChatFlowLauncher.launch(context = context, coordinator = this, router = router, listener = this)
    }

    override fun start() {
        val status = quoteType.status
        // Only New with displayAdvantages false pushes at start; InProgress, or New with
        // advantages, pushes nothing here.
        if (status is SimulationState.New &&
            !status.displayAdvantages
        ) {
            router.push(buildOfferScreen())
        }
    }

    /**
     * Both step callbacks just pop the top screen, whatever the step.
     */
    override fun navigateBack(from: BaseOfferStepFragment) {
        router.pop()
    }

    override fun navigateTo(from: BaseOfferStepFragment) {
        router.pop()
    }

    override val children: MutableList<ListItem>
        get() = offerItems

    /**
     * Explicitly uses NordaZa's implementation rather than any other supertype's.
     */
    override fun detachCoordinator(coordinator: ListItem) {
        super<ContractFlow>.detachCoordinator(coordinator)
    }

    override fun attachCoordinator(coordinator: ListItem) {
        super<ContractFlow>.attachCoordinator(coordinator)
    }

    override fun stopAllCoordinators() {
        super<ContractFlow>.stopAllCoordinators()
    }

    /**
     * A started transition removes the current screen; ending pushes a new offer screen, while
     * cancelling pops everything.
     */
    override fun onTransitionStarted(from: DismissSource) {
        router.pop()
    }

    /**
     * With no popup shown, the dismiss call does nothing, and both fields are still reset so a
     * later Present state can open a new popup.
     */
    override fun onDetailsClosed() {
        presenter?.dismissImmediately()
        currentPopup = null
        presenter = null
    }

    override fun onStateChanged(state: DeclarationState) {
        when (state) {
            is DeclarationState.Absent -> onDetailsClosed()
            is DeclarationState.Present -> {
                val fm = router.navigationController.getNavigationFragmentManager()
                val fragmentContext = router.navigationController.context()
                // && binds tighter than ||, so this returns when both popup fields are set or
                // there is no fragment context; with only one field set, a new popup is still
                // built.
                if (currentPopup != null && presenter != null ||
                    fragmentContext == null
                ) {
                    return
                }
                // Uses the navigation controller's context rather than the injected one.
                val popup = FloorDetailsFactory.createView(
                    context = fragmentContext,
                    declaration = state.declaration,
                    tracker = tracker,
                    listener = this
                )
                val spec = DialogSpec.PageSpec(
                    viewType = PageViewType.FragmentViewType(popup),
                    dialogStyle = PopupFragment.DialogStyle(0, null),
                )
                // Both fields are set before showing, so a repeated Present state hits the guard
                // above.
                currentPopup = popup
                presenter = spec.build(fragmentContext)
                presenter?.showSafely(fm, fragmentContext)
            }
        }
    }

    override fun onTransitionEnded(from: DismissSource) {
        router.push(buildOfferScreen())
    }

    override fun onTransitionCancelled(from: DismissSource) {
        router.popAll(true)
    }

    override fun showExclusion(
        exclusion: QuoteExclusionChoice,
        onPrimaryActionRequested: () -> Unit,
        from: BaseOfferStepFragment,
    ) {
        // Any open details popup is closed before the exclusion screen is pushed.
        onDetailsClosed()
        router.push(
            QuoteVelreNoFactory.create(
                context,
                2131955617,
                R.string.vt_mobile_available,
                exclusion,
                object : DisasterNavigation {
                    // Home pops one screen, help pops all, list starts the chat flow, and detail
                    // runs the caller's action before popping.
                    override fun navigateToHome(from: NavigationHost) = router.pop()
                    override fun navigateToHelp(from: NavigationHost) = router.popAll(true)
                    override fun navigateToList(from: NavigationHost) = showFlow()
                    override fun navigateToDetail(from: NavigationHost) {
                        onPrimaryActionRequested()
                        router.pop()
                    }
                },
                tracker,
                QuoteExclusionContextNavigation(
                    canChat = exclusion.exclusion !is Exclusion.StudentBirthdate
                ),
            ),
        )
    }

    override fun showOffer(offerDeclarationContext: Offer, offerContext: OfferContext, mobileInclusiveSelected: Boolean) {
        // Flags the open details popup as having its data; without a popup this line does nothing.
        currentPopup?.setDataReady(true)
        val offerCoordinator = OfferCoordinator(
            router = router,
            navigation = NavigationMode.withNavigation,
            offerContext = offerContext,
            offerDeclarationContext = offerDeclarationContext,
            deeplinkListener = deeplinkListener,
            tracker = QuoteIdTracker(tracker)
        )
        // Inserted before opening; push only runs in the callback passed to router.navigateTo.
        attachCoordinator(offerCoordinator)

        router.navigateTo(offerCoordinator, false) {
            detachCoordinator(offerCoordinator)
        }

        // Started only after attachCoordinator and router.navigateTo have been called.
        offerCoordinator.start()
    }

    override fun onChatFinished(from: ChatCoordinator) {
        // Ending the chat dismisses it through the router instead of popping a screen.
        router.dismiss()
    }

    override fun getFragment(): Fragment {
        // The when is an expression, so it must cover every status: InProgress gets the offer
        // screen, and New gets the quote screen for housing.
        val screen = when (quoteType.status) {
            is SimulationState.InProgress -> buildOfferScreen()
            is SimulationState.New -> QuoteScreenFactory.forHousing(this, tracker)
        }
        return screen
    }
}
