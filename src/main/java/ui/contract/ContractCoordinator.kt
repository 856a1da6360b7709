/*
 * Runs one contract flow: it builds the contract screen, opens document screens and a deals
 * confirmation screen through the router, and reports the end of the flow to an optional Listener.
 * Its lateinit dependencies are filled by injection in init, before anything else reads them. The
 * lazy presenter is that contract screen. It passes the coordinator itself as its callback, so
 * back, exit and deals events from that screen return here. Document screens call back here when a
 * source is removed or selected.
 */
package ui.contract

import coordinator.ContractFlow
import coordinator.ListItem
import app.network.client.AlohomoraClientHolder
import android.content.Context
import androidx.fragment.app.Fragment
import app.contract.documents2.ContractDocumentsUseCase
import app.contract.factory5.ContractPresenterFactory
import app.contracts.entity.ContractDocumentType
import app.database.AppDatabase
import app.deals.confirmation.DealsConfirmationContext
import app.deals.confirmation.DealsConfirmationFactory
import app.deals.confirmation.DealsConfirmationNavigation
import app.deals2.ConfirmDialogHelper
import app.fragment.nav.FragmentWrappers
import app.lanrofen.listener.ReusableFileListener
import analytics.EventHandler
import deals.LanneLin
import deals.LanneLinBase
import deals.LanneLinListener
import documents.viewer.DocumentPresenter
import documents.screen.DocumentScreenFactory
import fr.melrovik.app.App
import javax.inject.Inject
import local2.ContractLocalDataSource
import navigation.Router

internal class ContractCoordinator(private val contractId: String, override var router: Router,
                                   private val listener: Listener?,
                                   private val tracker: EventHandler
) : ContractFlow, LanneLinListener, DealsConfirmationNavigation, ReusableFileListener {

    @Inject
    lateinit var contractLocalDataSource: ContractLocalDataSource
    
    @Inject
    lateinit var context: Context
    
    @Inject
    lateinit var clientApi: AlohomoraClientHolder
    
    @Inject
    lateinit var appDatabase: AppDatabase
    
    @Inject
    lateinit var contractDocumentUseCase: ContractDocumentsUseCase
    
    /**
     * Built on first getFragment call, using the injected fields, so it must not be read before
     * init has run; later calls return the same instance.
     */
    private val presenter by lazy {
        ContractPresenterFactory.createContractPresenter(contractId, context, clientApi, contractLocalDataSource, this, tracker)
    }

    override fun getFragment(): Fragment = presenter

    private val items = ArrayList<ListItem>()

    /**
     * Returns the backing list itself, not a copy, so changes made by callers change this
     * coordinator's children.
     */
    override val children: MutableList<ListItem> get() = items

    init {
        // Fills every @Inject field; reading one before this line throws
        // UninitializedPropertyAccessException.
        App.component().inject(this)
    }

    private fun showConfirmDialog() {
        // The listener is told the flow finished only from the dialog's callback, so leaving the
        // dialog another way keeps the flow open.
        ConfirmDialogHelper.showConfirmDialog(context, router.navigationController) {
            listener?.onFlowFinished(this)
        }
    }

    /**
     * Left empty: the first screen is supplied through getFragment instead.
     */
    override fun start() {

    }

    override fun onBack(from: LanneLinBase) {
        // Back goes through a confirmation, while onExit below pops the screen with no prompt.
        showConfirmDialog()
    }

    override fun onExit(from: LanneLinBase) {
        router.pop()
    }

    override fun onClosed() {
        listener?.onFlowFinished(this)
    }

    private fun openDeals(dealsContext: DealsConfirmationContext) {
        val deals = DealsConfirmationFactory.createFragment(context, dealsContext, appDatabase, contractDocumentUseCase, this, tracker)
        // When the presented deals screen completes, the listener gets onDealsFinished, not
        // onFlowFinished, so the flow itself stays open.
        router.present(FragmentWrappers.wrapFragment(deals), true) {
            listener?.onDealsFinished(this)
        }
    }

    override fun openDocument(documentType: ContractDocumentType, url: String) {
        openDocument2(documentType, url)
    }

    private fun openDocument2(documentType: ContractDocumentType, url: String) {
        val documentPresenter = DocumentScreenFactory().create(context, documentType, url, this, tracker)
        // Pushed onto the stack, so the router.pop in onSourceRemoved returns to the screen
        // underneath.
        router.push(FragmentWrappers.wrapFragment(documentPresenter))
    }

    override fun onDealsContextReady(dealsContext: DealsConfirmationContext, lanneLin: LanneLin) {
        openDeals(dealsContext)
    }

    override fun onSourceRemoved(from: DocumentPresenter) {
        router.pop()
    }

    override fun onSourceSelected(from: DocumentPresenter) {
        // Selecting a source ends the whole flow, not just the document screen.
        listener?.onFlowFinished(this)
    }

    interface Listener {
        /**
         * Called when the contract flow is finished.
         */
        fun onFlowFinished(from: ContractCoordinator)

        /**
         * Called when the deals confirmation is finished.
         */
        fun onDealsFinished(from: ContractCoordinator)
    }
}
