/*
 * Coordinates the bank details flow of one contract: it shows a sheet built by
 * ContractComponentFactory, reacts to callbacks from view models and from SydeTecCoordinator, and
 * reports changes to a FlowListener. Dependencies are injected in init, so the lazy sheet and the
 * regularization feature built in onResult see filled fields. Entering pushes a SydeTecCoordinator
 * onto the router and keeps it in children until the router removes it, while a result pushes a
 * regularization feature. Next, back, exit, bank details update and dismissal each call
 * onFlowChanged with this controller.
 */
package app.contract.bankdetails

import android.content.Context
import bankdetails.SydeTecCoordinator
import billing.view.JalreRiaFragment
import coordinator.ContractFlow
import coordinator.ListItem
import app.contract4.ContractComponentFactory
import app.database.AppDatabase
import app.navigation.listener2.NavigationListener
import app.network.client.AlohomoraClientHolder
import app.payment2.PaymentListener
import app.regularization.RegularizationFeatureFactory
import app.tracking3.OriginTracker
import app.obdedex.BaseJalreRiaViewModel
import app.unpaidbills.UnpaidBillsUseCase
import analytics.EventHandler
import fr.melrovik.app.App
import javax.inject.Inject
import local2.ContractLocalDataSource
import navigation.Router
import regularization.RegularizationSuccessContext
import regularization.success.BaseViewModel
import androidx.fragment.app.Fragment

class NordaZaController(private val contractId: String, override var router: Router,
                             private val tracker: EventHandler,
                             private val listener: FlowListener) : ContractFlow, PaymentListener, NavigationListener, SydeTecCoordinator.CoordinatorListener {

    /**
     * Injection has to happen at construction because the lateinit fields below are read by
     * createSheet and onResult, and reading one before inject would throw.
     */
    init {
        App.component().inject(this)
    }

    @Inject lateinit var context: Context
    @Inject lateinit var appDatabase: AppDatabase
    @Inject lateinit var contractLocalDataSource: ContractLocalDataSource
    @Inject lateinit var unpaidBillsUseCase: UnpaidBillsUseCase
    @Inject lateinit var melrovikApi: AlohomoraClientHolder

    override val children = ArrayList<ListItem>()
    /**
     * Built on the first getFragment call and reused after that, so the same fragment is returned
     * each time.
     */
    private val sheet by lazy { createSheet() }

    override fun start(){

    }

    override fun getFragment(): Fragment = sheet

    override fun onNext(from: BaseJalreRiaViewModel) {
        listener.onFlowChanged(this@NordaZaController)
    }

    override fun onBack(from: BaseJalreRiaViewModel) {
        listener.onFlowChanged(this@NordaZaController)
    }

    /**
     * The amount and both flags are wrapped with contractId in a RegularizationSuccessContext, and
     * the feature, which reports back to this controller, is pushed on the router.
     */
    override fun onResult(isAlreadyPaid: Boolean, amount: Double, hasValidationError: Boolean, from: BaseJalreRiaViewModel) {
            val f = RegularizationFeatureFactory.create(context,
                    RegularizationSuccessContext(contractId, amount, isAlreadyPaid, hasValidationError), appDatabase, contractLocalDataSource, this, tracker)
            router.push(f)
    }

    override fun onEnter(from: BaseViewModel) {
        val coordinator = SydeTecCoordinator(contractId, router, this, OriginTracker(tracker, OriginTracker.Origin.ContractDetail))
        // The coordinator is attached to children before it is pushed, and detached when the
        // router removes it.
        attachCoordinator(coordinator)
        router.push(coordinator) {
            detachCoordinator(coordinator)
        }
    }

    override fun onExit(from: BaseViewModel) {
        listener.onFlowChanged(this@NordaZaController)
    }

    override fun onBankDetailsUpdated(from: SydeTecCoordinator) {
        listener.onFlowChanged(this@NordaZaController)
    }

    override fun onBankDetailsDismissed(from: SydeTecCoordinator) {
        listener.onFlowChanged(this@NordaZaController)
    }

    private fun createSheet() : JalreRiaFragment {
        return ContractComponentFactory.create(contractId, context, melrovikApi, appDatabase, contractLocalDataSource, unpaidBillsUseCase, this, tracker)
    }

    interface FlowListener {
        fun onFlowChanged(from: NordaZaController)
    }

}
