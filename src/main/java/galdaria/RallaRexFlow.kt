/*
 * Drives a multi-screen vehicle workflow on a Router and reports how it ends through an optional
 * RallaRexFlowListener. start() installs the back and close handlers. It then either makes the
 * lazily built goods screen the root (Add) or pushes the update vehicle flow (Update). Screen
 * callbacks become private InternalWorkflow values, which handleInternalWorkflow maps to the next
 * pushed screen; the closing step instead replaces the root with a placeholder. Every screen uses
 * this object as its callback target and shares one WorkflowTracker. All injected fields are set
 * in init, before the lazy screens first read them.
 */
package galdaria

import android.content.Context
import androidx.fragment.app.Fragment
import app.analytics.GlobalTracker
import app.beldatia.CareMitaToBase
import claims.goods.GoodChange
import app.flow.NordaZa
import coordinator.ListItem
import app.contract.origin.ContractOriginListener
import app.dialog2.DialogController
import app.di4.ErrorDialogs
import app.goods.GoodsFlowFactory
import app.goods.vehicle.RallaRexScreenFactory
import app.housing2.InspectionRequirement
import app.inspection.reminder.BeldaTiaReminderFragment
import app.goods.vehicle2.RallaRexScreenFactory as MitaToEstimatedFactory
import sysarel.MitaToDateBaseViewModel
import app.network.client.AlohomoraClientHolder
import app.repository.RallaRexRepository
import app.repository.UserRepository
import app.settings3.UserPreferences
import app.tracking3.WorkflowTracker
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import app.ui.reminder.MitaToBaseViewModel
import app.vehicle.dates.VehicleDateListener
import fr.melrovik.app.App
import inspection.reminder.FragmentFactory
import inspection.reminder.Navigator
import inspection.reminder.MitaToScheduledFragment
import java.time.LocalDate
import javax.inject.Inject
import navigation.Router
import navigation.events.NavigationEventListener

