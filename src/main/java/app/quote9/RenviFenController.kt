/*
 * Drives the car quote flow of one screen stack. It picks the first screen from the quote's
 * simulation state, then reacts to callbacks from the offer form, disaster screens, chat and
 * sub-coordinators by telling the router to go back, dismiss, push or navigate. Dependencies are
 * injected into lateinit fields while the children list is built during construction, so every
 * method that uses them relies on construction having finished. A details popup is tracked through
 * two fields that onStateChanged sets and onDetailsClosed clears, and most form callbacks close it
 * before navigating. Sub-coordinators are attached, pushed with a callback that detaches them, and
 * only then started.
 */
package app.quote9

import app.page.DialogFactory
import navigation.Router
import coordinator.ContractFlow
import coordinator.ListItem
import coordinator.NavigationMode
import app.disaster.navigation.DisasterNavigation
import app.disaster.navigation.DisasterNavigationHelper
import app.disaster.di.DisasterScreenFactory
import app.detail.DeclarationDetailsScreenFactory
import app.quote.navigation3.QuoteVelreNoFactory
import app.quote.screen.QuoteScreenFactory
import app.quote.state.DeclarationState
import app.quote.state.SimulationState
import app.repository.UserRepository as ProfileRepository
import app.chat.ChatCoordinator
import app.chat.ChatFlowLauncher
import app.dialog2.DialogSpec
import app.dialog10.PopupFragment
import app.offer10.OfferCoordinator
import app.offer.view.FormView
import app.offer.view.OfferListener
import app.device2.TelreRixRepository
import app.holder.ValueStore
import app.network.client.AlohomoraClientHolder
import app.prompt2.DialogPresenter
import app.tracking3.QuoteIdTracker
import app.transition.TransitionListener
import app.quote.exclusion2.QuoteExclusionChoice
import app.quote3.RenriLixDeclaration
import app.tabs.DeeplinkHandler
import app.helpers.launchUri
import app.fragment.nav.wrapFragment
import analytics.EventHandler
import renrilix.flow.RenriLixCoordinator
import offer.context.Offer
import offer.context.OfferContext
import quote.delayed.DelayedListFragment
import quote.status.QuoteStatus
import statistics2.StatisticsRepository
import ui.navigation.NavigationHost
import youngdriver.CQYoungDriverFragment
import youngdriver.YoungSyteLor
import app.dismiss.DismissSource
import fr.melrovik.app.App
import fr.melrovik.app.R
import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * Implements several listener interfaces so one instance can be passed as the callback to each
 * screen and coordinator it creates. quoteType is fixed at construction and decides what both
 * getFragment and start do.
 */
