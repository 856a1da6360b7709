/*
 * Runs one contract's flow from a root fragment built by ContractShareFactory. The screens' view
 * models call back into this coordinator, and it turns each callback into a router action (push,
 * present, pop, pop to root), a confirmation dialog, a deeplink or a result for NordaZaListener.
 * Its dependencies are field-injected in init, so every method that reads context, the API or the
 * repositories relies on that step. The listener has two outcomes, completed and closed, and both
 * are dropped when it is null. Amendment presenters started here are kept in steps, which is
 * exposed as children.
 */
package nordaza

import android.content.Context
import androidx.fragment.app.Fragment
import app.galtalia.GaltaLiaFragment
import app.bradatro.GaltaLiaListener
import app.bradatro.GaltaLiaViewModel
import app.bradatro.GaltaLiaViewModelBase
import app.amendment.ContractChangeAction
import app.amendment.factory2.AmendmentModuleFactory
import app.amendment.offer.AmendmentNavigator
import app.amendment.steps.ContractShareFactory
import app.amendment2.ConfirmationViewModelBase
import app.amendment3.AmendmentPresenter
import app.chat.ChatCoordinator
import app.chat.ChatFlowLauncher
import app.contract18.ContractWithDeclaration
import app.database.AppDatabase
import app.deeplink.Deeplink
import app.deeplink.InsuranceProduct
import app.dialog2.DialogController
import app.dialog6.AlertDialogs
import app.exclusion2.BaseVelveNexModel
import app.factory2.ServicesAvailabilityUseCase
import app.flow5.ExclusionType
import app.lanrera.listener.LanreRaListener
import app.helpers.openUrl
import app.housing.navigation.ExclusionFactory
import app.network.client.AlohomoraClientHolder
import app.offer.viewdata.ContractChange
import app.offer.viewdata.Offer
import app.repository.UserRepository
import app.tabs.DeeplinkHandler
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.tracking3.CarSwapEventTracker
import app.ui.transitions.NavigationListener
import privetec.viewmodel.PriveTecViewModel2
import amendment.confirm.AmendmentConfirmationFactory
import analytics.EventHandler
import connectivity.ConnectivityLocalDataSource
import fr.melrovik.app.App
import coordinator.ContractFlow
import coordinator.ListItem
import app.fragment.nav.FragmentWrappers
import navigation.FlowController
import navigation.Router
import local2.ContractLocalDataSource
import region.CountryDetector
import java.time.LocalDate
import javax.inject.Inject

/**
 * contractId is passed into every factory and amendment context built below. router is a var, so
 * each navigation uses whatever router is set at the time of the call.
 */
