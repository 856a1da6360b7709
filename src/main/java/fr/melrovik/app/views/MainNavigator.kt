/*
 * Drives the app's top-level navigation by swapping between a splash coordinator, a home
 * coordinator and an authentication coordinator, each with its own FlowController, shown through
 * the shared root router. Callbacks from those coordinators arrive through the listener interfaces
 * and become a Workflow value, which handleWorkflow maps to one start method. Each start method
 * registers the new coordinator, shows it and then starts it, and the full-screen ones clear
 * children first. The mutable deeplinkHolder is shared state read when the home and authentication
 * coordinators are built, so it must be set before the start method that builds them. Incoming
 * deeplinks are dispatched and also forwarded to whichever coordinator is last in children.
 */
package fr.melrovik.app.views

import app.analytics.GlobalTracker
import android.content.Context
import androidx.fragment.app.FragmentManager
import authent.AuthentCoordinator
import coordinator.ContractFlow
import coordinator.ListItem
import coordinator.NavigationMode
import app.database.AppDatabase
import app.views.debug.DebugCoordinator
import app.deeplink.Deeplink
import app.deeplink.DeeplinkDispatcher
import app.deeplink.DeeplinkHolder
import app.dialog10.PopupFragment
import app.dialog2.DialogController
import fr.melrovik.app.App
import app.home.navigation.HomeCoordinator
import app.landing.usecase.CreateAnonymousUseCase
import local2.UserLocalDataSource
import navigation.FlowController
import navigation.Router
import navigation3.BackPressedListener
import navigation3.PopStrategy
import preferences.AppPreferences as MelrovikPreferences
import app.splash.SplashPresenter
import app.userkey.UserKeyHolder
import javax.inject.Inject

/**
 * The optional navigation listener is handed to the root router and to every full-screen
 * FlowController created here, while the dialog authentication flow gets a FlowController without
 * it.
 */
