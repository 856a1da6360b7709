/*
 * Drives the startup screens shown before the user reaches home. start() opens either the landing
 * screen or the SplashFragment step, and every screen built here gets this presenter as its
 * callback target. Those screens report back through dispatch, navigateBack, navigateForward,
 * onSelected, onTypeSelected and onStarted. Each of these either routes to another screen via
 * router or passes control to the optional SplashListener. Dependencies are injected in init, so
 * they are ready before any callback arrives.
 */
package app.splash

import android.content.Context
import android.os.Build
import androidx.fragment.app.FragmentManager
import app.assistance2.AssistanceCoordinator
import consent.ConsentManager
import coordinator.ContractFlow
import coordinator.ListItem
import app.database.AppDatabase
import app.dialog2.DialogController
import featureflags.ConsentsFlag
import fr.melrovik.app.App
import fr.melrovik.app.R
import app.helpers.launchUriString
import app.helpers.openAppStore
import io.didomi.sdk.Didomi
import javax.inject.Inject
import landing.screen.TrackedScreen
import navigation5.ComponentFactory
import app.navigation17.NavigationListener
import navigation.FlowController
import navigation.Router
import notificationcontext.NotificationContextFragment
import preferences.factory.PreferencesScreenFactory
import ui.events.SelectionListener
import app.landing.notification.NotificationContextBase
import app.settings3.UserPreferences
import app.routing.AppRoute
import app.actions4.ActionHandler
import app.fragment.nav.wrapFragment
import app.splash2.SplashViewModelFactory
import app.splash3.SplashFragment
import app.landing.splash.SplashUseCase
import app.splash4.BaseViewModel
import statistics2.StatisticsRepository
import app.analytics.GlobalTracker
import app.status.StatusPresenterFactory
import unavailability.UnavailabilityKind
import app.claims.callbacks.NordaZaListener
import app.promo.UnavailabilityFragment
import app.views.unavailability.UnavailabilityBaseViewModel
import local2.UserLocalDataSource

/**
 * listener is nullable; when it is null, every listener call below is skipped because each one
 * goes through ?., so the flow just stays on its current screen.
 */
