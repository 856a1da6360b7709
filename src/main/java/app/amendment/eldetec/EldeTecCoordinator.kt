/*
 * Drives one contract's amendment flow. It builds the contract screen once, then answers callbacks
 * from many view models and presenters. Each answer pushes, presents, pops or dismisses screens on
 * the shared router, starts the chat flow, or reports to the optional parent listener.
 * Dependencies come from field injection in init, so they are ready before getFragment first
 * builds the screen. Several of the screens it creates get this coordinator back as their
 * navigation or callback target, which is why it implements so many navigator interfaces.
 */
package app.amendment.eldetec

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.eldetec.EldeTecBaseViewModel
import app.eldetec.EldeTecListener as EldeTecNavigator
import app.amendment.ContractChangeAction
import app.amendment.callbacks.AlraRioCallbacks
import amendment.confirm.AmendmentConfirmationFactory
import app.amendment.factory2.RetentionAmendmentModuleFactory
import app.amendment.offer.AmendmentNavigator
import app.amendment2.ConfirmationViewModelBase
import app.chat.ChatCoordinator
import app.chat.ChatFlowLauncher
import app.flow.NordaZa
import coordinator.ContractFlow
import coordinator.ListItem
import app.contract18.ContractWithDeclaration
import app.contract6.ContractViewFactory
import app.database.AppDatabase
import app.disaster.navigation.DisasterNavigation
import app.dialog.ConfirmationDialog
import app.documentviewer.DocumentSource
import app.documentviewer.ToolbarData
import app.documents.viewer.DocumentViewerInjector
import effectdate.EffectDateActionItem as NavigableHelpItem
import effectdate.NavigableItem
import exclusion2.VelreNoFactory
import app.factory2.ServicesAvailabilityUseCase
import app.feature.eldetec.EldeTecFragment
import app.lanrera.listener.LanreRaListener
import app.fragment.nav.FragmentWrappers
import fragment.FragmentHolder
import navigation.Router
import app.navigation7.NavigationPresenter
import app.network.client.AlohomoraClientHolder
import app.offer.listener.AmendmentEventListener
import app.offer.viewdata.ContractChange
import app.offer.viewdata.Offer
import app.repository.ServicesAvailabilityRepository
import app.repository.UserRepository
import app.lanrofen.listener.ReusableFileListener
import app.sameaddress.SameAddressExclusionNavigator
import app.text2.localDateToEpochMillis
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.tracking3.CarSwapEventTracker
import privetec.viewmodel.PriveTecViewModel2
import analytics.EventHandler
import calendar.CalendarEvents
import documents.viewer.DocumentPresenter
import fr.melrovik.app.App
import fr.melrovik.app.R
import housing.quote.ExclusionReason
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import local2.ContractLocalDataSource
import region.CountryDetector
import serviceavailability.ServiceKey
import serviceavailability.hasAvailableService
import ui.navigation.NavigationHost
import java.time.LocalDate

