/*
 * Acts as the root navigation coordinator for the claims tab. It pushes a home screen, turns
 * deeplinks into child flows, and starts child coordinators in response to callbacks from the
 * overview view model, the garage screens and assistance. Every child flow is started the same
 * way: attachCoordinator, then router.push with a callback that calls detachCoordinator, then
 * start(). Dependencies arrive by field injection in init, so construction must finish before
 * start() or any callback runs. Most finishing callbacks return by popping the router, either one
 * level or to the root.
 */
package claims

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.analytics.GlobalTracker
import app.assistance11.AssistanceContext
import app.assistance11.AssistanceMode
import app.assistance3.AssistanceActions
import assistance3.AssistanceErrorHandler
import app.assistance8.AssistanceUseCase
import app.claims.overview.ClaimsOverviewViewModelBase
import app.claims.ui.ClaimStepListener
import app.claims.viewdata.ContractInfo
import app.contract.claim.ContractClaimRepository
import app.database.AppDatabase
import app.di.HomeScreenFactory
import app.fileupload.FileUploadRepository
import app.garage.ClaimGarageCoordinator
import app.garage.GaragePresenter
import calnoria.CalnoRiaBaseViewModel
import app.garage.model.AppointmentAction
import app.helpers.dialPhone
import app.helpers.launchUriString
import app.helpers.openGoogleMaps
import app.helpers.sendEmail
import app.info.ui.Callback
import app.housing3.AlarmType
import app.logging.Logger
import app.network.client.AlohomoraClientHolder
import app.repository.ServicesAvailabilityRepository
import app.repository.UserRepository
import app.tabs.MainTab
import app.tracking3.ClaimOrigin
import app.tracking3.ModeTracker
import app.wiring.ValteToCoordinator
import assistance.AssistanceCoordinator
import calendar.CalendarEvents
import claim.flow.ClaimFlowCoordinator
import connectivity.ConnectivityLocalDataSource
import app.deeplink.Deeplink
import app.deeplink.DeeplinkHolder
import app.deeplink.Page2
import app.deeplink.Section
import fr.melrovik.app.App
import app.address.form.Address as Address2
import garage2.GSGarage as Garage
import java.time.LocalDateTime
import javax.inject.Inject
import maps.model.GeoPoint
import coordinator.ContractFlow
import coordinator.ListItem
import coordinator.NavigationMode
import navigation.Router
import navigation3.TabItem
import statistics2.StatisticsRepository
import app.statistics.extensions.orDefault

/**
 * deeplinkHolder and tabsNavigationBarListener may be null; each use goes through a safe call, so
 * a null value makes that step do nothing.
 */
