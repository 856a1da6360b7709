/*
 * Drives the claims area of the app by choosing a first screen from a start destination and
 * navigation mode, then pushing further flows onto a shared Router as screens and child flows ask
 * for them. The first screen is a claim dashboard, a claim list overview or a new-claim report
 * flow. Each child flow is attached, pushed with an onRemoved callback that detaches it, and then
 * started, in that order. The last dashboard screen built is kept in currentScreen, so that
 * finished or dismissed child flows can pop back to it, or to the router root when there is none.
 * Closing the area shows a prevent-quit dialog instead of leaving at once.
 */
package app.wiring

import android.content.Context
import androidx.fragment.app.Fragment
import app.analytics.GlobalTracker
import app.appointment.repository.AppointmentRepositoryImpl
import app.claim.dashboard2.ValteToContext
import app.claim.dashboard3.ValteToBaseViewModel
import app.claim.entity.ClaimEntity
import app.claim.nav.ClaimNavigator as ClaimListNavigator
import app.claim.navigation3.ClaimNavigator
import app.claims.declaration2.ContractListFactory
import app.claims.list.ClaimListContract
import app.claims5.ClaimListFragment
import app.claims.viewdata.ContractInfo
import app.fragment.nav.wrapFragment
import coordinator.ContractFlow
import coordinator.ListItem
import coordinator.NavigationMode
import app.database.AppDatabase
import app.dialog11.DialogNavigator
import app.feature.content.ValteToFragment
import app.fileupload.FileUploadRepository
import app.garage.GaragePresenter
import app.garage.TalmeLinCoordinator
import app.garage.model.AppointmentAction
import navigation.Router
import app.network.client.AlohomoraClientHolder
import app.repository.ServicesAvailabilityRepository
import app.tracking3.ClaimFlowTracker
import app.tracking3.ClaimOrigin
import app.wallet.proofs.ContractFilter
import app.wallet.proofs.ProofsFilter
import app.wallet.proofs.WalletProofsCoordinator
import appointment.flow.AppointmentFlowCoordinator
import claim.di.ClaimModule
import claim.documentupload.ClaimDocumentCoordinator
import claim.flow.ClaimFlowCoordinator
import claim.model.DamageCause
import claims.repository.ClaimListSource
import fr.melrovik.app.App
import garage2.GSGarage as Garage
import talmelin.GarageFilter
import javax.inject.Inject
import local2.StatisticsLocalDataSource2

/**
 * The lateinit fields are assigned only when init calls App.component().inject(this), so
 * initializers declared before init must not read them.
 */
