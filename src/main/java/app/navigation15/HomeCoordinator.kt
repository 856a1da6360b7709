/*
 * Drives the services tab: it sets up the home screen as the router root, then pushes child
 * coordinators or single screens in response to service selection, deeplinks and callbacks from
 * those children. Dependencies are injected in init, so the lateinit fields are ready before
 * start() is called; start() must run before anything has a root to return to. Coordinators are
 * registered with attachCoordinator before being pushed, and the lambda given to push calls
 * detachCoordinator. Most child "finished" callbacks unwind with popToRoot. handleDeeplinkHolder
 * handles deeplinks that arrive later by popping to the root first and consuming the link only
 * when a workflow was launched.
 */
package app.navigation15

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.analytics.GlobalTracker
import app.contract.flow.NordaZaCoordinator
import app.contract.flow3.NordaZaContract
import app.claims.vehicle.VehicleTravelFactory
import coordinator.ContractFlow
import coordinator.ListItem
import app.deeplink.Deeplink
import app.deeplink.DeeplinkHolder
import app.deeplink.Page2
import app.fragment.nav.wrapFragment
import app.helpers.openNotificationSettings
import app.helpers.openUrl
import app.info.ui.Callback
import app.logging.Logger
import app.navbar.factory.NavBarFactory
import app.partner.navigation.PartnerNavigationListener
import app.partnership.presentation.PartnershipPresentationNavBarConfiguration as NavBarConfiguration
import app.partnership.presentation.PartnershipContext
import app.repository.UserRepository
import navigation.Router
import app.service.ServiceListener
import app.service.state.Service
import app.service.viewmodel.ServiceViewModelBase
import app.sponsorship.SponsorshipCoordinator
import app.steps3.StepListener
import app.tabs.MainTab
import app.ui.main.MainCoordinator
import app.userkey.UserKeyHolder
import app.wiring.ValteToCoordinator
import appointment.flow.AppointmentFlowCoordinator
import assistance3.AssistanceErrorHandler
import contracttype.ContractTypeModule
import fr.melrovik.app.App
import fr.melrovik.app.R
import goods.coordinator.RallaRexCoordinator
import javax.inject.Inject
import local2.ContractLocalDataSource
import local2.ServicesAvailabilityLocalDataSource
import local2.StatisticsLocalDataSource2
import navigation.routing.ScreenRouter
import navigation3.TabItem
import statistics2.StatisticsRepository

/**
 * Receives callbacks from every child flow it launches through the listener interfaces it
 * implements; listener, tabsNavigationBarListener and deeplinkHolder may be null, and each call
 * through them is skipped when they are.
 */