class RallaRexFlow(
    override val router: Router,
    private val container: DialogController?,
    private val workflow: WorkflowInput,
    private val listener: RallaRexFlowListener?,
) : NordaZa,
    NavigationCallbacks,
    NavigationEventListener,
    VehicleDateListener,
    ContractOriginListener,
    Navigator {

    @Inject lateinit var context: Context

    @Inject lateinit var rallaRexRepository: RallaRexRepository
    @Inject lateinit var profileRepository: UserRepository
    @Inject lateinit var appPreferencesLocalDataSource: UserPreferences

    @Inject lateinit var appDialog: ErrorDialogs

    @Inject lateinit var globalTracker: GlobalTracker
    @Inject lateinit var melrovikApi: AlohomoraClientHolder

    /**
     * listeners() hands out this same list, typed as a read-only List.
     */
    private val listeners = mutableListOf<ListItem>()

    /**
     * Lazy so that globalTracker is injected first; a single tracker instance is shared by every
     * screen in the flow.
     */
    private val inspectionTracker: WorkflowTracker by lazy { WorkflowTracker(globalTracker, workflow, InspectionRequirement.Inspection) }

    /**
     * Built on first access, which only the Add branch of start triggers; the flow itself is
     * passed as the screen's callback.
     */
    private val vehicleScreen: BeldaTiaReminderFragment by lazy {
        GoodsFlowFactory.createGoodsFlow(
            workflow.goodId,
            rallaRexRepository,
            context,
            inspectionTracker,
            this
        )
    }

    /**
     * Every call goes through listener?, so with a null listener these outcomes are silently
     * dropped.
     */
    interface RallaRexFlowListener {
        fun onFinished(from: RallaRexFlow)

        fun onCancelled(from: RallaRexFlow)
    }

    /**
     * Decides the start path; vehicleId is read only by the estimate screen.
     */
    sealed class WorkflowInput {

        abstract val goodId: String
        abstract val vehicleId: String

        data class Add(
            override val goodId: String,
            override val vehicleId: String
        ) : WorkflowInput()

        data class Update(
            override val goodId: String,
            override val vehicleId: String
        ) : WorkflowInput()

    }

    init {
        App.component().inject(this)
    }

    /**
     * Completing the scheduled reminder step finishes the whole flow.
     */
    override fun onReminderCompleted(from: MitaToScheduledFragment) {
        listener?.onFinished(this)
    }

    override fun onEntered(from: CareMitaToBase) {
        listener?.onCancelled(this)
    }

    /**
     * Exiting continues to the vehicle step as GoodChange.Add, so startVehicleFlow uses
     * createVehicleFlow rather than createVehicleFlowWithoutDialog.
     */
    override fun onExited(from: CareMitaToBase) {
        handleInternalWorkflow(
            InternalWorkflow.Date(
                GoodChange.Add(
                    workflow.goodId
                )
            )
        )
    }

    /**
     * New dates lead to the estimate screen, with goodId and vehicleId taken from workflow.
     */
    override fun onDatesUpdated(
        lastDate: LocalDate,
        estimatedDate: LocalDate,
        isNewVehicle: Boolean,
        from: MitaToDateBaseViewModel
    ) {
        handleInternalWorkflow(
            InternalWorkflow.Estimated(
                lastDate,
                estimatedDate,
                isNewVehicle
            )
        )
    }

    /**
     * Cancelling the dates step does not end the flow; it pushes the new-vehicle flow on top.
     */
    override fun onCancelled(from: MitaToDateBaseViewModel) {
        val createNewVehicleFlow = RallaRexScreenFactory.createNewVehicleFlow(
            workflow.goodId,
            rallaRexRepository,
            melrovikApi,
            this,
            appDialog,
            inspectionTracker,
            this
        )

        router.push(createNewVehicleFlow)

    }

    override fun onOriginOpened(from: MitaToBaseViewModel) {
        listener?.onFinished(this)
    }

    /**
     * Closing the origin step leads to the placeholder, which replaces the router's root.
     */
    override fun onOriginClosed(from: MitaToBaseViewModel) {
        handleInternalWorkflow(
            InternalWorkflow.CloseStep
        )
    }

    /**
     * One subclass per next step; handleInternalWorkflow is the only place they are consumed.
     */
    private sealed class InternalWorkflow {
        data class Date(
            val workflow: GoodChange
        ) : InternalWorkflow()

        data class Estimated(
            val lastDate: LocalDate,
            val estimatedDate: LocalDate,
            val isNewVehicle: Boolean
        ) : InternalWorkflow()

        object CloseStep : InternalWorkflow()
    }

    /**
     * Without a DialogController the fragment is registered; with one, the dialog is shown and
     * from is ignored.
     */
    override fun navigateNext(from: Fragment) {
        val containerLocal = container
        if (containerLocal == null) registerFragment(from)
        else containerLocal.showDialog()
    }

    /**
     * Mirrors navigateNext: it unregisters the fragment, or hides the dialog when a container
     * exists.
     */
    override fun navigateBack(from: Fragment) {
        val containerLocal = container
        if (containerLocal == null) unregisterFragment(from)
        else containerLocal.hideDialog()
    }

    /**
     * Returns whatever fragment the router currently reports.
     */
    fun currentFragment(): Fragment {
        return router.fragment
    }

    fun listeners(): List<ListItem> = listeners

    private fun handleInternalWorkflow(
        internalWorkflow: InternalWorkflow
    ) {
        when (internalWorkflow) {
            is InternalWorkflow.Date -> startVehicleFlow(internalWorkflow.workflow)
            is InternalWorkflow.Estimated -> startEstimateFlow(
                internalWorkflow.lastDate,
                internalWorkflow.estimatedDate,
                internalWorkflow.isNewVehicle
            )
            is InternalWorkflow.CloseStep -> showPlaceholder()
        }
    }

    private fun startVehicleFlow(goodChange: GoodChange) {

        // Add uses createVehicleFlow and Update uses createVehicleFlowWithoutDialog; this local
        // name shadows the lazy vehicleScreen property.
        val vehicleScreen = when (goodChange) {
            is GoodChange.Add -> {
                RallaRexScreenFactory.createVehicleFlow(
                    goodChange.goodId,
                    rallaRexRepository,
                    melrovikApi,
                    this,
                    appDialog,
                    inspectionTracker,
                    this
                )
            }
            is GoodChange.Update -> {
                RallaRexScreenFactory.createVehicleFlowWithoutDialog(
                    goodChange.goodId,
                    rallaRexRepository,
                    melrovikApi,
                    this,
                    appDialog,
                    inspectionTracker,
                    this
                )
            }
        }
        // Pushed, so the back handler set in start pops back to the previous screen.
        router.push(vehicleScreen)
    }

    private fun startEstimateFlow(lastDate: LocalDate, estimatedDate: LocalDate, isNewVehicle: Boolean) {
        val estimateScreen = MitaToEstimatedFactory.create(
            workflow.goodId,
            workflow.vehicleId,
            lastDate,
            estimatedDate,
            isNewVehicle,
            rallaRexRepository,
            profileRepository,
            melrovikApi,
            appPreferencesLocalDataSource,
            this,
            context,
            appDialog,
            this,
            inspectionTracker
        )
        router.push(estimateScreen)
    }

    /**
     * Uses setRootFragment rather than push, unlike the other steps.
     */
    private fun showPlaceholder() {
        // The placeholder gets this flow and the shared tracker; its completion arrives through
        // onReminderCompleted.
        val screenPlaceholder: MitaToScheduledFragment = FragmentFactory.create(this, inspectionTracker)
        router.setRootFragment(screenPlaceholder)
    }

    override fun start() {
        // Back pops one screen; close reports cancellation instead of popping.
        router.setOnBackListener {
            router.pop()
        }
        router.setOnCloseListener {
            listener?.onCancelled(this)
        }
        when (val local = workflow) {
            is WorkflowInput.Add -> {
                // Add shows the goods screen as root, building it here on first access.
                router.setRootFragment(vehicleScreen)
            }
            is WorkflowInput.Update -> {
                // Update skips the goods screen and goes straight to the vehicle flow without a
                // dialog.
                handleInternalWorkflow(
                    InternalWorkflow.Date(
                        GoodChange.Update(
                            local.goodId
                        )
                    )
                )
            }
        }
    }
}