class MainNavigator(
    private val context: Context,
    private val navigationListener: FlowController.NavigationListener? = null,
    private var deeplinkHolder: DeeplinkHolder? = null
) : ContractFlow,
    SplashPresenter.SplashListener,
    AuthentCoordinator.AuthentListener,
    BackPressedListener,
    HomeCoordinator.HomeCoordinatorListener,
    DebugCoordinator.Listener {
    companion object {
        private val TAG = MainNavigator::class.java.simpleName
    }

    /**
     * Being sealed lets the when in handleWorkflow cover every case without an else branch:
     * Landing leads to the splash, Authent to the authentication flow from the given coordinator,
     * IdleWorkflow to the home coordinator.
     */
    private sealed class Workflow {
        object IdleWorkflow : Workflow()

        data class Authent(val coordinator: ListItem) : Workflow()

        data class Landing(val skipSplashScreen: Boolean) : Workflow()
    }

    @Inject
    lateinit var sessionRepository: UserLocalDataSource

    @Inject
    lateinit var createAnonymousUseCase: CreateAnonymousUseCase

    @Inject
    lateinit var onOnboardingBack: UserKeyHolder

    @Inject
    lateinit var tracker: GlobalTracker

    @Inject
    lateinit var onSplashBack: MelrovikPreferences

    @Inject
    lateinit var dispatcher: AppDatabase

    @Inject
    lateinit var deeplinkObserver: DeeplinkDispatcher

    /**
     * Kotlin runs init blocks and property initialisers in declaration order, so the injected
     * fields are filled in before router and children are initialised.
     */
    init {
        App.component().inject(this)
    }

    /**
     * Root router for this navigator; the splash, home and full-screen authentication coordinators
     * are shown on it but each navigates with a separate FlowController of its own.
     */
    override val router: Router = FlowController(listener = navigationListener)

    override val children = mutableListOf<ListItem>()

    override fun getSupportFragmentManager(): FragmentManager = router.fragmentManager

    // ---------------------------------------------------------------------------------------------
    // DeeplinkHolder
    // ---------------------------------------------------------------------------------------------
    fun setDeeplinkHolder(deeplinkHolder: DeeplinkHolder?) {
        this.deeplinkHolder = deeplinkHolder
    }

    // update coordinator with the new deeplink
    fun onDeeplink(deeplinkHolder: DeeplinkHolder?) {
        // The holder is stored and dispatched even when it is null or carries no deeplink; only
        // the forwarding to child coordinators below is skipped in that case.
        this.deeplinkHolder = deeplinkHolder
        deeplinkObserver.dispatch(deeplinkHolder)
        deeplinkHolder?.deeplink ?: return

        // Try to update the home screen if any
        children.lastOrNull()
            .let { it as? HomeCoordinator }.also {
                // Only the most recently added child is considered, so a HomeCoordinator or
                // AuthentCoordinator that is not last in children receives nothing here.
                it?.handleDeeplink(deeplinkHolder)
            }
        // Try to update the authent screen if any
        children.lastOrNull()
            .let { it as? AuthentCoordinator }.also {
                it?.checkDeeplink(deeplinkHolder)
            }
    }

    /**
     * Example: onHomeDismissed sends Landing(skipSplashScreen = true), which becomes
     * startLanding(true), while onAuthSuccess sends IdleWorkflow, which becomes startOnboarding().
     */
    private fun handleWorkflow(internalWorkflow: Workflow) {
        when (internalWorkflow) {
            is Workflow.Landing -> {
                startLanding(skipSplashScreen = internalWorkflow.skipSplashScreen)
            }

            is Workflow.Authent -> {
                startFlow(from = internalWorkflow.coordinator)
            }

            Workflow.IdleWorkflow -> {
                startOnboarding()
            }
        }
    }

    /**
     * A SplashPresenter caller, as passed by onPermissionFlowCompleted, gets the authentication
     * flow inside a dialog over the current stack; any other caller, such as this navigator from
     * onHomeFinished or onAuthenticationRequested, gets it full screen after children is cleared.
     */
    private fun startFlow(from: ListItem) {
        if (from is SplashPresenter) {
            // From the splash view, the authent flow is shown in a dialog
            val dialogController =
                DialogController(context)

            val authentCoordinator =
                AuthentCoordinator(
                    router = FlowController(),
                    deeplinkHolder = deeplinkHolder,
                    navigation = NavigationMode.standalone,
                    container = dialogController,
                    tracker = tracker,
                    listener = this
                )

            // In this branch the coordinator is started only when the popup reports a dismissal,
            // not when the dialog is shown.
            dialogController.setDialogType(
                DialogController.DialogType.NavigationType(
                    presentable = authentCoordinator,
                    listener =
                        object : PopupFragment.DismissListener {
                            override fun onDismiss() {
                                authentCoordinator.start()
                            }
                        }
                )
            )

            // Attach the coordinator to this instance, in order to run its process
            attachCoordinator(authentCoordinator)

            // Launch the popup which contains the authent flow
            router.showDialog(dialogController) {
                // Pushing happens inside the showDialog callback, so the coordinator is pushed
                // only when the router runs that block.
                pushCoordinator(authentCoordinator)
            }
        } else {
            // clear the current stack
            children.clear()

            val flow = FlowController(listener = navigationListener)
            val authentCoordinator =
                AuthentCoordinator(
                    router = flow,
                    deeplinkHolder = deeplinkHolder,
                    navigation = NavigationMode.standalone,
                    container = null,
                    tracker = tracker,
                    listener = this
                )

            // Attach the coordinator to this instance, in order to run its process
            attachCoordinator(authentCoordinator)
            // Shown before it is started, the same order used by startLanding and startOnboarding.
            router.showCoordinator(coordinator = authentCoordinator, steady = false)
            authentCoordinator.start()
        }
    }

    /**
     * Replaces the whole stack with a SplashPresenter; skipSplashScreen is false on the first
     * start() and true after the home screen is dismissed.
     */
    private fun startLanding(skipSplashScreen: Boolean) {
        children.clear()
        val flow = FlowController(listener = navigationListener)
        val splashCoordinator =
            SplashPresenter(
                router = flow,
                skipSplashScreen = skipSplashScreen,
                listener = this
            )

        children.add(splashCoordinator)

        router.showCoordinator(coordinator = splashCoordinator, steady = false)
        splashCoordinator.start()
    }

    /**
     * Replaces the stack with a HomeCoordinator that takes the current deeplinkHolder at
     * construction, so any holder meant for it must be assigned before this call.
     */
    private fun startOnboarding() {
        children.clear()
        val flow = FlowController(listener = navigationListener)
        val homeCoordinator =
            HomeCoordinator(
                context = context,
                router = flow,
                deeplinkHolder = deeplinkHolder,
                navigationListener = navigationListener,
                listener = this
            )

        children.add(homeCoordinator)
        router.showCoordinator(coordinator = homeCoordinator, steady = false)
        homeCoordinator.start()
    }

    // ---------------------------------------------------------------------------------------------
    // AuthentListener
    // ---------------------------------------------------------------------------------------------
    override fun onAuthSuccess(from: AuthentCoordinator) {
        // A successful authentication leads to the home coordinator through IdleWorkflow.
        handleWorkflow(Workflow.IdleWorkflow)
    }

    override fun onCleared(from: AuthentCoordinator) {
        // clear the authent view
        router.popAll(force = true)
    }

    // ---------------------------------------------------------------------------------------------
    // DebugListener
    // ---------------------------------------------------------------------------------------------
    override fun onCoordinatorDetached(from: DebugCoordinator) {
        // Both debug callbacks pop exactly one entry from the root router.
        router.pop()
    }

    override fun onCoordinatorAttached(from: DebugCoordinator) {
        // Remove the debug menu from view
        router.pop()
    }

    // ---------------------------------------------------------------------------------------------
    // SplashListener
    // ---------------------------------------------------------------------------------------------
    override fun onSplashCompleted(from: SplashPresenter) {
        // Create an anonymous user
        createAnonymousUseCase.execute()

        // Assigned before startOnboarding so the new HomeCoordinator is built with this TelbeVik
        // holder, replacing any holder received earlier.
        deeplinkHolder = Deeplink.TelbeVik().let(::DeeplinkHolder)

        startOnboarding()
    }

    // ---------------------------------------------------------------------------------------------
    // HomeCoordinatorListener
    // ---------------------------------------------------------------------------------------------
    override fun onHomeFinished(from: HomeCoordinator) {
        // Passing this rather than a SplashPresenter sends startFlow down its full-screen branch.
        handleWorkflow(Workflow.Authent(coordinator = this))
    }

    override fun onAuthenticationRequested(from: SplashPresenter) {
        handleWorkflow(Workflow.Authent(coordinator = this))
    }

    override fun onHomeRequested(from: SplashPresenter) {
        startOnboarding()
    }

    override fun onHomeDismissed(from: HomeCoordinator) {
        handleWorkflow(Workflow.Landing(skipSplashScreen = true))
    }

    override fun onPermissionFlowCompleted(from: SplashPresenter) {
        // Passing the splash presenter makes startFlow show authentication in a dialog over the
        // splash.
        handleWorkflow(Workflow.Authent(coordinator = from))
    }

    // ---------------------------------------------------------------------------------------------
    // BackPressedListener
    // ---------------------------------------------------------------------------------------------
    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean =
        router.currentBackListener.onBackPressedEvent()

    // ---------------------------------------------------------------------------------------------
    // ContractFlow
    // ---------------------------------------------------------------------------------------------
    override fun pushCoordinator(coordinator: ListItem) {
        super.pushCoordinator(coordinator)
    }

    override fun attachCoordinator(coordinator: ListItem) {
        super.attachCoordinator(coordinator)
    }

    /**
     * Stops this navigator's own coordinators through the ContractFlow implementation, then asks
     * each child to stop its own, so nested coordinators are reached too.
     */
    override fun stopAllCoordinators() {
        super.stopAllCoordinators()
        for (activeCoordinator in children) {
            activeCoordinator.stopAllCoordinators()
        }
    }

    override fun start() {
        // A fresh start always shows the splash screen first, since skipSplashScreen is false
        // here.
        handleWorkflow(Workflow.Landing(skipSplashScreen = false))
    }
}
