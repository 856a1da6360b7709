/*
 * Builds and drives the authentication flow. In withNavigation mode it only supplies the pre-login
 * screen, and the caller hosts it. In standalone mode it pushes that screen on the router and then
 * branches. The screen gets this coordinator as its navigation and reports back through the
 * PreLoginBaseViewModel callbacks. Those callbacks lead to a success notification, a full
 * teardown, an emergency MainCoordinator pushed on the router, or an offline AssistanceCoordinator
 * presented in a dialog. Child coordinators are tracked in children through ContractFlow's attach
 * and detach. A pending JalleZo deeplink opens a landing screen on top of pre-login.
 */
package authent

import analytics.EventHandler
import android.content.Context
import androidx.fragment.app.Fragment
import app.assistance11.AssistanceMode
import app.assistance2.AssistanceCoordinator
import app.authent.login.AuthentUseCase
import app.bootstrap.AppBootstrap
import app.callbacks3.ResultListener
import coroutines.CoroutineContextProvider
import app.contract.usecase.ContractsUseCase
import app.dialog2.DialogController
import app.factory5.ScreenFactory
import app.fragment.nav.FragmentWrappers
import app.housing2.SyncMode
import app.network.client.AlohomoraClientHolder
import app.prelogin2.PreLoginBaseViewModel
import app.proof.ContractRemoteDataSource
import app.lanrofen.callback.LanroFenCallback
import app.repository.UserRepository
import app.jallezo.landing.JalleZoLandingViewModel
import app.ui.main.MainCoordinator
import app.userkey.UserKeyHolder
import auth.usecase.CleanUserUseCase
import connectivity.ConnectivityLocalDataSource
import contract.landing.ShareLandingContext
import app.deeplink.Deeplink
import app.deeplink.DeeplinkHolder
import fr.melrovik.app.App
import fr.melrovik.app.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import local2.ContractLocalDataSource
import coordinator.ContractFlow
import navigation.FlowController
import coordinator.ListItem
import coordinator.NavigationMode
import navigation.Router
import jallezo.JalleZoLandingFactory
import statistics2.StatisticsRepository

/**
 * A non-null container turns on the navigation bar of the pre-login screen and, in standalone
 * mode, the router close listener.
 */
