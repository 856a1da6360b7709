/*
 * Drives a contract-change flow for one contract id. It builds one fragment lazily, and answers
 * callbacks from view models, presenters and hosts in one of four ways: it pushes screens through
 * the router, opens dialog-hosted sub-flows, fires a car deeplink, or reports to an optional
 * NordaZaListener. Fields are injected in init, and the lazy fragment needs them, so it can only
 * be built afterwards. Each dialog sub-flow is recorded in activeFlows, which is exposed as
 * children, before it starts; its showDialog call gets a callback that runs detachCoordinator on
 * it. When the tracker is a CarSwapEventTracker, several screens get its reporter instead of the
 * tracker itself.
 */
package app.contract.flow4

import android.content.Context
import androidx.fragment.app.Fragment
import app.amendment.ContractChangeAction
import app.amendment.factory2.AmendmentModuleFactory
import app.amendment.offer.AmendmentNavigator
import app.amendment3.AmendmentPresenter
import app.chat.ChatCoordinator
import app.chat.ChatFlowLauncher
import coordinator.ListItem
import coordinator.ContractFlow
import app.contract18.ContractWithDeclaration
import app.contract25.NordaZaFactory
import app.database.AppDatabase
import app.deeplink.Deeplink
import app.deeplink.InsuranceProduct
import app.dialog2.ButtonSpec
import app.dialog2.DialogController
import app.dialog8.DialogMessages
import app.disaster.navigation.DisasterNavigation
import app.documents.viewer.DocumentViewerInjector
import app.documentviewer.DocumentSource
import app.documentviewer.ToolbarData
import app.exclusion5.ExclusionDialogFactory
import app.factory2.ServicesAvailabilityUseCase
import app.amendment2.ConfirmationViewModelBase
import app.lanrera.listener.LanreRaListener
import app.fragment.nav.FragmentWrappers
import app.guarantee.edition.GuaranteesEditionPresenter
import app.navigation7.NavigationPresenter
import app.network.client.AlohomoraClientHolder
import app.offer.listener.AmendmentEventListener
import app.offer.viewdata.ContractChange
import app.offer.viewdata.Offer
import app.lanrofen.listener.ReusableFileListener
import app.result2.ResultCode
import navigation.FlowController
import navigation.Router
import app.tabs.DeeplinkHandler
import app.tracking3.CarSwapEventTracker
import app.zalsalix.BaseAlveNexViewModel
import app.zalsalix.AlveNexListener
import amendment.confirm.AmendmentConfirmationFactory
import privetec.viewmodel.PriveTecViewModel2
import analytics.EventHandler
import connectivity.ConnectivityLocalDataSource
import documents.viewer.DocumentPresenter
import fr.melrovik.app.App
import local2.ContractLocalDataSource
import java.time.LocalDate
import javax.inject.Inject
import ui.navigation.NavigationHost
import alvenex.AlveNexFragment
import app.repository.UserRepository

/**
 * Both listener and deeplinkListener are nullable, and every call on them uses ?., so with null
 * the matching events are silently dropped rather than failing.
 */