class HomeCoordinator(
    override val router: Router,
    private val deeplinkHolder: DeeplinkHolder?,
    private val tabsNavigationBarListener: Callback?,
    private val listener: Listener?
) : ContractFlow, ServiceListener, ValteToCoordinator.Listener,
    AppointmentFlowCoordinator.Listener, RallaRexCoordinator.Listener,
    MainCoordinator.MainCoordinatorListener, NordaZaCoordinator.Listener,
    SponsorshipCoordinator.Listener,
    PartnerNavigationListener,
    StepListener {

    @Inject
    lateinit var sessionManager: UserKeyHolder

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var preferences: AssistanceErrorHandler

    @Inject
    lateinit var profileRepository: UserRepository

    @Inject
    lateinit var tracker: GlobalTracker

    @Inject
    lateinit var remoteConfig: StatisticsRepository

    @Inject
    lateinit var statisticsLocalDataSource: StatisticsLocalDataSource2

    @Inject
    lateinit var userLocalDataSource: ServicesAvailabilityLocalDataSource

    @Inject
    lateinit var contractsLocalDataSource: ContractLocalDataSource

    /**
     * Backing store returned by the children property, so it and children are the same list.
     */
    private val workflows = ArrayList<ListItem>()

    interface Listener {
        fun onHomeRequested()
    }

    init {
        // Marks the navigation controller as belonging to the services tab before injection; this
        // line only needs the router.
        router.navigationController.tabType = TabItem.CustomTabItem(MainTab.Services)
        // Fills every @Inject lateinit field; reading one of them before this line would throw
        // UninitializedPropertyAccessException.
        App.component().inject(this)
    }

    override fun start() {
        // Back presses remove one entry from the router stack instead of unwinding to the root.
        router.setOnBackListener {
            router.pop()
        }
        launchWorkflow(InternalWorkflow.Home)
    }

    /**
     * Returns true only when a workflow was launched. For example, Services with page CareCar
     * launches CareCar and returns true. Services with any other page besides CareCar or Emergency
     * falls through to false without logging, and any type other than Sponsorship or Services logs
     * a warning and returns false.
     */
    private fun handleDeeplink(deeplink: Deeplink): Boolean {
        if (deeplink is Deeplink.Sponsorship) {
            launchWorkflow(InternalWorkflow.Profile)
            return true
        } else if (deeplink is Deeplink.Services
        ) {
            if (deeplink.page == Page2.CareCar) {
                launchWorkflow(InternalWorkflow.CareCar)
                return true
            } else if (deeplink.page == Page2.Emergency) {
                launchWorkflow(InternalWorkflow.Onboarding)
                return true
            }
        } else {
            Logger.logWarning(TAG, "no page to launch")
        }
        return false
    }

    /**
     * Single dispatch point: every entry path (start, deeplinks, service selection) goes through
     * here, and each InternalWorkflow object maps to exactly one screen or flow.
     */
    private fun launchWorkflow(internalWorkflow: InternalWorkflow) {
        when (internalWorkflow) {
            InternalWorkflow.Home -> showHome()
            InternalWorkflow.CareCar -> startCareCarFlow()
            InternalWorkflow.Onboarding -> startOnboardingFlow()
            InternalWorkflow.Booking -> startBookingFlow()
            InternalWorkflow.Profile -> startProfileFlow()
            InternalWorkflow.LibertyRider -> startLibertyRiderFlow()
            InternalWorkflow.Settings -> showSettings()
        }
    }

    /**
     * The order is register, push, then start, so the coordinator is tracked and on the router
     * stack before it begins its own navigation.
     */
    private fun startCareCarFlow() {
        val rallaRexCoordinator =
            RallaRexCoordinator(router, tracker, listener = this)
        attachCoordinator(rallaRexCoordinator)
        router.push(
            rallaRexCoordinator
        ) { detachCoordinator(rallaRexCoordinator) }
        rallaRexCoordinator.start()
    }

    private fun startBookingFlow() {
        val coordinator =
            NordaZaCoordinator(router, tracker, this)
        attachCoordinator(coordinator)
        router.push(
            coordinator
        ) { detachCoordinator(coordinator) }
        coordinator.start()
    }

    private fun startOnboardingFlow() {

        val coordinator = MainCoordinator(router = router, tracker = tracker, listener = this)
        attachCoordinator(coordinator)

        router.push(coordinator) {
            detachCoordinator(coordinator)
        }

        coordinator.start()

    }

    /**
     * This flow and the settings screen are pushed without attachCoordinator, so they never appear in
     * the workflows list.
     */
    private fun startLibertyRiderFlow() {

        // Title and back button are passed by name; the last two arguments are positional and bind
        // by parameter order.
        val navBarConfiguration = NavBarConfiguration(
            title = R.string.contract_partnership_navbar_liberty_rider_title,
            hasBackButton = true,
            false,
            2131099814
        )

        // The coordinator passes itself as the listener so the screen can call back into it; the
        // result is pushed as a plain screen.
        val partnershipPresentationFragment = NavBarFactory.createNavBar(
                PartnershipContext.LibertyRider,
                navBarConfiguration,
                this@HomeCoordinator,
                tracker
            )

        router.push(partnershipPresentationFragment)

    }

    private fun showHome() {
        val contractTypeDependencies =
            ContractTypeModule.createScreen(
                context,
                profileRepository,
                statisticsLocalDataSource,
                contractsLocalDataSource,
                this,
                tracker
            )

        // Replaces the whole stack with the home screen, which is the target of every later
        // popToRoot.
        router.setRoot(contractTypeDependencies.wrapFragment())
        // The constructor-supplied deeplink is acted on here, but the boolean from handleDeeplink
        // is ignored and the holder is not consumed on this path.
        val deeplink = deeplinkHolder?.deeplink

        if (deeplink != null) {
            handleDeeplink(deeplink)
        }
    }

    private fun startProfileFlow() {
        val coordinator =
            SponsorshipCoordinator(router, this, tracker)
        attachCoordinator(coordinator)
        router.push(
            coordinator
        ) { detachCoordinator(coordinator) }
        coordinator.start()
    }

    /**
     * Unwinds to home first, then tells the outer listener, so the stack is already clean when the
     * listener reacts.
     */
    override fun onFinished(from: ValteToCoordinator) {
        router.popToRoot()
        listener?.onHomeRequested()
    }

    override val children: MutableList<ListItem>
        get() = workflows

    /**
     * Forwards the change to the tab bar callback when one was given.
     */
    override fun onSourceChanged(from: ServiceViewModelBase) {
        tabsNavigationBarListener?.onAction()
    }

    override fun onFlowClosed(from: RallaRexCoordinator) {
        router.popToRoot()
    }

    override fun onExit(from: SponsorshipCoordinator) {
        router.popToRoot()
    }

    /**
     * Maps each service to a workflow; for example, EReportService launches Booking, which pushes
     * a NordaZaCoordinator, and WeatherAlertService opens the settings screen.
     */
    override fun onServiceTypeSelected(serviceType: Service) {

        when (serviceType) {
            Service.EmergencyService -> launchWorkflow(InternalWorkflow.Onboarding)
            Service.CarCareService -> launchWorkflow(InternalWorkflow.CareCar)
            Service.EReportService -> launchWorkflow(InternalWorkflow.Booking)
            Service.SponsorshipLegacyService -> launchWorkflow(InternalWorkflow.Profile)
            Service.SponsorshipService -> launchWorkflow(InternalWorkflow.LibertyRider)
            Service.WeatherAlertService -> launchWorkflow(InternalWorkflow.Settings)
        }
    }

    private fun showSettings() {
        router.push(
            VehicleTravelFactory.create(
                this,
                tracker
            )
        )
    }

    /**
     * Leaves the app's navigation stack untouched and opens the notification settings through the
     * injected context.
     */
    override fun onStepStarted(from: ScreenRouter) {
        context.openNotificationSettings()
    }

    override fun onFlowFinished(from: AppointmentFlowCoordinator) {
        router.popToRoot()
    }

    /**
     * Hands out the router's FragmentManager so callers share the same fragment stack.
     */
    override fun getSupportFragmentManager(): FragmentManager {
        return router.fragmentManager
    }

    override fun onStepFinished(from: ScreenRouter) {
        router.pop()
    }

    /**
     * Notifies the outer listener without popping anything, unlike onFinished.
     */
    override fun onOpenPartner(from: NordaZaContract) {
        listener?.onHomeRequested()
    }

    /**
     * Removes only the top screen, leaving the rest of the partner flow's stack in place.
     */
    override fun onClosePartner(from: NordaZaContract) {
        router.pop()
    }

    override fun onCoordinatorFinished(coordinator: MainCoordinator) {
        router.popToRoot()
    }

    override fun onPartnerContext(
        partnerContext: PartnershipContext,
        from: NordaZaContract
    ) {
        // The URL is fixed; partnerContext does not change which page is opened.
        val uri =
            "https://liberty-rider.com/fr/activation/acmeinsure?campaign=lr-partner-page"
        context.openUrl(uri)
    }

    /**
     * Private to this coordinator; each object has a matching branch in launchWorkflow.
     */
    private sealed class InternalWorkflow {
        object Home : InternalWorkflow()
        object CareCar : InternalWorkflow()
        object Booking : InternalWorkflow()
        object Onboarding : InternalWorkflow()
        object LibertyRider : InternalWorkflow()
        object Profile : InternalWorkflow()
        object Settings : InternalWorkflow()
    }

    /**
     * For a later deeplink, the stack is popped to the home root before dispatch. If
     * handleDeeplink returns false, the stack stays at the root and the deeplink remains in the
     * holder; it is consumed only after a workflow was launched.
     */
    fun handleDeeplinkHolder(deeplinkHolder: DeeplinkHolder?) {
        val deeplink: Deeplink? = deeplinkHolder?.deeplink
        if (deeplink != null) {
            router.popToRoot(false)
            val deepLinkHandled = handleDeeplink(deeplink)
            if (deepLinkHandled) {
                deeplinkHolder?.consume()
            }
        }
    }

    companion object {
        /**
         * Used as the log tag for the warning in handleDeeplink.
         */
        private val TAG = HomeCoordinator::class.java.simpleName
    }

}
