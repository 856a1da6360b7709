/*
 * Coordinates the main contract screen and launches the claim and assistance subflows when
 * navigation events arrive. Construction injects the data sources through the app component. The
 * root fragment is built lazily on the first getFragment call, and its variant depends on whether
 * any contract is stored locally. Each subflow coordinator is detached, navigated to with
 * attachment deferred to the navigation callback, and then started. A finished assistance flow
 * pops the whole router stack, while a subflow end is reported to the optional listener.
 */
package app.ui.main

import analytics.EventHandler
import androidx.fragment.app.Fragment
import app.assistance11.AssistanceContext
import app.assistance11.AssistanceMode
import app.contract.flow.NordaZaCoordinator
import app.contract.navigation2.ContractNavigationItem
import app.contracts.flow.NordaZaFactory
import app.housing2.SyncMode
import coordinator.ContractFlow
import coordinator.ListItem
import coordinator.NavigationMode
import navigation.Router
import app.statistics.extensions.orDefault
import app.tracking3.ModeTracker
import assistance.AssistanceCoordinator
import connectivity.ConnectivityLocalDataSource
import fr.melrovik.app.App
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics
import javax.inject.Inject
import local2.ContractLocalDataSource
import statistics2.StatisticsRepository

class MainCoordinator(
        private val mode: AssistanceMode = AssistanceMode.Default,
        private val trackerMode: SyncMode = SyncMode.Default,
        override var router: Router,
        private val tracker: EventHandler,
        private val listener: MainCoordinator.MainCoordinatorListener? = null) : ContractFlow, FlowEventListener, AssistanceCoordinator.Listener, NordaZaCoordinator.Listener {


    @Inject
    lateinit var connectivityLocalDataSource: ConnectivityLocalDataSource
    @Inject
    lateinit var statisticsRepository: StatisticsRepository
    @Inject
    lateinit var contractLocalDataSource: ContractLocalDataSource
    override val children = mutableListOf<ListItem>()
    /**
     * Lazy because contractLocalDataSource is injected only in the init block, which runs after
     * property initializers. The first read builds the flow from whether the stored contract list
     * is non-empty, with this coordinator as its listener.
     */
    private val fragmentManagerLazy = lazy { NordaZaFactory.createFlow(!contractLocalDataSource.getContractList().isEmpty(), tracker,this) }
    private val fragmentManager : Fragment
        get() = fragmentManagerLazy.value

    private fun startStatisticsFlow() {
        val modeTracker = ModeTracker(tracker, trackerMode, connectivityLocalDataSource)
        // Offline replaces the configured mode whenever no network is available; otherwise the
        // constructor's mode is kept.
        val assistanceMode =  if(!connectivityLocalDataSource.isNetworkAvailable()) AssistanceMode.Offline else  mode
        // A missing statistics record falls back to the orDefault value, so the product counts
        // below can be read without null checks.
        val contractData : Statistics = statisticsRepository.get().orDefault()
        // True if any product reports at least one contract; for example, car 0, housing 2 and
        // moto 0 gives true.
        val hasContract :Boolean = contractData.carProduct.numberOfContracts >0 || contractData.housingProduct.numberOfContracts >0 || contractData.motoProduct.numberOfContracts>0
        val assistanceContext = AssistanceContext(assistanceMode, hasContract)
        val coordinator = AssistanceCoordinator(
                router,
                NavigationMode.withNavigation,
                modeTracker,
                AssistanceCoordinator.Origin.Default,
                this,
                assistanceContext)
        // The coordinator joins children only inside the navigation callback, after the router has
        // moved to it, and start runs only after navigation has been requested.
        detachCoordinator(coordinator)
        router.navigateTo(coordinator) { attachCoordinator(coordinator) }
        coordinator.start()
    }

    private fun startClaimFlow() {
        val coordinator = NordaZaCoordinator(router, tracker, this@MainCoordinator)
        detachCoordinator(coordinator)
        router.navigateTo(coordinator) { attachCoordinator(coordinator) }
        coordinator.start()
    }

    init {
        // Fills the lateinit fields; reading any of them before this line runs would throw.
        App.component().inject(this)
    }

    override fun onClaimRequested(from: ContractNavigationItem) {
        startClaimFlow()
    }

    override fun onFinished(from: AssistanceCoordinator) {
        // Clears the router stack with force, whichever assistance coordinator finished.
        router.popAll(force = true)
    }

    override fun onSubflowFinished(from: ContractNavigationItem) {
        // The event does not depend on which item ended the subflow; with no listener set, it is
        // dropped.
        listener?.onCoordinatorFinished(this)
    }

    override fun onStatisticsRequested(from: ContractNavigationItem) {
        startStatisticsFlow()
    }

    override fun onBackRequested(from: ContractNavigationItem) {
        router.navigateBack()
    }

    /**
     * Does nothing; the main screen is supplied through getFragment rather than pushed here.
     */
    override fun start() {

    }

    override fun getFragment(): Fragment {
        return fragmentManager
    }

    interface MainCoordinatorListener {
        fun onCoordinatorFinished(from: MainCoordinator)
    }
}