class RenviFenController(
    override val router: Router,
    private val quoteType: QuoteStatus.CarStatus,
    private val deeplinkListener: DeeplinkHandler?,
    private val tracker: EventHandler,
) : ContractFlow,
    OfferListener,
    DelayedListFragment.DetailsListener,
    DisasterNavigation,
    TransitionListener,
    RenriLixCoordinator.Navigation,
    ChatCoordinator.ChatListener {
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var dialog: DialogPresenter

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var mobileHelper: TelreRixRepository

    @Inject
    lateinit var backendApi: AlohomoraClientHolder

    @Inject
    lateinit var carLocalDataSource: ValueStore

    @Inject
    lateinit var statisticsRepository: StatisticsRepository

    /**
     * Set together with coordinator in onStateChanged and cleared together in onDetailsClosed.
     * Either one being null allows a new popup.
     */
    private var activeFragment: PopupFragment? = null
    /**
     * Holds the details screen shown inside the popup. onOfferSelected marks its data ready when
     * one is present and does nothing when it is null.
     */
    private var coordinator: DelayedListFragment? = null

    // Dependencies are injected while the screen list is being set up
    private val offers: MutableList<ListItem> =
        mutableListOf<ListItem>().apply { App.instance.inject(this@RenviFenController) }

    /**
     * Builds the disaster screen from quoteType.status and the injected dependencies. Reading any
     * lateinit field before injection throws, so this can only run once construction has finished.
     */
    private fun createFlow(): RenriLixFragment {
        return DisasterScreenFactory.createDisasterScreen(
            quoteType.status,
            dialog,
            this,
            tracker,
            context,
            mobileHelper,
            backendApi,
            profileRepository,
            carLocalDataSource,
            statisticsRepository,
        )
    }

    /**
     * Passes this as both listener arguments, so onChatFinished is called back here.
     */
    private fun showPrompt() {
        ChatFlowLauncher.launch(context, this, router, this)
    }

    /**
     * Starting a transition only pops one screen. The replacement screen is pushed later, in
     * onTransitionEnded.
     */
    override fun onTransitionStarted(from: DismissSource) {
        router.goBack()
    }

    override fun navigateToHome(from: NavigationHost) {
        router.goBack()
    }

    /**
     * Each call builds a fresh disaster screen rather than reusing an earlier one.
     */
    override fun onTransitionEnded(from: DismissSource) {
        router.navigateTo(createFlow().wrapFragment())
    }

    override fun navigateToResult(from: NavigationHost) {
        showPrompt()
    }

    override val children: MutableList<ListItem>
        get() = offers

    override fun navigateToList(from: NavigationHost) {
        DisasterNavigationHelper.handleFrom(this, from)
    }

    override fun navigateToHelp(from: NavigationHost) {
        // Help, a cancelled transition and a finished RenriLix flow all call dismiss with true,
        // while onChatFinished calls dismiss with no argument.
        router.dismiss(true)
    }

    /**
     * Any open details popup is closed before the young driver screen is shown. Back and next both
     * just pop that screen, while continue opens YD_URL and leaves the stack as it is.
     */
    override fun onViewClosed(from: FormView) {
        onDetailsClosed()

        val screen =
            CQYoungDriverFragment.create(object : YoungSyteLor {
                override fun onBack(from: CQYoungDriverFragment) {
                    router.goBack()
                }

                override fun onNext(control: CQYoungDriverFragment) {
                    router.goBack()
                }

                override fun onContinue(control: CQYoungDriverFragment) {
                    context.launchUri(Uri.parse(YD_URL))
                }
            }, tracker)

        router.navigateTo(screen.wrapFragment())
    }

    override fun onTransitionCancelled(from: DismissSource) {
        router.dismiss(true)
    }

    override fun onDetailsClosed() {
        // Locks on this so that dismissing the popup and clearing both fields happen as one step,
        // even when several callbacks reach here. With no popup open, the ?. call skips the
        // dismissal and both fields are simply set to null again.
        synchronized(this) {
            activeFragment?.dismissImmediately()
            coordinator = null
            activeFragment = null
        }
    }

    /**
     * Only a new simulation that does not display advantages goes straight to the disaster flow.
     * For example, New with displayAdvantages false navigates, while New with true, or InProgress,
     * leaves the screen from getFragment in place.
     */
    override fun start() {
        val simulation = quoteType.status
        if (simulation is SimulationState.New && !simulation.displayAdvantages) {
            router.navigateTo(createFlow().wrapFragment())
        }
    }

    override fun onViewHidden(from: FormView) {
        router.goBack()
    }

    override fun onChatFinished(from: ChatCoordinator) {
        router.dismiss()
    }

    /**
     * The when has no else branch, so it must cover every SimulationState. New starts on the car
     * quote screen, and InProgress resumes directly in the disaster flow.
     */
    override fun getFragment(): Fragment {
        val simulation: SimulationState = quoteType.status

        return when (simulation) {
            is SimulationState.New -> QuoteScreenFactory.forCar(this, tracker)
            is SimulationState.InProgress -> createFlow()
        }
    }

    override fun onRenriLixFinished(from: RenriLixCoordinator) {
        router.dismiss(true)
    }

    override fun onViewShown(from: FormView) {
        router.popToRoot()
    }

    override fun navigateToDetail(from: NavigationHost) {
        router.goBack()
    }

    override fun onDeclarationSelected(
        declaration: RenriLixDeclaration,
        from: FormView,
    ) {
        onDetailsClosed()

        // The declaration coordinator is registered, pushed with a completion callback that
        // unregisters it, and started only once it is on the router.
        val item = RenriLixCoordinator(router, this, declaration, tracker)
        attachCoordinator(item)
        router.push(item, false) {
            detachCoordinator(item)
        }
        item.start()
    }

    override fun onExclusionAdded(
        exclusion: QuoteExclusionChoice,
        from: FormView,
    ) {
        onDetailsClosed()

        // Builds the exclusion screen with the car product and toggle string resources, and passes
        // this as its listener.
        val factory =
            QuoteVelreNoFactory.create(
                context,
                R.string.products_name_car,
                R.string.motor_offer_type_toggle_car,
                exclusion,
                this,
                tracker,
            )

        router.navigateTo(factory.wrapFragment(), true)
    }

    override fun onOfferSelected(
        offerDeclarationContext: Offer,
        offerContext: OfferContext,
        mobileInclusiveSelected: Boolean,
    ) {
        // Unlike the other form callbacks, this one does not close the popup. It only flags the
        // current details screen's data as ready, and the offer coordinator then follows the same
        // attach, push and start order.
        coordinator?.setDataReady(true)

        val item =
            OfferCoordinator(
                router,
                NavigationMode.withNavigation,
                offerContext,
                offerDeclarationContext,
                deeplinkListener,
                QuoteIdTracker(tracker),
            )
        attachCoordinator(item)
        router.push(item, false) {
            detachCoordinator(item)
        }
        item.start()
    }

    override fun onStateChanged(state: DeclarationState) {
        when (state) {
            is DeclarationState.Absent -> {
                onDetailsClosed()
            }

            is DeclarationState.Present -> {
                // The context here comes from the host fragment and shadows the injected one. When
                // it is null, no popup is shown.
                val manager = router.host().parentFragmentManager
                val context = router.host().context
                // Only one details popup is shown at a time
                if ((coordinator == null || activeFragment == null) && context != null) {
                    val fragment =
                        DeclarationDetailsScreenFactory.createScreen(
                            context,
                            state.declaration,
                            tracker,
                            this,
                        )
                    val factory =
                        DialogSpec.PageSpec(
                            DialogFactory.PageViewType.FragmentViewType(fragment),
                            PopupFragment.DialogStyle(0, null),
                        )
                    // Both references are stored before showing, so onDetailsClosed can dismiss
                    // the popup even if showing returns early.
                    coordinator = fragment
                    val popup = factory.build(context)
                    activeFragment = popup
                    popup.showSafely(manager, context)
                }
            }
        }
    }

    companion object {
        /**
         * Opened by the continue action of the young driver screen through launchUri.
         */
        private const val YD_URL =
            "https://www.car-partner.example/app/auto?clk=1&id=Y2FtcGFnbmU9QXBwbGljYXRpb24xX01vbiBHdXN0YXZlIEF1dG8uR2" +
                    "hhbGVtX1Zpc3VlbDE1"
    }
}
