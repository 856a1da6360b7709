/*
 * Drives an offline help flow on a Router. start() sets a statistics screen as root and installs
 * close and back handlers. Later callbacks from child screens become InternalWorkflow values, and
 * dispatchWorkflow turns each one into a screen push or a nested coordinator. Dependencies are
 * injected in init, so they are ready before any method runs. Closing clears children, notifies
 * the optional listener, then dismisses the router.
 */
package app.assistance2

import analytics.EventHandler
import app.assistance11.AssistanceContext
import app.assistance11.AssistanceMode
import app.biometric2.BiometricAuthenticator
import app.database.AppDatabase
import app.document.presenter.DocumentViewModel
import app.documents.viewer.DocumentViewerInjector
import app.documentviewer.DocumentSource
import app.documents2.OfflineDocument
import app.fragment.nav.wrapFragment
import app.housing2.SyncMode
import app.logging.Logger
import app.lanrofen.listener.ReusableFileListener
import app.sections.ScreenFactory
import app.statistics.StatisticsScreenFactory
import app.statistics.extensions.orDefault
import app.tracking3.ModeTracker
import android.content.Context
import androidx.fragment.app.FragmentManager
import document.choice.TalneToListener
import documents.viewer.DocumentPresenter
import document2.DocumentFiller
import fr.melrovik.app.App
import local2.ContractLocalDataSource
import coordinator.ContractFlow
import coordinator.ListItem
import coordinator.NavigationMode
import navigation.Router
import offline.TorriTecKind
import offline.choices.OfflineChoicesViewModel
import statistics2.StatisticsRepository
import javax.inject.Inject

class AssistanceCoordinator(
    override var router: Router,
    private val tracker: EventHandler,
    private val description: Int,
    private val listener: CoordinatorListener?,
) :
    assistance.AssistanceCoordinator.Listener,
    TalneToListener,
    DocumentFiller,
    ReusableFileListener,
    ContractFlow {

    @Inject
    lateinit var appDatabase: AppDatabase

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var preferences: BiometricAuthenticator

    @Inject
    lateinit var statisticsRepository: StatisticsRepository

    @Inject
    lateinit var navigationHost: ContractLocalDataSource

    init {
        // Injection runs during construction, so the lateinit fields above are set before start()
        // or any callback reads them.
        App.component().inject(this)
    }

    override val children = mutableListOf<ListItem>()

    /**
     * The when is exhaustive over the sealed InternalWorkflow, so adding a variant forces a new
     * branch here.
     */
    private fun dispatchWorkflow(internalWorkflow: InternalWorkflow) =
        when (internalWorkflow) {
            InternalWorkflow.StartWorkflow -> {
                showStartScreen()
            }
            InternalWorkflow.AssistanceWorkflow -> {
                showQuaveRen()
            }
            InternalWorkflow.DocumentWorkflow -> {
                showDocumentScreen()
            }
            is InternalWorkflow.DocumentViewer -> {
                openDocumentViewer(internalWorkflow.path)
            }
        }

    private fun showQuaveRen() {
        val statistics = statisticsRepository.get().orDefault()
        // Any product with at least one contract is enough: counts car 0, housing 2, moto 0 give
        // true, and all zero give false.
        val hasContracts = statistics.carProduct.numberOfContracts > 0 ||
            statistics.housingProduct.numberOfContracts > 0 ||
            statistics.motoProduct.numberOfContracts > 0
        // The nested flow is tracked with SyncMode.Offline and given an AssistanceMode.Offline
        // context, so it runs in offline mode.
        val mode = ModeTracker(tracker, SyncMode.Offline)
        val context = AssistanceContext(AssistanceMode.Offline, hasContracts)

        val coordinator = assistance.AssistanceCoordinator(
            router,
            NavigationMode.withNavigation,
            mode,
            assistance.AssistanceCoordinator.Origin.Home,
            this,
            context,
        )

        // The child is attached before the push, and the lambda given to push detaches it; start()
        // is called only after it is on the stack.
        attachCoordinator(coordinator)
        router.push(coordinator) { detachCoordinator(coordinator) }
        coordinator.start()
    }

    private fun showStartScreen() {
        val screen = StatisticsScreenFactory(
            statisticsRepository,
            tracker,
        ).createStatisticsScreen(description, this)

        // Replaces the stack with the statistics screen rather than pushing, so this is the bottom
        // screen that back navigation returns to.
        router.setRoot(screen.wrapFragment(), false)
    }

    private fun openDocumentViewer(path: String) {
        // LocalOnly restricts resolution of the path to local storage, and this coordinator serves
        // as the screen's navigation.
        val screen = DocumentViewerInjector().createScreen(
            DocumentSource.Resolve(path, DocumentSource.ResolveMode.LocalOnly),
            navigation = this,
            tracker = tracker,
        )
        router.push(screen)
    }

    private fun showDocumentScreen() {
        val screen = ScreenFactory(
            appDatabase,
            context,
            tracker,
        ).createScreen(this)

        router.push(screen)
    }

    private fun popModule() {
        router.pop()
    }

    /**
     * Closes the whole flow and notifies the listener.
     */
    private fun closeCoordinator() {
        Logger.logVerbose(
            TAG,
            "onNavigationClosedPressed"
        )
        // Order matters: children are cleared first, then the listener hears of the close, and the
        // router dismisses with animation last.
        children.clear()
        listener?.onCoordinatorClosed(this)
        router.dismiss(animated = true)
    }

    override fun start() {
        dispatchWorkflow(InternalWorkflow.StartWorkflow)
        // Handlers are installed after the root screen is set; close ends the whole flow, while
        // back pops one screen.
        router.setOnCloseListener(::closeCoordinator)
        router.setOnBackListener(::popModule)
    }

    override fun fill(document: OfflineDocument, from: DocumentViewModel) {
        // The presenting view model is ignored; only the document path selects what the viewer
        // opens.
        dispatchWorkflow(InternalWorkflow.DocumentViewer(document.path))
    }

    override fun onSourceRemoved(from: DocumentPresenter) {
        popModule()
    }

    /**
     * The elvis operator returns Unit when no listener is set, keeping the Unit return type.
     */
    override fun onSourceSelected(from: DocumentPresenter) = listener?.onCoordinatorClosed(this) ?: Unit

    override fun onFinished(from: assistance.AssistanceCoordinator) =
        listener?.onCoordinatorClosed(this) ?: Unit

    /**
     * Assistance starts a nested coordinator, while Document pushes the document list screen.
     */
    override fun onChoiceSelected(choice: TorriTecKind, from: OfflineChoicesViewModel) {
        when (choice) {
            TorriTecKind.Assistance -> dispatchWorkflow(InternalWorkflow.AssistanceWorkflow)
            TorriTecKind.Document -> dispatchWorkflow(InternalWorkflow.DocumentWorkflow)
        }
    }

    /**
     * Child screens get the router's fragment manager, so their fragments share its stack.
     */
    override fun getSupportFragmentManager(): FragmentManager = router.fragmentManager

    private sealed class InternalWorkflow {
        object StartWorkflow : InternalWorkflow()
        object AssistanceWorkflow : InternalWorkflow()
        object DocumentWorkflow : InternalWorkflow()
        /**
         * The only variant that carries data, the path handed to openDocumentViewer.
         */
        data class DocumentViewer(val path: String) : InternalWorkflow()
    }

    interface CoordinatorListener {
        fun onCoordinatorClosed(from: AssistanceCoordinator)
    }

    companion object {
        private val TAG: String = AssistanceCoordinator::class.java.simpleName
    }
}