class AlveNexCoordinator(
    private val contractId: String,
    override var router: Router,
    private val deeplinkListener: DeeplinkHandler?,
    private val tracker: EventHandler,
    private val listener: NordaZaListener?
) : ContractFlow, AlveNexListener, AmendmentNavigator, LanreRaListener,
    ChatCoordinator.ChatListener, AmendmentEventListener, DisasterNavigation,
    ReusableFileListener {

    @Inject
    lateinit var context: Context
    @Inject
    lateinit var profileRepository: UserRepository
    @Inject
    lateinit var offerRepository: ConnectivityLocalDataSource
    @Inject
    lateinit var melrovikApi: AlohomoraClientHolder
    @Inject
    lateinit var appDatabase: AppDatabase
    @Inject
    lateinit var servicesAvailabilityUseCase: ServicesAvailabilityUseCase
    @Inject
    lateinit var contractLocalDataSource: ContractLocalDataSource

    /**
     * Mutable list of the sub-flows started inside dialogs. children returns this same instance,
     * so an add here is at once visible to anything reading children.
     */
    private val activeFlows = ArrayList<ListItem>()

    private val coordinatorLazy: Lazy<AlveNexFragment> =
        lazy {
            // Built once and then cached, so every getFragment call returns the same
            // AlveNexFragment instance.
            NordaZaFactory.createFlow(contractId, context, appDatabase, melrovikApi, this, tracker)
        }

    private val coordinator: AlveNexFragment
        get() = coordinatorLazy.value

    /**
     * Every callback hands over the reporting coordinator, so an owner holding several of them can
     * tell which one finished, was reloaded, was cancelled or picked a contract.
     */
    interface NordaZaListener {
        fun onFlowCompleted(from: AlveNexCoordinator)
        fun onContractSelected(contract: ContractWithDeclaration?, from: AlveNexCoordinator)
        fun onContractReloaded(from: AlveNexCoordinator)
        fun onSwapCancelled(from: AlveNexCoordinator)
    }

    /**
     * Fills every lateinit field below. The lazy fragment depends on context, appDatabase and
     * melrovikApi, so it must not be read before this injection has run.
     */
    init {
        App.component().inject(this)
    }

    override fun getFragment(): Fragment {
        return this.coordinator
    }

    /**
     * Left empty because the work starts when getFragment first reads the lazy fragment, not here.
     */
    override fun start() {
    }

    override fun navigateBack(from: PriveTecViewModel2) {
        val dh = this.deeplinkListener
        dh?.handleDeeplink(Deeplink.TelbeVik(InsuranceProduct.Car()))
    }

    override val children: MutableList<ListItem>
        get() = this.activeFlows

    override fun onFormulaUpdated(from: ConfirmationViewModelBase) {
        val listener = this.listener
        listener?.onContractReloaded(this)
    }

    override fun navigateToStart(from: PriveTecViewModel2) {
        val listener = this.listener
        listener?.onSwapCancelled(this)
    }

    override fun navigateToContractEnd(previousContractData: ContractWithDeclaration?, previousAmendmentEndDate: LocalDate?, from: PriveTecViewModel2) {
        // Car swap screens report through the dedicated reporter when one is available
        val tracker = (this.tracker as? CarSwapEventTracker)?.reporter ?: this.tracker
        // The confirmation screen gets an AlveNex action for this contract id, the local contract
        // source, the user repository and this coordinator as its callback target.
        val screen = AmendmentConfirmationFactory.createScreen(
            this.context,
            ContractChangeAction.AlveNex(this.contractId),
            this.contractLocalDataSource,
            this.profileRepository,
            this,
            tracker
        )
        // The trailing block reports onSwapCancelled. When it runs is up to Router.push, which
        // also receives true.
        this.router.push(FragmentWrappers.wrapFragment(screen), true) {
            val listener = this.listener
            listener?.onSwapCancelled(this)
        }
    }

    override fun onOfferRequested(from: BaseAlveNexViewModel, carSwapOfferContext: ContractChange) {
        // Same tracker choice as above: a CarSwapEventTracker gives its reporter, and any other
        // EventHandler is used as is.
        val tracker = (this.tracker as? CarSwapEventTracker)?.reporter ?: this.tracker
        val fragment = AmendmentModuleFactory.createAmendmentModule(
            this.context,
            this.contractId,
            this.melrovikApi,
            this.servicesAvailabilityUseCase,
            carSwapOfferContext,
            this.contractLocalDataSource,
            this.profileRepository,
            this,
            tracker
        )
        this.router.navigateTo(FragmentWrappers.wrapFragment(fragment))
    }

    /**
     * Closing does not finish the flow at once; startNordaZa first asks the user, and the listener
     * only hears onFlowCompleted after the confirm click.
     */
    override fun onFlowClosed(from: BaseAlveNexViewModel) {
        startNordaZa()
    }

    override fun onSuggestTermination(alveNexExclusion: ResultCode, shouldSuggestTermination: Boolean, from: BaseAlveNexViewModel) {
        val tracker = (this.tracker as? CarSwapEventTracker)?.reporter ?: this.tracker
        // The exclusion result code and the termination flag go straight to the dialog factory;
        // this coordinator does not branch on them itself.
        val fragment = ExclusionDialogFactory.create(
            this.context,
            alveNexExclusion,
            shouldSuggestTermination,
            this,
            tracker
        )
        this.router.navigateTo(FragmentWrappers.wrapFragment(fragment))
    }

    /**
     * Several callbacks below end the same way, by clearing the whole stack with force = true.
     */
    override fun onNoStepsLeft(from: BaseAlveNexViewModel) {
        this.router.popAll(force = true)
    }

    override fun navigateToAlveLio(
        priveTecContext: ContractChange,
        selectedFormula: String,
        offer: Offer,
        onOfferSelected: (String, Offer) -> Unit,
        from: PriveTecViewModel2
    ) {
        // This dialog hosts the guarantees editor. onOfferSelected runs only when the editor
        // returns an output, so a null output means no selection. The dialog is popped in both
        // cases.
        val dialog = DialogController(this.context)
        val itemsListener = object : GuaranteesEditionPresenter.GuaranteesEditionListener {
            override fun onResult(output: GuaranteesEditionPresenter.GuaranteesEditionOutput?, from: GuaranteesEditionPresenter) {
                if (output != null) {
                    onOfferSelected(output.selectedFormula, output.offer)
                }
                dialog.onPop()
            }
        }
        // Unlike the confirmation dialog, this presenter gets this.tracker directly, without the
        // reporter substitution.
        val presenter = GuaranteesEditionPresenter(
            FlowController(),
            GuaranteesEditionPresenter.GuaranteesEditionInput(priveTecContext, this.contractId, selectedFormula, offer),
            itemsListener,
            this.tracker
        )
        dialog.setDialogType(DialogController.DialogType.NavigationType(presenter))
        // Added to activeFlows directly, where navigateToList uses attachCoordinator. The close
        // callback given to showDialog later detaches it.
        this.activeFlows.add(presenter)
        // The presenter is started before the dialog is shown, so its first state exists when the
        // dialog appears.
        presenter.start()
        router.showDialog(dialog) { detachCoordinator(presenter) }
    }

    override fun onFormulaRemoved(from: ConfirmationViewModelBase) {
    }

    override fun navigateToNext(from: PriveTecViewModel2) {
        openDeeplinkFlow()
    }

    override fun navigateToSummary(from: PriveTecViewModel2) {
        this.router.popAll(force = true)
    }

    override fun navigateToHome(from: PriveTecViewModel2) {
        val listener = this.listener
        listener?.onFlowCompleted(this)
    }

    override fun navigateToHelp(from: NavigationHost) {
        val listener = this.listener
        listener?.onFlowCompleted(this)
    }

    override fun onOfferRejected(from: NavigationPresenter) {
        val dh = this.deeplinkListener
        dh?.handleDeeplink(Deeplink.TelbeVik(InsuranceProduct.Car()))
    }

    override fun onOfferAccepted(from: NavigationPresenter) {
        startNordaZa()
    }

    override fun onOfferUpdated(from: NavigationPresenter) {
        this.router.popAll(force = true)
    }

    override fun onFormulaSelected(from: ConfirmationViewModelBase) {
        val listener = this.listener
        listener?.onSwapCancelled(this)
    }

    override fun onSourceRemoved(from: DocumentPresenter) {
        this.router.popAll(force = true)
    }

    override fun onSourceSelected(from: DocumentPresenter) {
        this.router.popAll(force = true)
    }

    override fun navigateToList(from: NavigationHost) {
        val dialog = DialogController(this.context)
        val chat = ChatCoordinator(FlowController(), listener = this)
        dialog.setDialogType(DialogController.DialogType.NavigationType(chat))
        attachCoordinator(chat)
        chat.start()
        router.showDialog(dialog) { detachCoordinator(chat) }
    }

    /**
     * The host's secondary button label picks the outcome. With no label the flow is reported
     * complete. With a label, the contract is looked up locally by contractId and passed on, and
     * that result may be null.
     */
    override fun navigateToDetail(from: NavigationHost) {
        if (from.navigator.secondaryButtonLabel == null) {
            val listener = this.listener
            listener?.onFlowCompleted(this)
        } else {
            val listener2 = this.listener
            listener2?.onContractSelected(this.contractLocalDataSource.findContract(this.contractId), this)
        }
    }

    override fun navigateToResult(from: NavigationHost) {
        val listener = this.listener
        listener?.onFlowCompleted(this)
    }

    override fun navigateToHome(from: NavigationHost) {
        this.router.popAll(force = true)
    }

    /**
     * Opens an amendment dialog dated LocalDate.now() in the Standard context. There are three
     * outcomes: confirming fires the car deeplink, rejecting reports completion, and dismissing
     * only pops the dialog.
     */
    override fun navigateToConfirmation(from: PriveTecViewModel2) {
        val dialog = DialogController(this.context)
        val today = LocalDate.now()
        val input = AmendmentPresenter.AmendmentContext.Standard
        val itemsListener = object : AmendmentPresenter.AmendmentListener {
            override fun onAmendmentConfirmed(from: AmendmentPresenter) {
                // The qualified this@AlveNexCoordinator is needed because a plain this here would
                // mean the anonymous listener object.
                val dh = this@AlveNexCoordinator.deeplinkListener
                dh?.handleDeeplink(Deeplink.TelbeVik(InsuranceProduct.Car()))
            }

            override fun onAmendmentRejected(from: AmendmentPresenter) {
                val listener = this@AlveNexCoordinator.listener
                listener?.onFlowCompleted(this@AlveNexCoordinator)
            }

            override fun onAmendmentDismissed(from: AmendmentPresenter) {
                dialog.onPop()
            }
        }
        val tracker = (this.tracker as? CarSwapEventTracker)?.reporter ?: this.tracker
        // This presenter gets the reporter-substituted tracker, like the other car-swap screens.
        val presenter = AmendmentPresenter(today, input, FlowController(), itemsListener, tracker)
        dialog.setDialogType(DialogController.DialogType.NavigationType(presenter))
        // Recorded as a child before start, and detached through the showDialog close callback, as
        // in navigateToAlveLio.
        this.activeFlows.add(presenter)
        presenter.start()
        router.showDialog(dialog) { detachCoordinator(presenter) }
    }

    /**
     * documentTitle is a string resource id, resolved through context.getString, and the toolbar
     * is built without a quit button.
     */
    override fun openDocument(documentUrl: String, documentTitle: Int, from: PriveTecViewModel2) {
        val createScreen = DocumentViewerInjector().createScreen(
            DocumentSource.Resolve(documentUrl),
            ToolbarData(this.context.getString(documentTitle), hasQuitButton = false),
            this,
            this.tracker
        )
        this.router.navigateTo(FragmentWrappers.wrapFragment(createScreen))
    }

    /**
     * Pops only the top entry, unlike the popAll(force = true) calls elsewhere.
     */
    override fun onChatFinished(from: ChatCoordinator) {
        this.router.pop()
    }

    private fun openDeeplinkFlow() {
        // The launcher gets the context, this coordinator, the router, and this coordinator once
        // more.
        ChatFlowLauncher.launch(this.context, this, this.router, this)
    }

    /**
     * Shows a confirmation on the router's navigation controller. The click listener reports
     * onFlowCompleted, and no other button outcome has an action attached here.
     */
    private fun startNordaZa() {
        DialogMessages.showConfirmation(this.context, this.router.navigationController, object : ButtonSpec.ButtonClickListener {
            override fun onClick() {
                val listener = this@AlveNexCoordinator.listener
                listener?.onFlowCompleted(this@AlveNexCoordinator)
            }
        })
    }
}
