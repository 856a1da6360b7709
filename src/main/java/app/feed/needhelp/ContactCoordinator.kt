/*
 * Runs a contact flow. It builds the contact screen once and either presents it itself in
 * standalone mode or hands it to a host through getFragment. It then reacts to the screen's
 * callbacks. In Upload context a contact choice launches an appointment claim flow or a chat flow
 * here, while in Contract context it is passed up to the listener. Child flows report back through
 * the claim and chat callbacks.
 */
package app.feed.needhelp

import analytics.EventHandler
import android.content.Context
import androidx.fragment.app.Fragment
import app.chat.ChatCoordinator
import app.chat.ChatFlowLauncher
import app.claim.flow.ClaimFlowPresenter
import contact.navigation.ContactNavigation
import contactscreen.ContractFlowController
import fr.melrovik.app.App
import fr.melrovik.app.commons.contract.ContractType
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics
import app.helpers.launchUriString
import javax.inject.Inject
import coordinator.ContractFlow
import coordinator.ListItem
import coordinator.NavigationMode
import quotes.SubscriptionContract
import app.fragment.nav.wrapFragment
import navigation.Router
import contract.flow.ContractScreenFactory
import statistics2.StatisticsRepository

/**
 * Coordinates the contact flows
 */
class ContactCoordinator(
    override var router: Router,
    private val navigation: NavigationMode,
    private val contextType: ContractScreenFactory.ContextType,
    private val type: ContractType,
    private val listener: Listener?,
    private val tracker: EventHandler,
    private val contract: SubscriptionContract,
) : ContractFlow,
    ContactNavigation,
    ClaimFlowPresenter.ClaimListener,
    ChatCoordinator.ChatListener {

    companion object {
        private val TAG: String = ContactCoordinator::class.java.simpleName
    }

    /* Dependencies */
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var statisticsRepository: StatisticsRepository

    /**
     * The contact presenter, created on first use.
     */
    private val presenter: Fragment by lazy {
        // Built with the injected repository, so it must not be read before init has run. The same
        // instance serves both getFragment and the standalone presentation.
        ContractScreenFactory(statisticsRepository).create(contextType, type, this, tracker)
    }

    override val children: MutableList<ListItem> = mutableListOf()

    /**
     * Steps the coordinator can navigate to
     */
    private sealed class Workflow {
        // Start presents the contact screen, Chat opens the chat flow, and Appointment carries the
        // statistics passed to the claim flow.
        object Start : Workflow()
        object Chat : Workflow()
        data class Appointment(val statistics: Statistics) : Workflow()
    }

    interface Listener {
        /**
         * Tells parent that the contact ended
         */
        fun onFinished(from: ContactCoordinator)

        /**
         * Tells parent the contact was dismissed
         */
        fun onDismissed(from: ContactCoordinator)

        /**
         * Tells parent that a contact was requested from a contract
         */
        fun onContactRequested(from: ContactCoordinator)
    }

    /**
     * Fills context and statisticsRepository, which are both lateinit, so reading either before
     * this runs would throw.
     */
    init {
        App.component().inject(this)
    }

    override fun start() {
        // Only standalone mode presents the screen itself. With navigation, the host shows the
        // fragment from getFragment.
        when (navigation) {
            NavigationMode.standalone -> dispatchWorkflow(Workflow.Start)
            NavigationMode.withNavigation -> {}
        }
    }

    //region contact navigation

    override fun onBack(from: ContractFlowController) {
        // Upload context ends the whole contact through the parent, while Contract context only
        // dismisses via the router. With a null listener, an Upload back press does nothing here.
        when (contextType) {
            ContractScreenFactory.ContextType.Upload -> listener?.onFinished(this)
            ContractScreenFactory.ContextType.Contract -> router.dismiss()
        }
    }

    override fun onNext(from: ContractFlowController) {
        router.dismiss()
    }

    override fun onCancel(from: ContractFlowController) {
        listener?.onFinished(this)
    }

    override fun openUrl(url: String, from: ContractFlowController) {
        context.launchUriString(url)
    }

    override fun openContact(
        from: ContractFlowController,
        contact: ContractScreenFactory.ConversationType,
        statistics: Statistics
    ) {
        // Only Upload context handles the choice itself. For example, choosing Appointment opens
        // the claim flow with these statistics. In Contract context the statistics are dropped and
        // the parent is only told that contact was requested.
        when (contextType) {
            ContractScreenFactory.ContextType.Upload ->
                when (contact) {
                    ContractScreenFactory.ConversationType.Appointment ->
                        dispatchWorkflow(Workflow.Appointment(statistics))
                    ContractScreenFactory.ConversationType.Chat ->
                        dispatchWorkflow(Workflow.Chat)
                }
            ContractScreenFactory.ContextType.Contract -> listener?.onContactRequested(this)
        }
    }

    //endregion

    /**
     * Gets the current fragment from the router or from the contact presenter.
     */
    override fun getFragment(): Fragment = when (navigation) {
        // In standalone mode the router holds the presented fragment. With navigation, the host
        // shows the presenter directly, which creates it on first call.
        NavigationMode.standalone -> router.fragment
        NavigationMode.withNavigation -> presenter
    }

    //region navigation

    /**
     * Dispatches to the given workflow.
     */
    private fun dispatchWorkflow(workflow: Workflow) = when (workflow) {
        Workflow.Start -> navigateToPresenter()
        is Workflow.Appointment -> openCoordinator(workflow.statistics)
        Workflow.Chat -> openPresenter()
    }

    /**
     * Presents the contact screen
     */
    private fun navigateToPresenter() {
        router.present(presenter.wrapFragment())
    }

    /**
     * Opens the coordinator for the appointment feature.
     */
    private fun openCoordinator(statistics: Statistics) {
        // Ties the claim flow to this contract's identifier and number and sends its close and
        // finish events back here.
        val coordinator = ClaimFlowPresenter(
            router,
            ClaimFlowPresenter.Origin.SubscriptionOrigin(contract.identifier, contract.number),
            statistics,
            tracker = tracker,
            listener = this
        )
        // Attached before presenting and detached in the callback given to present; start runs
        // only after the flow is presented.
        attachCoordinator(coordinator)
        router.present(coordinator) { detachCoordinator(coordinator) }
        coordinator.start()
    }

    /**
     * Closing the claim flow reaches the parent as a dismissal, while finishing it reaches the
     * parent as a finished contact.
     */
    override fun onClosed(from: ClaimFlowPresenter) {
        listener?.onDismissed(this)
    }

    override fun onFinished(from: ClaimFlowPresenter) {
        listener?.onFinished(this)
    }

    /**
     * Opens the chat flow
     */
    private fun openPresenter() {
        ChatFlowLauncher.launch(context, this, router, this)
    }

    override fun onChatFinished(from: ChatCoordinator) {
        // Ends the chat by popping it off the router rather than notifying the listener.
        router.pop()
    }

    //endregion
}