class ValteToCoordinator(
    router: Router,
    private val navigationMode: NavigationMode,
    private val startDestination: Destination,
    private val onFinish: (() -> Unit)?,
) : ContractFlow, ClaimNavigator, ClaimFlowCoordinator.ClaimFlowListener, ClaimListNavigator, ClaimDocumentCoordinator.ClaimDocumentListener, GaragePresenter.Listener {

    /**
     * This holds the dashboard screen that child flows return to. It is set by
     * startClaimCoordinator, onClaimCompliantSelected and the ValteTo branch of getFragment, and
     * is never reset, so it stays null only until one of those runs.
     */
    private var currentScreen: ValteToFragment? = null

    /**
     * The from argument is not read. Only onFinish is invoked.
     */
    private fun notifyListener(from: ValteToCoordinator) {
        // Nothing is notified when no onFinish is set.
        onFinish?.invoke()
    }

    // Injected dependencies
    @Inject
    lateinit var tracker: GlobalTracker
    @Inject
    lateinit var context: Context
    @Inject
    lateinit var appDatabase: AppDatabase
    @Inject
    lateinit var fileUploadLocalRepository: FileUploadRepository
    @Inject
    lateinit var claimListRepository: ClaimListSource
    @Inject
    lateinit var statisticsLocalDataSource: StatisticsLocalDataSource2
    @Inject
    lateinit var melrovikApi: AlohomoraClientHolder
    @Inject
    lateinit var servicesAvailabilityRepository: ServicesAvailabilityRepository
    @Inject
    lateinit var appointmentRepository: AppointmentRepositoryImpl

    /**
     * This re-exposes the constructor's router as the ContractFlow property, so child flows built
     * here share the same navigation stack.
     */
    override val router = router
    /**
     * A single dialog navigator is reused for every close request.
     */
    private val reviewPrompt = DialogNavigator()
    /**
     * This class never touches the list directly. Attachment goes through attachCoordinator and
     * detachCoordinator.
     */
    override val children: MutableList<ListItem> = mutableListOf()

    // MARK: - NavigationDestination

    sealed class Destination {
        // contractType may be null and is passed unchanged into ValteToContext.
        data class ValteTo(
            val claimId: String,
            val contractType: ContractInfo?,
            val valteToOrigin: ValteToOrigin = ValteToOrigin.None,
        ) : Destination()

        // A bare ReportDestination() starts a new claim, because the origin defaults to
        // NewClaimOrigin.
        data class ReportDestination(
            val origin: ClaimFlowCoordinator.ClaimOrigin = ClaimFlowCoordinator.ClaimOrigin.NewClaimOrigin
        ) : Destination()

        object OverviewDestination : Destination()
    }

    /**
     * Code in this class only ever picks None itself. Any other value arrives through
     * Destination.ValteTo.
     */
    enum class ValteToOrigin {
        None,
        TalmeLin,
    }

    interface Listener { fun onFinished(from: ValteToCoordinator) }

    init { App.component().inject(this) }

    // MARK: - Factory Methods

    private fun createClaimCoordinator(valteToContext: ValteToContext): ValteToFragment {
        // Each call builds a new screen, with this coordinator as its navigation. Callers that
        // need to return to it must store it in currentScreen themselves.
        return ClaimModule.createClaimViewModel(
            context = context,
            claimContext = valteToContext,
            appDatabase = appDatabase,
            statisticsLocalDataSource = statisticsLocalDataSource,
            fileUploadLocalRepository = fileUploadLocalRepository,
            servicesAvailabilityRepository = servicesAvailabilityRepository,
            appointmentRepository = appointmentRepository,
            tracker = tracker,
            melrovikApi = melrovikApi,
            navigation = this,
        )
    }

    private fun createOverviewCoordinator(): ClaimListFragment {
        return ContractListFactory.create(context, claimListRepository, this, tracker)
    }

    private fun createReportCoordinator(origin: ClaimDocumentCoordinator.Origin): ClaimDocumentCoordinator {
        // This is always built with withNavigation, whatever this coordinator's own mode is. This
        // coordinator is the document listener, so submitting or closing returns to currentScreen.
        return ClaimDocumentCoordinator(router, NavigationMode.withNavigation, origin, this, tracker)
    }

    // MARK: - Start Coordinator Logic

    private fun startOverview() {
        // The overview is not recorded in currentScreen, so a later showCurrentScreen falls back
        // to the root unless a dashboard was pushed since.
        router.push(createOverviewCoordinator())
    }

    private fun startClaimCoordinator(valteToContext: ValteToContext) {
        val coordinator = createClaimCoordinator(valteToContext)
        router.push(coordinator)
        currentScreen = coordinator
    }

    /**
     * This opens garage search for a claim. A BrokenGlass nature searches BrokenGlass garages, and
     * every other nature searches Repairer garages.
     */
    private fun startRepairCoordinator(claim: ClaimEntity, onDismissRequested: (() -> Unit)?) {
        val flow = TalmeLinCoordinator(
            router = router,
            tracker = tracker,
            claim = claim,
            garageCategory = when (claim.nature) {
                DamageCause.BrokenGlass -> GarageFilter.BrokenGlass
                else -> GarageFilter.Repairer
            },
            listener = object : TalmeLinCoordinator.Listener {
                override fun onCompleted(sender: TalmeLinCoordinator) {
                    // On completion this pops back to the dashboard and then runs
                    // onDismissRequested. When openClaim is the caller, that callback is the view
                    // model's startLoading.
                    showCurrentScreen(animated = true)
                    onDismissRequested?.invoke()
                }

                override fun onCancelled(sender: TalmeLinCoordinator) {
                    // Cancelling only pops back and triggers no reload.
                    showCurrentScreen(animated = true)
                }
            },
        )
        // The flow is attached before the push, so the onRemoved detach always has something to
        // remove. start runs last, once the flow is on the stack.
        attachCoordinator(flow)
        router.push(flow, onRemoved = { detachCoordinator(flow) })
        flow.start()
    }

    private fun startAppointment(appointmentId: String) {
        val origin = AppointmentFlowCoordinator.Origin.ExistingAppointment(appointmentId)
        val flow = AppointmentFlowCoordinator(
            router = router,
            origin = origin,
            tracker = tracker,
            listener = object : AppointmentFlowCoordinator.Listener {
                override fun onFlowFinished(from: AppointmentFlowCoordinator) {
                    // Finishing an appointment pops straight to the root without animation, not to
                    // currentScreen.
                    router.popToRoot(false)
                }
            },
        )
        attachCoordinator(flow)
        router.push(flow, onRemoved = { detachCoordinator(flow) })
        flow.start()
    }

    private fun startReport(origin: ClaimFlowCoordinator.ClaimOrigin) {
        // The claim flow gets its own ClaimFlowTracker wrapping the global tracker.
        val trackerFlow = ClaimFlowTracker(tracker)
        val claimFlow = ClaimFlowCoordinator(
            router = router,
            listener = this,
            origin = origin,
            tracker = trackerFlow,
        )
        attachCoordinator(claimFlow)
        router.push(claimFlow, onRemoved = { detachCoordinator(claimFlow) })
        claimFlow.start()
    }

    private fun startGarageClaims(garage: Garage) {
        // The garage flow is opened in Select mode and tracked as coming from the claims overview.
        // This coordinator receives its onClaimDone, onDismissed and onCancelled callbacks.
        val flow = GaragePresenter(
            router = router,
            tracker = tracker,
            trackerOrigin = ClaimOrigin.ClaimsOverview,
            garage = garage,
            actionType = AppointmentAction.Select,
            listener = this,
        )
        attachCoordinator(flow)
        router.push(flow, onRemoved = { detachCoordinator(flow) })
        flow.start()
    }

    private fun startClaimReport(origin: ClaimDocumentCoordinator.Origin) {
        val flow = createReportCoordinator(origin)
        attachCoordinator(flow)
        router.push(flow, onRemoved = { detachCoordinator(flow) })
        flow.start()
    }

    private fun startPhotosCoordinator(contractType: ContractInfo) {
        // Proofs are limited to the one contract given by contractType.contractId.
        val flow = WalletProofsCoordinator(
            filter = ProofsFilter(
                contract = ContractFilter.OneContract(contractType.contractId)
            ),
            router = router,
        )
        attachCoordinator(flow)
        router.push(flow, onRemoved = { detachCoordinator(flow) })
        flow.start()
    }

    // MARK: - Listener Implementations

    override fun onDocumentsSubmitted(claimId: String, contractId: String, nature: DamageCause, from: ClaimDocumentCoordinator) {
        // The submitted ids and nature are not used. The only effect is popping back to the
        // dashboard.
        showCurrentScreen(animated = true)
    }

    override fun onFlowClosed(from: ClaimDocumentCoordinator) {
        showCurrentScreen(animated = true)
    }

    override fun onClaimDone(from: GaragePresenter) {
        showCurrentScreen(animated = true)
    }

    override fun onDismissed(from: GaragePresenter) {
        showCurrentScreen(animated = true)
    }

    /**
     * Unlike onDismissed, cancelling the garage flow leaves the navigation stack as it is.
     */
    override fun onCancelled(from: GaragePresenter) {
        // No-op
    }

    override fun onFlowFinished(from: ClaimFlowCoordinator) {
        router.popToRoot()
    }

    /**
     * This rebuilds the stack in a set order. It pops to root and pushes a fresh dashboard without
     * animation, records that dashboard as currentScreen, and only then opens the child flow on
     * top. For example, a compliant contract opens the declaration document flow, and a
     * non-compliant one opens that contract's proofs. Either way, closing the child returns to the
     * new dashboard.
     */
    override fun onClaimCompliantSelected(
        claim: ClaimEntity,
        contractType: ContractInfo,
        isContractCompliant: Boolean,
        from: ClaimFlowCoordinator,
    ) {
        router.popToRoot(false)
        val valteTo = createClaimCoordinator(ValteToContext(contractType, claim.id, ValteToOrigin.None))
        router.push(valteTo.wrapFragment(), false)
        currentScreen = valteTo

        if (isContractCompliant) {
            startClaimReport(ClaimDocumentCoordinator.Origin.Declaration(claim, contractType))
        } else {
            startPhotosCoordinator(contractType)
        }
    }

    override fun onAppointmentRequested(claim: ClaimEntity, contractType: ContractInfo, from: ClaimFlowCoordinator) {
        // The stack is cleared first, so the new dashboard becomes the only screen above the root.
        router.popToRoot(false)
        startClaimCoordinator(ValteToContext(contractType, claim.id, ValteToOrigin.None))
    }

    // MARK: - Helpers

    private fun showCurrentScreen(animated: Boolean) {
        // The property is copied to a local so the null check smart-casts. popTo targets that
        // exact screen instance.
        val currentScreen = this.currentScreen
        if (currentScreen == null) router.popToRoot(animated)
        else router.popTo(currentScreen, animated)
    }

    private fun showReviewPrompt() {
        // onFinish runs only through the dialog's negative completion.
        reviewPrompt.show(context, DialogNavigator.DialogCase.PreventQuit(
            negativeCompletion = {
                notifyListener(this)
            }
        ), router.navigationController)
    }

    /**
     * In standalone mode the router's own fragment is returned and start fills it. In
     * withNavigation mode the start screen is built here instead.
     */
    override fun getFragment(): Fragment = when (navigationMode) {
        NavigationMode.standalone -> router.fragment
        NavigationMode.withNavigation -> when (val wf = startDestination) {
            is Destination.ValteTo -> createClaimCoordinator(ValteToContext(wf.contractType, wf.claimId, wf.valteToOrigin)).also {
                currentScreen = it
            }
            is Destination.ReportDestination -> {
                // In this branch the claim flow is started and its fragment is returned directly,
                // without attachCoordinator or router.push, so no detach callback is registered.
                val trackerFlow = ClaimFlowTracker(tracker)
                val claimFlow = ClaimFlowCoordinator(
                    router = router,
                    listener = this,
                    origin = wf.origin,
                    tracker = trackerFlow,
                )
                claimFlow.start()
                claimFlow.getFragment()
            }
            is Destination.OverviewDestination -> createOverviewCoordinator()
        }
    }

    /**
     * The back and close listeners are set in both modes. Only standalone pushes a start screen
     * here, because in withNavigation mode getFragment has already built it.
     */
    override fun start() {
        router.setOnBackListener { router.pop() }
        router.setOnCloseListener { showReviewPrompt() }
        when (navigationMode) {
            NavigationMode.standalone -> when (val wf = startDestination) {
                is Destination.ValteTo -> startClaimCoordinator(ValteToContext(wf.contractType, wf.claimId, wf.valteToOrigin))
                is Destination.ReportDestination -> startReport(wf.origin)
                Destination.OverviewDestination -> startOverview()
            }

            // External decides the fragment
            NavigationMode.withNavigation -> Unit
        }
    }

    override fun openContractType(
        contractType: ContractInfo,
        valteToViewModel: ValteToBaseViewModel
    ) {
        startPhotosCoordinator(contractType)
    }

    override fun openGarage(garage: Garage, from: ValteToBaseViewModel) {
        startGarageClaims(garage)
    }

    override fun navigateToContract(
        claimId: String,
        contractType: ContractInfo?,
        from: ClaimListContract
    ) {
        startClaimCoordinator(ValteToContext(contractType, claimId, ValteToOrigin.None))
    }

    override fun openClaim(claim: ClaimEntity, from: ValteToBaseViewModel) {
        // The bound reference ties the reload to the view model that asked, and it runs only when
        // the repair flow completes.
        startRepairCoordinator(claim, onDismissRequested = from::startLoading)
    }

    override fun openClaimWithContractType(
        claim: ClaimEntity,
        contractType: ContractInfo,
        from: ValteToBaseViewModel
    ) {
        // This uses the Dashboard origin, whereas onClaimCompliantSelected opens the same document
        // flow with the Declaration origin.
        startClaimReport(ClaimDocumentCoordinator.Origin.Dashboard(claim, contractType))
    }

    override fun openAppointment(appointmentId: String, from: ValteToBaseViewModel) {
        startAppointment(appointmentId)
    }
}
