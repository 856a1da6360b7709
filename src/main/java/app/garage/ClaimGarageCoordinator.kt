/*
 * Coordinates a garage-selection flow for a declared claim. The presentation screen from
 * getFragment either opens an advantages dialog or, on refresh, a claim list. Each later step
 * pushes a screen on the shared router and reports back here through the interface callbacks.
 * Storage holds what each step depends on, so the steps must run in order: the claim and contract
 * are signed first, then the address is chosen, then the garage. Leaving the flow, or picking a
 * claim id, is reported to the optional ClaimGarageNavigator.
 */
package app.garage

import android.content.Context
import android.location.Geocoder
import androidx.fragment.app.Fragment
import app.addresspicker.AddressPickerFactory
import app.address.search.AddressSearchBase
import app.assistance3.AssistanceActions
import assistance3.AssistanceErrorHandler
import app.claim.entity.ClaimEntity
import app.claim.navigation.ClaimFlowNavigator
import app.claim.remote.ClaimRemoteDataSource
import app.claimlist.ClaimListCallbacks
import app.claims.factory2.ClaimsScreenFactory
import app.contract.usecase.ContractsUseCase
import app.contract18.ContractWithDeclaration
import app.database.AppDatabase
import app.dialog2.DialogController
import app.fileupload.FileUploadRepository
import coordinator.ContractFlow
import coordinator.ListItem
import coordinator.NavigationMode
import app.fragment.nav.FragmentWrappers
import calnoria.CalnoRiaBaseViewModel
import app.garage.model.AppointmentAction
import app.garage.navigation.GarageNavigationFactory
import app.garage5.ClaimGarageAppointment as GarageAppointment
import app.garage5.ClaimGarageCoordinator as GarageAppointmentCoordinator
import talmelin.GarageFilter
import app.talmelin.TalmeLinBaseViewModel
import app.talmelin.TalmeLinViewModel
import app.helpers.dialPhone
import app.helpers.launchUriString
import app.helpers.openGoogleMaps
import app.helpers.sendEmail
import app.listener.SelectionListener
import app.network.client.AlohomoraClientHolder
import app.navigation4.Releasable
import app.claim.flow2.ClaimFlowFactory as PresentationFactory
import app.claim.flow2.PresentationMode
import tordania.PresentationViewModel
import navigation.Router
import search.dialog.SearchDialogFragment
import app.subscription.search2.SearchViewContext
import app.tracking3.ClaimOrigin
import app.tracking3.FlowOriginTracker
import app.tree.TreeView
import app.wiring.ValteToCoordinator
import claim.flow.ClaimFlowCoordinator
import claim.model.DamageCause
import claims.callbacks.ClaimEventListener
import analytics.EventHandler
import calendar.CalendarEvents
import fr.melrovik.app.App
import fr.melrovik.patronum.edit_text.PatronumEditText
import app.address.form.Address as GarageAddress
import garage2.GSGarage as Garage
import garage2.ClaimGarageNavigationConfigurator as NavigationConfigurator
import local2.ContractLocalDataSource
import local2.ServicesAvailabilityLocalDataSource
import maps.model.GeoPoint
import navigation.PresenterFactory
import navigation2.Navigator
import roadside.RoadsideListener
import statistics2.StatisticsRepository
import address2.AddressFlowLauncher
import java.time.LocalDateTime
import java.util.Locale
import javax.inject.Inject

/**
 * Receives callbacks from every screen it pushes, because it implements all the navigator and
 * listener interfaces those screens take. The listener is nullable, so every exit through it is
 * skipped when no listener was given.
 */