class AuthentCoordinator(
    override val router: Router,
    private val deeplinkHolder: DeeplinkHolder?,
    private val navigation: NavigationMode,
    private val container: DialogController?,
    private val tracker: EventHandler,
    private val listener: AuthentListener?,

    ) : ContractFlow, LanroFenCallback,
    AssistanceCoordinator.CoordinatorListener,
    MainCoordinator.MainCoordinatorListener {
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var profileRepository: UserRepository

    @Inject
    lateinit var connectivityLocalDataSource: ConnectivityLocalDataSource

    @Inject
    lateinit var statisticsRepository: StatisticsRepository

    @Inject
    lateinit var authentUseCase: AuthentUseCase

    @Inject
    lateinit var melrovikApi: AlohomoraClientHolder

    @Inject
    lateinit var cleanUserUseCase: CleanUserUseCase

    @Inject
    lateinit var clockHelper: AppBootstrap

    @Inject
    lateinit var userMode: UserKeyHolder

    @Inject
    lateinit var contractsUseCase: ContractsUseCase

    @Inject
    lateinit var contractLocalDataSource: ContractLocalDataSource

    @Inject
    lateinit var contractRemoteDataSource: ContractRemoteDataSource


    init {
        App.component().inject(this)
    }

    override val children = mutableListOf<ListItem>()

    /**
     * Built on first access from getFragment or startPreLoginFlow, then reused, so both paths
     * share one screen instance.
     */
    private val viewModel by lazy {
        ScreenFactory.create(
            context = context,
            authentUseCase = authentUseCase,
            profileRepository = profileRepository,
            statisticsRepository = statisticsRepository,
            connectivityLocalDataSource = connectivityLocalDataSource,
            alohomora = melrovikApi.httpClient,
            cleanUserUseCase = cleanUserUseCase,
            clockHelper = clockHelper,
            userMode = userMode,
            showNavigationBar = container != null,
            navigation = this,
            tracker = tracker
        )
    }

    companion object {
        private val TAG = AuthentCoordinator::class.java.simpleName
    }

    private enum class AuthentWorkflow {
        PreLogin,
        Offline,
        Emergency
    }

    /**
     * In standalone mode the router's host fragment is returned so screens pushed later appear
     * inside it.
     */
    override fun getFragment(): Fragment {
        return when (navigation) {
            NavigationMode.withNavigation -> viewModel
            NavigationMode.standalone -> router.fragment
        }
    }

    /**
     * withNavigation does nothing here because the caller shows getFragment directly; only
     * standalone mode starts the pre-login workflow.
     */
    override fun start() {
        when (navigation) {
            NavigationMode.withNavigation -> {
            }

            NavigationMode.standalone -> {
                // Without a container there is no close listener, so closing the router never
                // reaches finishAndNotify.
                if (container != null) {
                    router.setOnCloseListener {
                        finishAndNotify()
                    }
                }
                handleWorkflow(internalWorkflow = AuthentWorkflow.PreLogin)
            }
        }
    }

    /**
     * Deeplink resolution runs on the IO context; only JalleZo links open a flow, others are
     * ignored.
     */
    private fun handleDeeplink() {
        // A fresh scope is made on each call and nothing cancels it; the lookup runs on IO, and
        // the router push is switched to Main.
        val corContext = CoroutineScope(CoroutineContextProvider().ioContext())
        corContext.launch {
            // A null holder or null deeplink does nothing, and every non-JalleZo link falls
            // through the empty else.
            deeplinkHolder?.deeplink?.let {
                when (it) {
                    is Deeplink.JalleZo -> {
                        withContext(Dispatchers.Main) {
                            openDeeplinkFlow(jalleZoLink = it)
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    private fun handleWorkflow(internalWorkflow: AuthentWorkflow) {
        when (internalWorkflow) {
            AuthentWorkflow.PreLogin -> {
                startPreLoginFlow()
            }

            AuthentWorkflow.Offline -> {
                startOfflineFlow()
            }

            AuthentWorkflow.Emergency -> {
                startEmergencyFlow()
            }
        }

    }

    /**
     * The coordinator runs both modes offline and reports its end to
     * onCoordinatorFinished(MainCoordinator), which only pops; the onRemoved hook then detaches
     * it.
     */
    private fun startEmergencyFlow() {
        val emergencyCoordinator: MainCoordinator
        emergencyCoordinator = MainCoordinator(
            mode = AssistanceMode.Offline,
            trackerMode = SyncMode.Offline,
            router = router,
            tracker = tracker,
            listener = this
        )

        // It is attached before the push so children already holds it while it is on the stack;
        // start runs last.
        attachCoordinator(emergencyCoordinator)
        router.push(
            emergencyCoordinator,
            onRemoved = {
                // Detach as a child coordinator, not the MainCoordinatorListener callback
                onCoordinatorFinished(emergencyCoordinator as ListItem)
            }
        )
        emergencyCoordinator.start()
    }

    /**
     * Only pops the router; detaching the child is left to the onRemoved hook given to
     * router.push.
     */
    override fun onCoordinatorFinished(coordinator: MainCoordinator) {
        router.pop()
    }

    /**
     * Each call makes a new dialog and AssistanceCoordinator with its own FlowController, so
     * repeated calls stack more coordinators.
     */
    private fun startOfflineFlow() {
        val dialogController = DialogController(context)

        val offlineNav = AssistanceCoordinator(
            router = FlowController(),
            tracker = tracker,
            description = R.string.title_contact_technical_service,
            listener = this
        )
        dialogController.setDialogType(
            DialogController.DialogType.NavigationType(presentable = offlineNav))
        attachCoordinator(offlineNav)


        offlineNav.start()

        // Dismissing the dialog hands offlineNav to onCoordinatorFinished.
        router.present(dialogController,
            onDismiss = {
                onCoordinatorFinished(offlineNav)
            })

    }

    private fun startPreLoginFlow() {
        // After the pre-login screen is pushed without animation, deeplinks are checked so a
        // landing screen lands above it.
        router.push(FragmentWrappers.wrapFragment(viewModel), animated = false)

        handleDeeplink()
    }

    private fun openDeeplinkFlow(jalleZoLink: Deeplink.JalleZo) {

        val contractDialog =
            JalleZoLandingFactory.create(
                context = context,
                jalleZoLandingContext = ShareLandingContext(jalleZoLink.id, false),
                privaLinLinksApi = melrovikApi.transport.privaLinLinksApi(),
                contractRightsApi = melrovikApi.transport.contractRightsApi(),
                contractsUseCase = contractsUseCase,
                contractLocalDataSource = contractLocalDataSource,
                contractRemoteDataSource = contractRemoteDataSource,
                navigation = object :
                    ResultListener {
                    override fun onReceived(from: JalleZoLandingViewModel) {
                        // Any result from the landing screen force-pops the whole stack, pre-login
                        // included.
                        this@AuthentCoordinator.router.popAll(force = true)
                    }

                },
                tracker = tracker
            )
        router.push(
            FragmentWrappers.wrapFragment(contractDialog),
        )
    }

    // ===================================================================
    // region Removing last listeners
    // ===================================================================
    private fun finishAndNotify() {
        // Children are dropped without being stopped one by one. The listener is told before the
        // stack is popped.
        children.clear()
        listener?.onCleared(from = this@AuthentCoordinator)
        router.popAll(force = true)
    }

    /**
     * onCleared follows a teardown through finishAndNotify; onAuthSuccess follows the pre-login
     * screen's onItemAdded.
     */
    interface AuthentListener {
        fun onCleared(from: AuthentCoordinator)
        fun onAuthSuccess(from: AuthentCoordinator)
    }

    // ===================================================================
    // region Accessing deeplink from
    // ===================================================================
    fun checkDeeplink(deeplinkHolder: DeeplinkHolder?) {
        deeplinkHolder?.deeplink?.let {
            when (it) {
                is Deeplink.JalleZo -> {
                    openDeeplinkFlow(jalleZoLink = it)
                }

                else -> {}
            }
        }

    }

    /**
     * The ListItem overload is the one that removes a child from children; the MainCoordinator
     * overload only pops.
     */
    fun onCoordinatorFinished(coordinator: ListItem) {
        super<ContractFlow>.detachCoordinator(coordinator)
    }

    override fun stopAllCoordinators() {
        super<ContractFlow>.stopAllCoordinators()
    }

    override fun attachCoordinator(coordinator: ListItem) {
        super<ContractFlow>.attachCoordinator(coordinator)
    }

    // ===================================================================
    // region Preloading Presenter
    // ===================================================================

    override fun onItemAdded(from: PreLoginBaseViewModel) {
        listener?.onAuthSuccess(from = this@AuthentCoordinator)
    }

    override fun onItemRemoved(from: PreLoginBaseViewModel) {
        finishAndNotify()
    }

    // ===================================================================
    // region Handling offline
    // ===================================================================
    override fun onCoordinatorClosed(from: AssistanceCoordinator) {
        // Closing the offline assistance force-pops the entire router stack.
        router.popAll(force = true)
    }

    // ===================================================================
    // region Handling emergency
    // ===================================================================

    override fun onItemSelected(from: PreLoginBaseViewModel) {
        // Each call builds and pushes a new emergency coordinator, so repeated selections stack
        // duplicates.
        handleWorkflow(AuthentWorkflow.Emergency)
    }

    // ===================================================================
    // region Handling offline
    // ===================================================================

    override fun onItemUpdated(from: PreLoginBaseViewModel) {
        // Each call presents another offline dialog.
        handleWorkflow(AuthentWorkflow.Offline)
    }
}