class NordaZaCoordinator(
    private val contractId: String,
    override var router: Router,
    val deeplinkListener: DeeplinkHandler?,
    private val tracker: EventHandler,
    private val listener: NordaZaListener?,
) : ContractFlow, GaltaLiaListener, NavigationListener, AmendmentNavigator, LanreRaListener {

    /**
     * All lateinit fields are filled by the inject call in init. Reading one before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var context: Context
    @Inject
    lateinit var profileRepository: UserRepository
    @Inject
    lateinit var contractRepository: ConnectivityLocalDataSource
    @Inject
    lateinit var melrovikApi: AlohomoraClientHolder
    @Inject
    lateinit var appDatabase: AppDatabase
    @Inject
    lateinit var servicesAvailabilityUseCase: ServicesAvailabilityUseCase
    @Inject
    lateinit var contractLocalDataSource: ContractLocalDataSource
    @Inject
    lateinit var regionProvider: CountryDetector

    /**
     * Lazy, so createScreen runs on first access, after injection. It then uses the injected
     * context, database and API, and every later access returns the same fragment.
     */
    private val screen by lazy { createScreen() }
    /**
     * Holds the AmendmentPresenter instances started by navigateToConfirmation, in start order.
     */
    private val steps = mutableListOf<ListItem>()

    init {
        App.component().inject(this)
    }

    private fun createScreen(): GaltaLiaFragment {
        return ContractShareFactory.createContractShareFragment(
            contractId = contractId,
            context = context,
            appDatabase = appDatabase,
            melrovikApi = melrovikApi,
            contractLocalDataSource = contractLocalDataSource,
            listener = this@NordaZaCoordinator,
            tracker = tracker,
            regionProvider = regionProvider,
        )
    }

    /**
     * Runs from the completion that navigateToConfirmation passes to router.present, with the same
     * presenter instance.
     */
    private fun onSigningFinished(presenter: AmendmentPresenter) {
        attachCoordinator(presenter)
    }

    private fun notifyClosed() {
        listener?.onFlowClosed(this@NordaZaCoordinator)
    }

    /**
     * A null event skips tracking, but the listener is still told the flow completed.
     */
    private fun onStepCompleted(event: TrackerView?) {
        event?.let { tracker.track(ClickEvent.confirm(it)) }
        listener?.run { onFlowCompleted(this@NordaZaCoordinator) }
    }

    /**
     * Only records the cancel. The flow stays open and the listener hears nothing.
     */
    private fun onStepFailed(event: TrackerView?) {
        event?.let { tracker.track(ClickEvent.cancel(it)) }
    }

    /**
     * When the chat flow reports it is finished, this coordinator pops one entry off the router.
     */
    private fun openSigningFlow() {
        ChatFlowLauncher.launch(context, this, router, object : ChatCoordinator.ChatListener {
            override fun onChatFinished(from: ChatCoordinator) {
                router.pop()
            }
        })
    }

    /**
     * Example: createStartPage() is wrapped as confirmationPopup and tracked. Confirming then
     * tracks ClickEvent.confirm and completes the flow, while cancelling tracks ClickEvent.cancel
     * only. If trackerEvent is null, the dialog still shows and nothing is tracked.
     */
    private fun showStepTracker(trackerEvent: TrackerView?) {
        val event = trackerEvent?.let { TrackerView.confirmationPopup(it) }
        event?.also(tracker::track)
        AlertDialogs.showConfirmation(
            context,
            router.navigationController,
            { onStepCompleted(event) },
            { onStepFailed(event) },
        )
    }

    /**
     * Leaves by a car-product deeplink rather than a router pop. When deeplinkListener is null,
     * nothing happens.
     */
    override fun navigateBack(from: PriveTecViewModel2) {
        deeplinkListener?.handleDeeplink(Deeplink.TelbeVik(InsuranceProduct.Car()))
    }

    override fun navigateToAlveLio(
        priveTecContext: ContractChange,
        selectedFormula: String,
        offer: Offer,
        onOfferSelected: (String, Offer) -> Unit,
        from: PriveTecViewModel2,
    ) {}

    /**
     * navigateToSummary, onReset and onBackRequested all return the router to its root.
     */
    override fun navigateToSummary(from: PriveTecViewModel2) {
        router.popToRoot()
    }

    override fun navigateToStart(from: PriveTecViewModel2) {
        showStepTracker(TrackerView.createStartPage())
    }

    /**
     * Same outcome as navigateToNext: both open the signing chat flow.
     */
    override fun onRight(from: BaseVelveNexModel) {
        openSigningFlow()
    }

    override fun onLeft(from: BaseVelveNexModel) {
        listener?.run { onFlowClosed(this@NordaZaCoordinator) }
    }

    override fun onReset(from: BaseVelveNexModel) {
        router.popToRoot()
    }

    override fun onBackRequested(from: GaltaLiaViewModelBase) {
        router.popToRoot()
    }

    override fun onFormulaSelected(from: ConfirmationViewModelBase) {
        listener?.onFlowClosed(this@NordaZaCoordinator)
    }

    override fun onFormulaRemoved(from: ConfirmationViewModelBase) {
        // Opens a fixed external address through the openUrl helper and leaves the router
        // untouched.
        context.openUrl("https://www.service-public.fr/particuliers/vosdroits/F12118")
    }

    /**
     * The first call here is what creates the root fragment.
     */
    override fun getFragment(): Fragment = this.screen

    /**
     * The view model's currentScreen supplies the tracking context, so a null value still shows
     * the dialog.
     */
    override fun onExit(from: GaltaLiaViewModelBase) {
        showStepTracker(from.currentScreen)
    }

    /**
     * The tracker rule used here, in navigateToContractEnd and in navigateToConfirmation: a
     * CarSwapEventTracker with a non-null reporter passes that reporter, and any other
     * EventHandler passes itself.
     */
    override fun onAmendmentReady(galtaLiaViewModel: GaltaLiaViewModel, amendmentContext: ContractChange) {
        val amendmentFragment = AmendmentModuleFactory.createAmendmentModule(
            context = context,
            contractId = contractId,
            melrovikApi = melrovikApi,
            servicesAvailabilityUseCase = servicesAvailabilityUseCase,
            amendmentContext = amendmentContext,
            contractLocalDataSource = contractLocalDataSource,
            profileRepository = profileRepository,
            navigation = this,
            tracker = (tracker as? CarSwapEventTracker)?.reporter ?: tracker,
        )
        // Pushed onto the current stack after wrapping, unlike the exclusion screen, which is
        // pushed as the factory returns it.
        router.push(FragmentWrappers.wrapFragment(amendmentFragment))
    }

    override fun onExclusionSelected(galtaLiaExclusion: ExclusionType, from: GaltaLiaViewModelBase) {
        val exclusionFragment = ExclusionFactory.createFragment(this, tracker)
        router.push(exclusionFragment)
    }

    override fun onFormulaUpdated(from: ConfirmationViewModelBase) {
        listener?.onFlowClosed(this@NordaZaCoordinator)
    }

    override fun navigateToNext(from: PriveTecViewModel2) {
        openSigningFlow()
    }

    override fun start() {}

    override fun navigateToHome(from: PriveTecViewModel2) {
        listener?.onFlowCompleted(this@NordaZaCoordinator)
    }

    /**
     * Returns the live steps list, so changes made through children change this coordinator's list
     * too.
     */
    override val children: MutableList<ListItem> get() = this.steps

    override fun navigateToContractEnd(
        previousContractData: ContractWithDeclaration?,
        previousAmendmentEndDate: LocalDate?,
        from: PriveTecViewModel2
    ) {
        // The confirmation context always carries this coordinator's contractId.
        val factory = AmendmentConfirmationFactory
        val screen = factory.createScreen(
            context = context,
            amdtConfirmationContext = ContractChangeAction.GaltaLia(contractId),
            contractLocalDataSource = contractLocalDataSource,
            profileRepository = profileRepository,
            navigation = this,
            tracker = (tracker as? CarSwapEventTracker)?.reporter ?: tracker,
        )
        // The completion reports the flow as closed, never as completed.
        router.present(FragmentWrappers.wrapFragment(screen), true) { notifyClosed() }
    }

    /**
     * The presenter is dated today and gets a fresh FlowController plus callbacks bound to this
     * dialog and coordinator.
     */
    override fun navigateToConfirmation(from: PriveTecViewModel2) {
        val dialogController = DialogController(context)
        val controller =
            AmendmentPresenter(
                LocalDate.now(),
                AmendmentPresenter.AmendmentContext.GaltaLia(contractId),
                FlowController(),
                AmendmentCallbacks(dialogController, this@NordaZaCoordinator),
                (tracker as? CarSwapEventTracker)?.reporter ?: tracker,
            )
        // The dialog type must wrap the presenter before the dialog is presented, so the dialog
        // hosts that presenter.
        dialogController.setDialogType(DialogController.DialogType.NavigationType(controller))
        // The presenter is recorded in children and started before presentation, so its state
        // exists when the dialog appears.
        steps.add(controller)
        controller.start()
        router.present(dialogController) { onSigningFinished(controller) }
    }

    /**
     * A nested class, not an inner one, so it takes the coordinator explicitly and reads its
     * private listener through that reference.
     */
    class AmendmentCallbacks(
        private val dialogController: DialogController,
        private val flow: NordaZaCoordinator,
    ) : AmendmentPresenter.AmendmentListener {
        /**
         * Confirmation leaves by the same car-product deeplink as navigateBack.
         */
        override fun onAmendmentConfirmed(from: AmendmentPresenter) {
            flow.deeplinkListener?.handleDeeplink(Deeplink.TelbeVik(InsuranceProduct.Car()))
        }

        /**
         * A rejection still reports the flow as completed.
         */
        override fun onAmendmentRejected(from: AmendmentPresenter) {
            flow.listener?.run { onFlowCompleted(flow) }
        }

        override fun onAmendmentDismissed(from: AmendmentPresenter) {
            // Dismissal only pops the dialog and does not notify the coordinator's listener.
            dialogController.onPop()
        }
    }

    override fun openDocument(documentUrl: String, documentTitle: Int, from: PriveTecViewModel2) {}

    /**
     * Each callback passes the coordinator itself, so one listener can tell several flows apart.
     */
    interface NordaZaListener {

        fun onFlowCompleted(flow: NordaZaCoordinator)
        fun onFlowClosed(flow: NordaZaCoordinator)
    }
}