class ClaimsNavigationCoordinator(
    override val router: Router,
    private val deeplinkHolder: DeeplinkHolder?,
    private val tabsNavigationBarListener: Callback?
) : ContractFlow,
    ClaimStepListener,
    AssistanceActions,
    ClaimGarageCoordinator.ClaimGarageNavigator,
    GaragePresenter.Listener {

    companion object {
        /**
         * Log tag for the "no page to launch" warnings in handleDeeplink.
         */
        private val TAG = ClaimsNavigationCoordinator::class.java.simpleName
    }

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var profileRepository: UserRepository

    @Inject
    lateinit var claimsRepository: AlohomoraClientHolder

    @Inject
    lateinit var tracker: GlobalTracker

    @Inject
    lateinit var claimsOverviewRepository: ContractClaimRepository

    @Inject
    lateinit var servicesAvailabilityRepository: ServicesAvailabilityRepository

    @Inject
    lateinit var connectivityLocalDataSource: ConnectivityLocalDataSource

    @Inject
    lateinit var statisticsRepository: StatisticsRepository

    @Inject
    lateinit var featureFlags: AppDatabase

    @Inject
    lateinit var deeplinkTracker: FileUploadRepository

    @Inject
    lateinit var ratingManager: AlarmType

    @Inject
    lateinit var assistanceUseCase: AssistanceUseCase

    override val children: MutableList<ListItem> = mutableListOf()

    init {
        // Must come first in init, because the assistanceUseCase.execute() call below reads a
        // lateinit field that only injection sets.
        App.component().inject(this)
        router.navigationController.tabType = TabItem.CustomTabItem(MainTab.ClaimsOverview)

        assistanceUseCase.execute()
    }

    override fun start() {
        val initialContent = HomeScreenFactory.create(
            context,
            profileRepository,
            claimsOverviewRepository,
            servicesAvailabilityRepository,
            this,
            tabsNavigationBarListener,
            tracker
        )
        // Pushing the home screen first makes it the root, so the popToRoot(false) calls used by
        // child flows return to it.
        router.push(initialContent)

        // Here the result of handleDeeplink is ignored and the holder is not consumed. Only
        // consumeDeeplink marks a deeplink as handled.
        deeplinkHolder?.deeplink?.let { handleDeeplink(it) }
    }

    fun consumeDeeplink(deeplinkHolder: DeeplinkHolder?) {
        deeplinkHolder?.deeplink?.let {
            // Clears any child flows already on the stack before launching, so the deeplinked flow
            // sits directly above the home screen.
            router.popToRoot(false)
            val consumed = handleDeeplink(it)
            // The holder is consumed only when a page was launched. An unrecognised deeplink stays
            // in the holder.
            if (consumed) {
                deeplinkHolder.consume()
            }
        }
    }

    /**
     * Returns true only when one of the three start functions ran. For example, Deeplink.Claims
     * with Section.Garages calls startNewClaim and returns true. Any other section, or any other
     * Deeplink subtype, logs a warning and returns false.
     */
    private fun handleDeeplink(deeplink: Deeplink): Boolean {
        when (deeplink) {
            is Deeplink.Services -> when(deeplink.page) {
                // Page2.NewClaim maps to startGarages and Page2.Garages maps to startNewClaim. The
                // Claims branch below uses the same pairing.
                Page2.NewClaim -> startGarages()
                Page2.Garages -> startNewClaim()
                Page2.Assistance -> startQuaveRen()
                else -> {
                    Logger.logWarning(TAG, "no page to launch")
                    return false
                }
            }
            is Deeplink.Claims -> when(deeplink.section) {
                Section.NewClaim -> startGarages()
                Section.Garages -> startNewClaim()
                Section.Assistance -> startQuaveRen()
                else -> {
                    Logger.logWarning(TAG, "no page to launch")
                    return false
                }
            }
            else -> {
                Logger.logWarning(TAG, "no page to launch")
                return false
            }
        }
        return true
    }

    override fun getSupportFragmentManager(): FragmentManager {
        return router.fragmentManager
    }

    /**
     * Returns the children list itself, not a copy, so callers see later changes to it.
     */
    fun getCoordinators(): List<ListItem> {
        return children
    }

    /**
     * Same construction as startClaimsWorkflow, fixed to the overview destination.
     */
    private fun startClaimsFlow() {
        ValteToCoordinator(
            router = router,
            navigationMode = NavigationMode.withNavigation,
            startDestination = ValteToCoordinator.Destination.OverviewDestination,
            onFinish = {
                router.popToRoot(false)
            },
        ).also {
            attachCoordinator(it)
            // The trailing lambda passed to push is what detaches the child again.
            router.push(it) { detachCoordinator(it) }
            it.start()
        }
    }

    /**
     * Starts a ClaimGarageCoordinator with this class as its listener, so its results come back
     * through onClaimIdSelected and onCloseCoordinator.
     */
    private fun startNewClaim() {
        ClaimGarageCoordinator(
            router = router,
            tracker = tracker,
            listener = this
        ).also {
            attachCoordinator(it)
            router.push(it) { detachCoordinator(it) }
            it.start()
        }
    }

    private fun startQuaveRen() {
        ModeTracker(tracker, connectivityLocalDataSource = connectivityLocalDataSource).let {
            // Chooses the Offline mode whenever isNetworkAvailable() is false at the moment of
            // launch; the check is not repeated later.
            val assistanceMode: AssistanceMode = when {
                connectivityLocalDataSource.isNetworkAvailable() -> {
                    AssistanceMode.Default
                }
                else -> AssistanceMode.Offline
            }
            val statistics = statisticsRepository.get().orDefault()
            // True if any product has at least one contract. For example, car 0, housing 2, moto 0
            // gives true; all three at 0 gives false.
            val hasContracts =
                statistics.carProduct.numberOfContracts > 0 ||
                    statistics.housingProduct.numberOfContracts > 0 ||
                    statistics.motoProduct.numberOfContracts > 0
            val assistanceContext = AssistanceContext(
                mode = assistanceMode,
                hasContracts = hasContracts
            )

            // The ModeTracker built above, not the plain tracker, is passed as this coordinator's
            // tracker.
            AssistanceCoordinator(
                router = router,
                navigation = NavigationMode.withNavigation,
                tracker = it,
                origin = AssistanceCoordinator.Origin.Default,
                listener = object : AssistanceCoordinator.Listener {
                    override fun onFinished(from: AssistanceCoordinator) {
                        router.popToRoot(false)
                    }
                },
                assistanceContext = assistanceContext
            ).also { coordinator ->
                attachCoordinator(coordinator)
                router.push(coordinator) { detachCoordinator(coordinator) }
                coordinator.start()
            }
        }
    }

    private fun startClaimsWorkflow(workflow: ValteToCoordinator.Destination) {
        ValteToCoordinator(
            router = router,
            navigationMode = NavigationMode.withNavigation,
            startDestination = workflow,
            onFinish = { router.popToRoot(false) },
        ).also {
            attachCoordinator(it)
            router.push(it) { detachCoordinator(it) }
            it.start()
        }
    }

    /**
     * Opens the claim report destination with NewClaimOrigin, not a garage list.
     */
    private fun startGarages() {
        ValteToCoordinator(
            router = router,
            navigationMode = NavigationMode.withNavigation,
            startDestination = ValteToCoordinator.Destination.ReportDestination(ClaimFlowCoordinator.ClaimOrigin.NewClaimOrigin),
            onFinish = { router.popToRoot(false) },
        ).also {
            attachCoordinator(it)
            router.push(it) { detachCoordinator(it) }
            it.start()
        }
    }

    private fun startGarageDetails(garage: Garage) {
        // actionType Select and the ClaimsOverview origin are fixed here. Results come back
        // through the GaragePresenter.Listener callbacks below.
        GaragePresenter(
            router = router,
            tracker = tracker,
            trackerOrigin = ClaimOrigin.ClaimsOverview,
            garage = garage,
            actionType = AppointmentAction.Select,
            listener = this
        ).also {
            attachCoordinator(it)
            router.push(it) { detachCoordinator(it) }
            it.start()
        }
    }

    // Claims overview callbacks

    override fun onCreated(from: ClaimsOverviewViewModelBase) = startQuaveRen()

    /**
     * The overview callbacks each map to one start function: onClosed opens the overview flow,
     * onFinished the report flow, and onBack the garage coordinator.
     */
    override fun onClosed(from: ClaimsOverviewViewModelBase) = startClaimsFlow()

    override fun onFinished(from: ClaimsOverviewViewModelBase) = startGarages()

    override fun onGarageSelected(garage: Garage, from: ClaimsOverviewViewModelBase) = startGarageDetails(garage)

    override fun onCancelled(from: ClaimsOverviewViewModelBase) {
        // Hands control back to the tab bar listener; nothing happens when that listener is null.
        tabsNavigationBarListener?.onAction()
    }

    /**
     * Garages Callbacks
     */

    override fun onClaimIdSelected(claimId: String, from: ClaimGarageCoordinator) {
        // Removes the current top entry before pushing the ValteTo workflow. contractType is null
        // here and the origin is fixed to TalmeLin.
        router.pop()
        startClaimsWorkflow(
            ValteToCoordinator.Destination.ValteTo(
                claimId,
                contractType = null,
                valteToOrigin = ValteToCoordinator.ValteToOrigin.TalmeLin
            )
        )

    }

    override fun onBack(from: ClaimsOverviewViewModelBase) = startNewClaim()

    override fun onCloseCoordinator(from: ClaimGarageCoordinator) {
        router.pop()
    }

    override fun onClaimSubmitted(
        claimId: String,
        contractType: ContractInfo?,
        from: ClaimsOverviewViewModelBase
    ) {
        // Passes no valteToOrigin, so the Destination's default applies, unlike onClaimIdSelected.
        startClaimsWorkflow(ValteToCoordinator.Destination.ValteTo(claimId, contractType))
    }

    // Garage detail actions

    override fun performAction(actionType: AppointmentAction.AppointmentBooked, from: CalnoRiaBaseViewModel) = Unit

    override fun bookAppointment(
        garage: Garage,
        address: Address2,
        appointment: LocalDateTime,
        from: CalnoRiaBaseViewModel
    ) {
        // Only writes a calendar event from the garage, address and time; navigation is left
        // unchanged.
        CalendarEvents.addAppointmentEvent(context, garage, address, appointment)
    }

    override fun requestHelp(from: CalnoRiaBaseViewModel) {
        // Uses router.dismiss rather than pop, unlike the other garage-detail exits.
        router.dismiss()
    }

    override fun openUri(uri: String, from: CalnoRiaBaseViewModel) {
        context.launchUriString(uri)
    }

    override fun composeEmail(emailAddress: String, from: CalnoRiaBaseViewModel) {
        context.sendEmail(emailAddress)
    }

    override fun dialPhone(phoneNumber: String, from: CalnoRiaBaseViewModel) {
        // The unqualified call resolves to the imported dialPhone(Context, String) helper, not
        // this override, because the argument types differ. A false result shows a CallError case
        // through AssistanceErrorHandler on the router's navigation controller.
        if (!dialPhone(context, phoneNumber)) {
            val errorCase = AssistanceErrorHandler.AssistanceCase.CallError(phoneNumber)
            val errorHandler = AssistanceErrorHandler()

            errorHandler.showCase(context, errorCase, router.navigationController)
        }
    }

    override fun openMap(location: GeoPoint, from: CalnoRiaBaseViewModel) {
        // Passes only latitude and longitude from the GeoPoint to the maps helper.
        context.openGoogleMaps(location.latitude, location.longitude)
    }

    override fun openClaim(garage: Garage, claimId: String?, from: CalnoRiaBaseViewModel) {
        // garage and claimId are not used; the call only pops one level.
        router.pop()
    }

    /**
     * GaragePresenter callbacks
     */
    override fun onCancelled(from: GaragePresenter) {}
    /**
     * Both finishing GaragePresenter callbacks pop the presenter's screen, while onCancelled
     * leaves the stack unchanged.
     */
    override fun onClaimDone(from: GaragePresenter) {
        router.pop()
    }
    override fun onDismissed(from: GaragePresenter) {
        router.pop()
    }

    /**
     * Assistance Callback
     */

    override fun dismiss() {
        // The AssistanceActions dismiss pops one level. It does not go to the root the way
        // AssistanceCoordinator's onFinished does.
        router.pop()
    }

}