class EldeTecCoordinator(
    val contractId: String,
    override var router: Router,
    private val tracker: EventHandler,
    private val listener: EldeTecListener?,
) : ContractFlow,
    EldeTecNavigator,
    AlraRioCallbacks,
    AmendmentEventListener,
    SameAddressExclusionNavigator,
    DisasterNavigation,
    ChatCoordinator.ChatListener,
    AmendmentNavigator,
    ReusableFileListener,
    LanreRaListener {
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var profileRepository: UserRepository

    @Inject
    lateinit var melrovikApi: AlohomoraClientHolder

    @Inject
    lateinit var appDatabase: AppDatabase

    @Inject
    lateinit var servicesAvailabilityRepository: ServicesAvailabilityRepository

    @Inject
    lateinit var contractLocalDataSource: ContractLocalDataSource

    @Inject
    lateinit var servicesAvailabilityUseCase: ServicesAvailabilityUseCase

    @Inject
    lateinit var regionProvider: CountryDetector

    /**
     * Starts empty, and nothing in this class adds to it.
     */
    override val children = mutableListOf<ListItem>()

    /**
     * Lazy, so the fragment is built on the first getFragment call, after init has injected its
     * inputs. Later calls return the same instance.
     */
    private val fragment: EldeTecFragment by lazy { createFragment() }

    /**
     * Callbacks to the parent flow. The listener property is nullable, so every call below is
     * skipped when no parent was given.
     */
    interface EldeTecListener {
        fun onExitRequested(from: EldeTecCoordinator)

        fun onContractSelected(
            contract: ContractWithDeclaration?,
            from: EldeTecCoordinator,
        )

        fun onAmendmentReady(from: EldeTecCoordinator)

        fun onAmendmentCancelled(from: EldeTecCoordinator)

        fun onEldeTecDone(from: EldeTecCoordinator)
    }

    /**
     * Must run before createFragment, which reads context, appDatabase, melrovikApi and the other
     * injected fields.
     */
    init {
        App.component().inject(this)
    }

    /**
     * Passes this coordinator as the screen's callback target, so the screen's events return to
     * the overrides below.
     */
    private fun createFragment(): EldeTecFragment = ContractViewFactory.createContractView(
        contractId,
        context,
        appDatabase,
        melrovikApi,
        contractLocalDataSource,
        this,
        profileRepository,
        regionProvider,
        tracker,
    )

    /**
     * Does nothing; the screen only appears when the host asks for getFragment.
     */
    override fun start() {}

    override fun getFragment(): Fragment = fragment

    override suspend fun onExclusion(
        exclusion: ExclusionReason,
        from: EldeTecBaseViewModel,
    ) {
        // first() suspends until the repository emits once, and uses only that snapshot of the
        // contract's services.
        val services = servicesAvailabilityRepository.observeServicesForContract(contractId).first()
        // Cancelling is offered only when the EvdaVo service is available for this contract.
        val canCancel = services.hasAvailableService(ServiceKey.EvdaVo)
        // The factory may return a dialog, which is wrapped and shown as a dialog, or a
        // FragmentHolder, which is pushed onto the router stack.
        when (val screen = VelreNoFactory.createScreen(context, exclusion, this, canCancel, tracker)) {
            is DialogFragment -> router.showDialog(FragmentWrappers.wrapFragment(screen))
            is FragmentHolder -> router.push(holder = screen)
        }
    }

    override fun onSubmit(
        galtaLiaViewModel: EldeTecBaseViewModel,
        amendmentContext: ContractChange,
    ) {
        // A CarSwapEventTracker hands its reporter to the amendment module. Any other tracker is
        // passed as it is.
        val amendmentTracker = (tracker as? CarSwapEventTracker)?.reporter ?: tracker
        val screen = RetentionAmendmentModuleFactory.createRetentionAmendmentModule(
            context,
            contractId,
            melrovikApi,
            appDatabase,
            servicesAvailabilityUseCase,
            amendmentContext,
            contractLocalDataSource,
            this,
            amendmentTracker,
        )
        // The retention module is pushed on the stack, so popping returns to the contract screen.
        router.push(FragmentWrappers.wrapFragment(screen))
    }

    override fun onExit(from: EldeTecBaseViewModel) {
        // Leaving from a view model always goes through the confirmation dialog, tagged with that
        // step's tracking view.
        showStep(from.getCurrentStep())
    }

    override fun navigateToContractEnd(
        previousContractData: ContractWithDeclaration?,
        previousAmendmentEndDate: LocalDate?,
        from: PriveTecViewModel2,
    ) {
        // Carries the previous contract data and amendment end date into the confirmation screen.
        // Either value may be null.
        val changeAddress = ContractChangeAction.EldeTec(contractId, previousContractData, previousAmendmentEndDate)
        val amendmentTracker = (tracker as? CarSwapEventTracker)?.reporter ?: tracker
        val confirmationScreen = AmendmentConfirmationFactory.createScreen(
            context,
            changeAddress,
            contractLocalDataSource,
            profileRepository,
            this,
            amendmentTracker,
        )
        // The trailing lambda asks the parent to exit once the router invokes it.
        router.present(FragmentWrappers.wrapFragment(confirmationScreen), true) {
            listener?.onExitRequested(this)
        }
    }

    override fun navigateToConfirmation(from: PriveTecViewModel2) {
    }

    override fun onSubmitted(from: NavigableItem) {
        listener?.onEldeTecDone(this)
    }

    override fun onCompleted(from: NavigableItem) {
        router.pop()
    }

    /**
     * If a view is given, its copy is tracked at once and reused for the leave and stay clicks.
     * With null, the dialog still opens but nothing is tracked. For example, onOfferAccepted
     * passes null, so no events are sent. navigateToStart passes an empty view, so three events
     * can be sent: the exit event, then leave or stay.
     */
    private fun showStep(currentStepTrackerView: TrackerView?) {
        // Copying keeps the tracked event separate from the caller's view object.
        val exitEvent = currentStepTrackerView?.let { TrackerView.FACTORY.copyOf(it) }
        exitEvent?.let(tracker::track)
        // Leaving ends the flow through onEldeTecDone. Staying only records the click.
        ConfirmationDialog.show(
            context,
            router.navigationController,
            onExit = {
                exitEvent?.let { tracker.track(ClickEvent.leave(it)) }
                listener?.onEldeTecDone(this)
            },
            onStay = {
                exitEvent?.let { tracker.track(ClickEvent.stay(it)) }
            },
        )
    }

    override fun onFormulaSelected(from: ConfirmationViewModelBase) {
        listener?.onExitRequested(this)
    }

    override fun onFormulaUpdated(from: ConfirmationViewModelBase) {
        listener?.onExitRequested(this)
    }

    override fun onFormulaRemoved(from: ConfirmationViewModelBase) {
    }

    override fun onSourceSelected(from: DocumentPresenter) {
        router.pop()
    }

    override fun onSourceRemoved(from: DocumentPresenter) {
        router.pop()
    }

    override fun navigateToHelp(from: NavigationHost) {
        listener?.onEldeTecDone(this)
    }

    override fun navigateToHome(from: PriveTecViewModel2) {
        listener?.onEldeTecDone(this)
    }

    override fun navigateToAlveLio(
        priveTecContext: ContractChange,
        selectedFormula: String,
        offer: Offer,
        onOfferSelected: (String, Offer) -> Unit,
        from: PriveTecViewModel2,
    ) {
    }

    /**
     * Accepting an offer asks the user to confirm leaving, without tracking.
     */
    override fun onOfferAccepted(from: NavigationPresenter) {
        showStep(null)
    }

    override fun onOfferRejected(from: NavigationPresenter) {
        // Rejecting the offer and navigating back both report a cancelled amendment to the parent.
        listener?.onAmendmentCancelled(this)
    }

    override fun onOfferUpdated(from: NavigationPresenter) {
        router.pop()
    }

    override fun navigateToNext(from: PriveTecViewModel2) {
        startChat()
    }

    override fun navigateBack(from: PriveTecViewModel2) {
        listener?.onAmendmentCancelled(this)
    }

    override fun navigateToSummary(from: PriveTecViewModel2) {
        router.pop()
    }

    override fun navigateToStart(from: PriveTecViewModel2) {
        showStep(TrackerView.FACTORY.emptyView())
    }

    override fun navigateToDetail(from: NavigationHost) {
        // This local shadows the contractId property. The selected id only picks the branch: null
        // pops the screen, and any other id makes the parent receive this coordinator's own
        // contract. That contract may be null if the local source has no record for it.
        val contractId = from.navigator.selectedContractId
        if (contractId == null) {
            router.pop()
        } else {
            listener?.onContractSelected(contractLocalDataSource.findContract(this.contractId), this)
        }
    }

    override fun navigateToList(from: NavigationHost) {
        startChat()
    }

    override fun onBackOut(from: EldeTecBaseViewModel) {
        router.pop()
    }

    override fun navigateToResult(from: NavigationHost) {
        listener?.onEldeTecDone(this)
    }

    override fun navigateToHome(from: NavigationHost) {
        router.pop()
    }

    override fun onContinue(from: app.feature.nav.NavigationCallbacks) {
        // Dismisses the presented screen first, so the chat opens from the underlying stack.
        router.dismiss()
        startChat()
    }

    override fun onViewModelUpdated(sameAddressExclusionDialogViewModel: app.feature.nav.NavigationCallbacks) {
        // The same-address exclusion dialog's update tells the parent that the amendment is ready.
        listener?.onAmendmentReady(this)
    }

    override fun openDocument(
        documentUrl: String,
        documentTitle: Int,
        from: PriveTecViewModel2,
    ) {
        // Opens a viewer that resolves the document from its URL. The toolbar title is the string
        // resource given by documentTitle, without a quit button. This coordinator is its
        // navigation.
        val documentFragment = DocumentViewerInjector().createScreen(
            source = DocumentSource.Resolve(documentUrl),
            toolbarData = ToolbarData(context.getString(documentTitle), hasQuitButton = false),
            navigation = this,
            tracker = tracker,
        )
        router.push(
            FragmentWrappers.wrapFragment(documentFragment),
        )
    }

    /**
     * Called from navigateToNext, navigateToList, onContinue and onDismissed. The launcher gets an
     * anonymous listener that dismisses the chat when it finishes, which mirrors the
     * onChatFinished override below.
     */
    private fun startChat() {
        ChatFlowLauncher.launch(
            context,
            this,
            router,
            object : ChatCoordinator.ChatListener {
                override fun onChatFinished(from: ChatCoordinator) {
                    router.dismiss()
                }
            },
        )
    }

    override fun onChatFinished(from: ChatCoordinator) {
        // Closes the chat by dismissing the presented screen.
        router.dismiss()
    }

    override fun scheduleEffect(
        effectDate: LocalDate,
        from: NavigableItem,
    ) {
        // Title and description come from string resources, so they follow the device language.
        val title = context.getString(R.string.amendment_confirm_calendar_event_title)
        val description = context.getString(R.string.amendment_confirm_calendar_event_description)
        // Adds an all-day event that starts at the effect date, converted to epoch milliseconds.
        CalendarEvents.addCalendarEvent(
            context,
            title,
            description,
            startTimestampMs = effectDate.localDateToEpochMillis(),
            allDay = true,
        )
    }

    /**
     * Closing the help item opens the chat flow.
     */
    override fun onDismissed(from: NavigableHelpItem) {
        startChat()
    }
}