class SplashPresenter(
    override var router: Router,
    private val skipSplashScreen: Boolean,
    private val listener: SplashListener?
) : ContractFlow, ActionHandler, NavigationListener, NordaZaListener, SelectionListener, AssistanceCoordinator.CoordinatorListener {

    @Inject
    lateinit var userRepository: UserLocalDataSource

    @Inject
    lateinit var consentManager: ConsentManager

    @Inject
    lateinit var appPreferencesLocalDataSource: UserPreferences

    @Inject
    lateinit var tracker: GlobalTracker

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var splashUseCase: SplashUseCase

    @Inject
    lateinit var resourceProvider: AppDatabase

    @Inject
    lateinit var statisticsRepository: StatisticsRepository

    /**
     * Child list required by ContractFlow; openServicesDialog adds its assistance coordinator
     * through attachCoordinator.
     */
    override val children: MutableList<ListItem> = mutableListOf()

    init {
        // Constructor properties are assigned before this runs, but the lateinit fields stay unset
        // until inject returns; reading one earlier throws UninitializedPropertyAccessException.
        App.component().inject(this)
    }

    /**
     * The exits from this flow; each passes the presenter itself so the owner can tell which
     * instance finished.
     */
    interface SplashListener {
        fun onSplashCompleted(from: SplashPresenter)
        fun onAuthenticationRequested(from: SplashPresenter)
        fun onHomeRequested(from: SplashPresenter)
        fun onPermissionFlowCompleted(from: SplashPresenter)
    }

    override fun getSupportFragmentManager(): FragmentManager = router.fragmentManager

    override fun dispatch(action: AppRoute, from: BaseViewModel) {
        // Runs for every dispatched action, before routing, so consent setup is requested
        // whichever route is chosen.
        initDidomi()

        when (action) {
            AppRoute.Landing -> navigateToLanding()
            AppRoute.Authentication -> listener?.onAuthenticationRequested(this)
            AppRoute.Home -> listener?.onHomeRequested(this)
            AppRoute.ServicesUnavailable -> navigateToServicesUnavailable()
            AppRoute.BlockedVersion -> navigateToBlockedVersion()
        }
    }

    override fun navigateBack(from: TrackedScreen) {
        // Android 13 (API 33) added the runtime notification permission, so only there does
        // completion wait for the permission screen; older versions report completion at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestNotificationPermission()
        } else {
            listener?.onSplashCompleted(this)
        }
    }

    override fun navigateForward(from: TrackedScreen) {
        // Reported separately from onSplashCompleted, so the owner can tell that the permission
        // screen was passed forward.
        listener?.onPermissionFlowCompleted(this)
    }

    override fun onSelected(from: NotificationContextBase) {
        // Ends the flow the same way as the pre-Android 13 branch of navigateBack.
        listener?.onSplashCompleted(this)
    }

    override fun onTypeSelected(from: UnavailabilityBaseViewModel, type: UnavailabilityKind) {
        // A blocked version sends the user to the app store, while an unavailable service opens
        // the assistance dialog.
        when (type) {
            UnavailabilityKind.BlockedVersion -> context.openAppStore()
            UnavailabilityKind.UnavailableService -> openServicesDialog()
        }
    }

    override fun onStarted(from: UnavailabilityBaseViewModel) {
        context.launchUriString(uri = "https://app.example")
    }

    override fun onCoordinatorClosed(from: AssistanceCoordinator) {
        // Fires when the assistance coordinator from openServicesDialog closes, because this
        // presenter is its listener.
        router.navigateBack()
    }

    override fun start() {
        // For example, with skipSplashScreen = true the SplashFragment step is never shown and the
        // landing screen opens first.
        if (skipSplashScreen) {
            navigateToLanding()
        } else {
            navigateToOnboarding()
        }
    }

    private fun navigateToOnboarding() {
        // These four helpers differ only in which builder they wrap; requestNotificationPermission
        // uses router.push instead of navigateTo.
        router.navigateTo(wrapFragment(buildAuthenticationStep()))
    }

    private fun navigateToLanding() {
        router.navigateTo(wrapFragment(buildLandingScreen()))
    }

    private fun navigateToServicesUnavailable() {
        router.navigateTo(wrapFragment(buildServicesUnavailableScreen()))
    }

    private fun navigateToBlockedVersion() {
        router.navigateTo(wrapFragment(buildBlockedVersionScreen()))
    }

    private fun openServicesDialog() {
        val controller = DialogController(context)
        // The coordinator gets a new FlowController, the technical-service title and this
        // presenter as listener, which links its close to onCoordinatorClosed.
        val coordinator = AssistanceCoordinator(FlowController(), tracker, R.string.title_contact_technical_service, this)

        controller.setDialogType(DialogController.DialogType.NavigationType(coordinator))

        // Registered as a child and started before the dialog is presented. pushCoordinator runs only in
        // the presentation callback.
        attachCoordinator(coordinator)
        coordinator.start()

        router.showDialog(controller) { pushCoordinator(coordinator) }
    }

    /**
     * Despite its name, this builds the SplashFragment and passes this presenter so the fragment
     * can call back into it.
     */
    private fun buildAuthenticationStep(): SplashFragment = SplashViewModelFactory(splashUseCase, this, tracker)

    /**
     * The blocked-version and unavailable-service screens share the same inputs and differ only in
     * the factory method used.
     */
    private fun buildBlockedVersionScreen(): UnavailabilityFragment = StatusPresenterFactory.createBlockedVersion(
        statisticsRepository,
        this,
        tracker
    )

    private fun buildServicesUnavailableScreen(): UnavailabilityFragment = StatusPresenterFactory.createUnavailable(
        statisticsRepository,
        this,
        tracker
    )

    /**
     * The landing screen is built with this presenter as its navigation target, so its actions
     * return through dispatch and the other callbacks here.
     */
    private fun buildLandingScreen(): TrackedScreen = ComponentFactory.create(this, tracker)

    private fun buildPermissionScreen(): NotificationContextFragment = PreferencesScreenFactory.createScreen(
        appPreferencesLocalDataSource = appPreferencesLocalDataSource,
        navigation = this,
        tracker = tracker
    )

    private fun requestNotificationPermission() {
        router.push(wrapFragment(buildPermissionScreen()))
    }

    private fun initDidomi() {
        // When the consents flag is off, nothing is registered and the consent UI is never
        // attached.
        if (ConsentsFlag.isEnabled()) {
            // Once the consent SDK is ready, attach its UI to the current host's activity
            Didomi.getInstance().onReady {
                Didomi.getInstance().setupUI(router.host().activity)
            }
        }
    }
}