class ClaimGarageCoordinator(override val router: Router, tracker: EventHandler,
                                              private val listener: ClaimGarageNavigator?) :
    ContractFlow, SelectionListener, Navigator, RoadsideListener, AssistanceActions,
    ClaimFlowNavigator {
    /**
     * Receives the two ways this coordinator ends: a plain close, or the id of the claim the user
     * settled on.
     */
    interface ClaimGarageNavigator {
        fun onCloseCoordinator(from: ClaimGarageCoordinator)
        fun onClaimIdSelected(claimId: String, from: ClaimGarageCoordinator)
    }
    @Inject
    lateinit var context: Context
    @Inject
    lateinit var melrovikApi: AlohomoraClientHolder
    @Inject
    lateinit var appDatabase: AppDatabase
    @Inject
    lateinit var statisticsRepository: StatisticsRepository
    @Inject
    lateinit var fileUploadLocalRepository: FileUploadRepository
    @Inject
    lateinit var contractLocalDataSource: ContractLocalDataSource
    @Inject
    lateinit var contractsUseCase: ContractsUseCase
    @Inject
    lateinit var claimRemoteDataSource: ClaimRemoteDataSource

    @Inject
    @JvmField var userSettings: ServicesAvailabilityLocalDataSource? = null

    /**
     * Shared by all workflow steps. Each step reads values written by an earlier step, and some of
     * those reads throw if a value is still null.
     */
    private var storage = Storage()
    /**
     * Wraps the injected event handler so that events tracked from this flow carry the
     * ClaimsOverview origin. The constructor parameter of the same name is only used here.
     */
    private val tracker = FlowOriginTracker(tracker, ClaimOrigin.ClaimsOverview)

    /**
     * Every field starts null and is filled in as the flow advances: contract and claim in onSign,
     * address in openAddress, and garage in onGarageSelected.
     */
    data class Storage(var address: GarageAddress? = null,
                                var contract: ContractWithDeclaration? = null,
                                var claim: ClaimEntity? = null,
                                var garage: Garage? = null)

    // Style resource applied to the garage screens
    private val styleResId = 2131951841
    /**
     * Holds nested coordinators while they are on the router. attachCoordinator adds them, and the
     * push dismiss callback removes them through detachCoordinator.
     */
    override val children: MutableList<ListItem> = mutableListOf()

    /**
     * Fills the lateinit fields, so it must run before any method reads context, the API holder or
     * the data sources.
     */
    init {
        App.component().inject(this)
    }

    override fun start() {

    }

    /**
     * The screens the flow can move to. ClaimSelection carries the action to run once a claim is
     * signed.
     */
    private sealed class WorkflowState {
        data object Advantages: WorkflowState()
        data class ClaimSelection(val completion: ((ClaimEntity, ContractWithDeclaration) -> Unit)? = null): WorkflowState()
        data object TalmeLin: WorkflowState()
        data object DalroLio: WorkflowState()
        data object CalnoRia: WorkflowState()
    }
    /**
     * Every navigation step inside this class goes through here, so the when branch is the only
     * place that maps a state to its screen.
     */
    private fun dispatchWorkflow(internalWorkflow: WorkflowState) {
        when (internalWorkflow) {
            WorkflowState.Advantages -> this.showAdvantages()
            WorkflowState.TalmeLin -> this.showTalmeLin()
            WorkflowState.DalroLio -> this.showDalroLio()
            WorkflowState.CalnoRia -> this.showCalnoRia()
            is WorkflowState.ClaimSelection -> this.startClaimSelection(completion = internalWorkflow.completion)
        }
    }

    /**
     * Shows the presenter inside a dialog controller instead of pushing it, so the advantages
     * appear as a dialog over the current screen.
     */
    private fun showAdvantages() {
        val presenter = PresenterFactory.createPresenter(this, this.tracker)
        val dialogController = DialogController(this.context)
        dialogController.setDialogType(DialogController.DialogType.NavigationType(FragmentWrappers.wrapFragment(presenter)))
        this.router.navigateTo(dialogController)
    }

    /**
     * Entry screen of the flow. Tapping it leads to onTapped, refreshing it leads to onRefresh,
     * and selecting or dismissing it closes the coordinator.
     */
    override fun getFragment(): Fragment {
        // The last argument is a color resource
        return PresentationFactory.create(PresentationMode.GaragePresentation, this, this.tracker, NavigationConfigurator(styleResId, true, false, 2131100502))
    }

    /**
     * After onSign, the completion stores the contract and claim before showDalroLio runs. This
     * order matters because the address screen reads the contract id, and later steps throw
     * without the claim.
     */
    override suspend fun onRefresh(from: PresentationViewModel) {
        this.dispatchWorkflow(WorkflowState.ClaimSelection(completion = { claim, contract ->
            this.storage.contract = contract
            this.storage.claim = claim
            this.showDalroLio()
        }))
    }

    override fun onTapped(from: PresentationViewModel) {
        this.dispatchWorkflow(WorkflowState.Advantages)
    }

    override fun onSelected(from: PresentationViewModel) {
        this.listener?.onCloseCoordinator(this)
    }
    override fun onDismissed(from: PresentationViewModel) {
        this.listener?.onCloseCoordinator(this)
    }

    /**
     * The completion is captured by the anonymous listener and runs only when the user signs a
     * claim from the list. If it is null, signing does nothing.
     */
    private fun startClaimSelection(completion: ((ClaimEntity, ContractWithDeclaration) -> Unit)?) {
        val fragment = ClaimsScreenFactory.createFragment(context, appDatabase,
            object : ClaimEventListener {
                override fun onRefresh() {
                    // Starts a new-claim report flow. When it finishes, the router pops back to
                    // its root.
                    val coordinator = ValteToCoordinator(router, NavigationMode.withNavigation, startDestination = ValteToCoordinator.Destination.ReportDestination(
                        origin = ClaimFlowCoordinator.ClaimOrigin.NewClaimOrigin)) {
                        this@ClaimGarageCoordinator.router.popToRoot(false)
                    }
                    // Recorded in children before being pushed, so the push callback can remove it
                    // through detachCoordinator; start() runs only once it is on the router.
                    attachCoordinator(coordinator)
                    this@ClaimGarageCoordinator.router.push(coordinator) {
                        this@ClaimGarageCoordinator.detachCoordinator(coordinator)
                    }
                    coordinator.start()
                }

                // Only pops the claim list, which returns to the presentation screen.
                override fun onUploadRequested(from: ClaimListCallbacks) {
                    this@ClaimGarageCoordinator.router.pop()
                }

                override fun onPreview(from: ClaimListCallbacks) {
                    this@ClaimGarageCoordinator.listener?.onCloseCoordinator(this@ClaimGarageCoordinator)
                }

                override fun onSign(claim: ClaimEntity, contractDetailEntity: ContractWithDeclaration, from: ClaimListCallbacks) {
                    val completion = completion
                    completion?.invoke(claim, contractDetailEntity)
                }

            }, contractLocalDataSource, contractsUseCase, claimRemoteDataSource, this.tracker)
        router.push(FragmentWrappers.wrapFragment(fragment))
    }

    /**
     * The garage must be stored before dispatching, because showCalnoRia throws when it is
     * missing.
     */
    override fun onGarageSelected(from: TalmeLinBaseViewModel, garage: Garage) {
        this.storage.garage = garage
        this.dispatchWorkflow(WorkflowState.CalnoRia)
    }

    /**
     * All three values come from earlier steps. Reaching this screen without a signed claim, or
     * without a chosen garage, throws IllegalStateException.
     */
    private fun showCalnoRia() {
        val garage = this.storage.garage ?: throw IllegalStateException("Garage is required")
        val claimId = this.storage.contract?.contract?.contractId ?: throw IllegalStateException("Claim is required")
        val claim = this.storage.claim?.id ?: throw IllegalStateException("Claim is required")
        val navigation = GarageNavigationFactory.createNavigation(context, garage, AppointmentAction.PickForDeclaredClaim(claim, claimId),
            appDatabase, this, statisticsRepository, fileUploadLocalRepository, melrovikApi, this.tracker, NavigationConfigurator(styleResId, true, true))
        this.router.push(navigation)
    }

    /**
     * Runs only from openClaim, when the garage offers appointment services. The nested
     * coordinator receives the stored address and claim.
     */
    private fun startGarageCoordinator(garage: Garage) {
        val listener = object: GarageAppointmentCoordinator.GarageListener {
            override fun onAppointmentSelected(appointment: GarageAppointment, from: GarageAppointmentCoordinator) {
                val listener = this@ClaimGarageCoordinator.listener
                if (listener != null) {
                    // When no listener is set, the selected appointment is ignored. When there is
                    // a listener but no stored claim, this throws.
                    listener.onClaimIdSelected(this@ClaimGarageCoordinator.storage.claim?.id ?: throw IllegalStateException("Claim is required"), this@ClaimGarageCoordinator)
                }
            }

            override fun onCancelled(from: GarageAppointmentCoordinator) {
                this@ClaimGarageCoordinator.listener?.onCloseCoordinator(this@ClaimGarageCoordinator)
            }
        }
        val coordinator = GarageAppointmentCoordinator(this.router, NavigationMode.withNavigation, this.tracker, garage, searchAddress = this.storage.address, claim = this.storage.claim, listener = listener)
        this.attachCoordinator(coordinator)
        // The dismiss callback removes the coordinator from children, matching the attachCoordinator call
        // above.
        this.router.push(coordinator) {
            this@ClaimGarageCoordinator.detachCoordinator(coordinator)
        }
        coordinator.start()
    }

    override fun onAddressSelected(from: TalmeLinBaseViewModel, address: GarageAddress) {

    }

    override fun openClaimHome(from: AddressSearchBase) {
        this.listener?.onCloseCoordinator(this)
    }

    /**
     * Builds a fresh input view prefilled from the search context and the current text. The search
     * dialog is then shown on the router's navigation controller.
     */
    override fun performSearch(data: String, searchRepo: TreeView, searchViewContext: SearchViewContext) {
        val view = PatronumEditText(context)
        view.fieldTitle = searchViewContext.fieldTitle
        view.inputTypeText = searchViewContext.inputTypeText
        view.hint = searchViewContext.hint
        view.text = data
        SearchDialogFragment.show(this.router.navigationController, searchRepo, view)
    }

    override fun openClaimDocuments(from: AddressSearchBase) {
        this.router.pop()
    }

    override fun openContactForm(from: AddressSearchBase) {
        this.listener?.onCloseCoordinator(this)
    }

    override fun dismiss() {
        this.listener?.onCloseCoordinator(this)
    }

    override fun composeEmail(emailAddress: String, from: CalnoRiaBaseViewModel) {
        context.sendEmail(emailAddress)
    }

    /**
     * For example, if the garage lists at least one appointment service, the appointment flow
     * starts and claimId is ignored. If the list is empty or null and claimId is "42", the
     * listener gets "42". If claimId is also null, nothing happens.
     */
    override fun openClaim(garage: Garage, claimId: String?, from: CalnoRiaBaseViewModel) {
        val hasServices = garage.garageServices?.appointment?.services?.isNotEmpty() ?: false
        if (hasServices) {
            this.startGarageCoordinator(garage)
        } else if (claimId != null) {
            this.listener?.onClaimIdSelected(claimId, this)
        }
    }

    override fun requestHelp(from: CalnoRiaBaseViewModel) {
        this.router.pop()
    }

    override fun openUri(uri: String, from: CalnoRiaBaseViewModel) {
        context.launchUriString(uri)
    }

    override fun performAction(actionType: AppointmentAction.AppointmentBooked, from: CalnoRiaBaseViewModel) {

    }

    override fun bookAppointment(garage: Garage, address: GarageAddress, appointment: LocalDateTime, from: CalnoRiaBaseViewModel) {
        CalendarEvents.addAppointmentEvent(this.context, garage, address, appointment)
    }

    override fun openMap(location: GeoPoint, from: CalnoRiaBaseViewModel) {
        context.openGoogleMaps(location.latitude, location.longitude)
    }

    /**
     * Resolves to the two-argument helper imported from app.helpers, not to this method. An error
     * case is shown only when that helper returns false.
     */
    override fun dialPhone(phoneNumber: String, from: CalnoRiaBaseViewModel) {
        if (!dialPhone(context, phoneNumber)) {
            AssistanceErrorHandler().showCase(this.context, AssistanceErrorHandler.AssistanceCase.CallError(phoneNumber), this.router.navigationController)
        }
    }

    /**
     * Address and contract id may both be null. The address screen then opens with no initial
     * address, and choosing one comes back through openAddress.
     */
    private fun showDalroLio() {
        val address = this.storage.address
        val contractId = this.storage.contract?.contract?.contractId
        val navigation = AddressFlowLauncher.createAddressScreen(context,
            initialAddress = address, contractId = contractId,
            contractLocalDataSource = this.contractLocalDataSource,
            addressesApi = this.melrovikApi.transport.addressSearchApi(), navigation = this,
            tracker = this.tracker, configurator = NavigationConfigurator(styleResId, true, true))
        this.router.push(navigation)
    }

    /**
     * Needs the contract and address from earlier steps. Each requirement that is missing throws
     * IllegalStateException.
     */
    private fun showTalmeLin() {
        val contractId = this.storage.contract?.contract?.contractId ?: throw IllegalStateException("Contract is required")
        val address = this.storage.address ?: throw IllegalStateException("Address is required")
        // For example, a BrokenGlass claim filters garages to BrokenGlass. Any other non-null
        // nature filters to Repairer. A null nature, or no stored claim, gives null, which then
        // throws.
        val garageType: GarageFilter = when (this.storage.claim?.nature) {
            DamageCause.BrokenGlass -> GarageFilter.BrokenGlass
            null -> null
            else -> GarageFilter.Repairer
        } ?: throw IllegalStateException("Garage category is required")
        // Fixes the geocoder locale to France instead of using the device locale.
        val geocoder = Geocoder(context, Locale.FRANCE)
        val navigation = AddressPickerFactory(geocoder, this.tracker).createPresenter(
            contractId = contractId, address = address, actionType = null,
            garageCategory = garageType, melrovikApi = this.melrovikApi, navigation = this,
            navigationConfigurator = NavigationConfigurator(styleResId, true, true))
        this.router.push(navigation)
    }

    /**
     * Any releasable screen that asks to leave just pops one level.
     */
    override fun navigateFrom(from: Releasable) {
        this.router.pop()
    }

    override fun onRescueRequested(from: TalmeLinViewModel) {

    }

    /**
     * Backing out of the garage picker ends the whole flow. Dismissing it, in onDismiss, only pops
     * that one screen.
     */
    override fun onBack(from: TalmeLinBaseViewModel) {
        this.listener?.onCloseCoordinator(this)
    }

    override fun onDismiss(from: TalmeLinBaseViewModel) {
        this.router.pop()
    }

    /**
     * The address is stored before dispatching, since showTalmeLin reads it and throws
     * without it.
     */
    override fun openAddress(address: GarageAddress, from: AddressSearchBase) {
        this.storage.address = address
        this.dispatchWorkflow(WorkflowState.TalmeLin)
    }
}
