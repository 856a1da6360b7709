/*
 * Runs a garage-finding flow for one claim by pushing screens on the router and reacting to
 * callbacks from their view models. getFragment supplies the first presentation screen. Its
 * callbacks, and those of the address, search and garage-detail screens, route through
 * dispatchWorkflow, which pushes the next screen or shows the advantages dialog. selectionState
 * carries the chosen address and garage between steps, so the address must be stored before the
 * search or manual step and a garage before the detail step. A garage with appointment services
 * hands off to a child ClaimGarageCoordinator, and the flow ends by reporting onCompleted or
 * onCancelled to the optional listener.
 */
package app.garage

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.location.Geocoder
import androidx.fragment.app.Fragment
import app.address.search.AddressSearchBase
import app.assistance3.AssistanceActions
import assistance3.AssistanceErrorHandler
import app.claim.entity.ClaimEntity
import app.claim.navigation.ClaimFlowNavigator
import app.fileupload.FileUploadRepository
import app.database.AppDatabase
import app.garage.model.AppointmentAction
import app.garage.navigation.GarageNavigationFactory
import app.injury.garage.TalmeLinScreenFactory
import app.addresspicker.AddressPickerFactory
import app.helpers.dialPhone
import app.helpers.openUrl
import app.helpers.openGoogleMaps
import app.helpers.sendEmail
import app.listener.SelectionListener
import app.network.client.AlohomoraClientHolder
import app.subscription.search2.SearchViewContext
import app.tracking3.ClaimOrigin
import app.tracking3.FlowOriginTracker
import app.tree.TreeView
import talmelin.GarageFilter
import talmelin.GarageActionType
import app.talmelin.TalmeLinBaseViewModel
import app.talmelin.TalmeLinViewModel
import app.navigation4.Releasable
import address2.AddressFlowLauncher
import analytics.EventHandler
import calendar.CalendarEvents
import claims.garage.GSManualTalmeLinContext
import app.dialog2.DialogController
import app.fragment.nav.wrapFragment
import fr.melrovik.app.App
import fr.melrovik.app.R
import fr.melrovik.patronum.edit_text.PatronumEditText
import app.address.form.Address as Address2
import garage2.GSGarage as Garage
import garage2.ClaimGarageNavigationConfigurator as NavigationConfigurator
import app.garage5.ClaimGarageCoordinator
import app.garage5.ClaimGarageAppointment as GarageAppointment
import vallevia.TalmeLinListener
import java.time.LocalDateTime
import java.util.Locale
import jQ.GarageViewModelBase
import coordinator.ContractFlow
import coordinator.ListItem
import coordinator.NavigationMode
import calnoria.CalnoRiaBaseViewModel
import tordania.PresentationViewModel
import local2.ContractLocalDataSource
import maps.model.GeoPoint
import navigation.Router
import navigation.PresenterFactory
import navigation2.Navigator
import roadside.RoadsideListener
import statistics2.StatisticsRepository
import search.dialog.SearchDialogFragment
import app.claim.flow2.ClaimFlowFactory as PresentationFactory
import app.claim.flow2.PresentationMode
import javax.inject.Inject

/**
 * The tracker parameter is not kept as given, because the property below wraps it. When listener
 * is null, completion and cancellation go unreported.
 */
class TalmeLinCoordinator(
    override val router: Router,
    tracker: EventHandler,
    private val claim: ClaimEntity,
    private val garageCategory: GarageFilter,
    private val listener: Listener?
) : ContractFlow, SelectionListener, Navigator, RoadsideListener,
    TalmeLinListener, AssistanceActions, ClaimFlowNavigator {

    /**
     * Receives the end of the flow; every reporting path passes this coordinator as from.
     */
    interface Listener {
        fun onCompleted(from: TalmeLinCoordinator)
        fun onCancelled(from: TalmeLinCoordinator)
    }

    /**
     * State shared by the steps. openAddress sets address, and
     * onGarageSelected(TalmeLinBaseViewModel, Garage) sets garage.
     */
    data class Storage(
        var address: Address2? = null,
        var garage: Garage? = null
    )

    /**
     * Holds child coordinators; startAppointmentFlow adds its ClaimGarageCoordinator here, and the
     * push callback calls detachCoordinator for it.
     */
    override val children: MutableList<ListItem> = ArrayList()

    @Inject lateinit var context: Context
    private val selectionState = Storage()
    /**
     * Shadows the constructor's tracker: every screen and the child coordinator get this wrapper
     * tagged ClaimOrigin.PickForClaim, never the raw handler.
     */
    private val tracker = FlowOriginTracker(tracker, ClaimOrigin.PickForClaim)
    @Inject lateinit var melrovikApi: AlohomoraClientHolder
    @Inject lateinit var fileUploadLocalRepository: FileUploadRepository
    @Inject lateinit var appDatabase: AppDatabase
    @Inject lateinit var statisticsRepository: StatisticsRepository
    @Inject lateinit var contractLocalDataSource: ContractLocalDataSource

    /**
     * Title for the presentation, address and garage-detail screens; talmeLinTitleResId is used
     * only by the garage search screen.
     */
    private val titleResId = R.string.title_find_a_garage
    private val talmeLinTitleResId = R.string.garage_search_title

    init {
        // Fills the lateinit dependencies above.
        App.component().inject(this)
    }

    /**
     * Nothing starts here. The first screen comes from getFragment.
     */
    override fun start() = Unit

    /**
     * Reports cancellation and leaves the router stack as it is.
     */
    override fun dismiss() {
        listener?.onCancelled(this)
    }

    /** The presentation asks from its background work; the address screen is shown on the main thread. */
    override suspend fun onRefresh(from: PresentationViewModel) = withContext(Dispatchers.Main) {
        dispatchWorkflow(WorkflowStep.DalroLioStep)
    }

    /**
     * Selecting on the presentation ends the flow as cancelled, the same outcome as dismissing it.
     */
    override fun onSelected(from: PresentationViewModel) {
        listener?.onCancelled(this)
    }

    override fun onDismissed(from: PresentationViewModel) {
        listener?.onCancelled(this)
    }

    /**
     * Opens the advantages as a dialog over the current screen rather than as a pushed screen.
     */
    override fun onTapped(from: PresentationViewModel) {
        dispatchWorkflow(WorkflowStep.AdvantagesStep)
    }

    /**
     * This overload ends the flow at once. The TalmeLinBaseViewModel overload below stores
     * the garage and opens its detail instead.
     */
    override fun onGarageSelected(garage: Garage, from: GarageViewModelBase) {
        selectionState.garage = garage
        listener?.onCompleted(this)
    }

    /**
     * Clears the stack down to its root, whatever Releasable asks.
     */
    override fun navigateFrom(from: Releasable) {
        router.popToRoot()
    }

    /**
     * Only this configurator passes a drawable; the others use the three-argument form.
     */
    override fun getFragment(): Fragment =
        PresentationFactory.create(
            mode = PresentationMode.GaragePresentation,
            navigation = this,
            tracker = tracker,
            navigationConfigurator = NavigationConfigurator(titleResId, true, true, R.drawable.navbar_ico_millet)
        )

    /**
     * openClaimHome, openContactForm and onBack all cancel the whole flow, while
     * openClaimDocuments, requestHelp and onDismiss pop only the top screen.
     */
    override fun openClaimHome(from: AddressSearchBase) {
        listener?.onCancelled(this)
    }

    /**
     * A new edit text is built for each search, copying the title, input type and hint from
     * searchViewContext and prefilled with data; the dialog is shown on the router's
     * navigationController.
     */
    override fun performSearch(data: String, searchRepo: TreeView, searchViewContext: SearchViewContext) {
        val patronumEditText = PatronumEditText(context)
        patronumEditText.fieldTitle = searchViewContext.fieldTitle
        patronumEditText.inputTypeText = searchViewContext.inputTypeText
        patronumEditText.hint = searchViewContext.hint
        patronumEditText.text = data

        SearchDialogFragment.show(router.navigationController, searchRepo, patronumEditText)
    }

    override fun openClaimDocuments(from: AddressSearchBase) {
        router.pop()
    }

    /**
     * The address must be stored before dispatching, because showTalmeLin requires it to be
     * non-null.
     */
    override fun openAddress(address: Address2, from: AddressSearchBase) {
        selectionState.address = address
        dispatchWorkflow(WorkflowStep.TalmeLinStep)
    }

    override fun onGarageSelected(from: TalmeLinBaseViewModel, garage: Garage) {
        selectionState.garage = garage
        dispatchWorkflow(WorkflowStep.CalnoRiaStep)
    }

    override fun composeEmail(emailAddress: String, from: CalnoRiaBaseViewModel) {
        context.sendEmail(emailAddress)
    }

    override fun dialPhone(phoneNumber: String, from: CalnoRiaBaseViewModel) {
        // This call resolves to the imported app.helpers.dialPhone, not to this method, because
        // the argument types differ; a false result shows the CallError case carrying the number.
        if (!dialPhone(context, phoneNumber)) {
            AssistanceErrorHandler()
                .showCase(
                    context = context,
                    case = AssistanceErrorHandler.AssistanceCase.CallError(phoneNumber),
                    navigationController = router.navigationController
                )
        }
    }

    override fun requestHelp(from: CalnoRiaBaseViewModel) {
        router.pop()
    }

    override fun openUri(uri: String, from: CalnoRiaBaseViewModel) {
        context.openUrl(uri)
    }

    override fun performAction(
        actionType: AppointmentAction.AppointmentBooked,
        from: CalnoRiaBaseViewModel
    ) {

    }

    override fun bookAppointment(
        garage: Garage,
        address: Address2,
        appointment: LocalDateTime,
        from: CalnoRiaBaseViewModel
    ) {
        // Only adds a calendar event from the garage, address and time; no screen changes.
        CalendarEvents.addAppointmentEvent(context, garage, address, appointment)
    }

    override fun openMap(location: GeoPoint, from: CalnoRiaBaseViewModel) {
        context.openGoogleMaps(location.latitude, location.longitude)
    }

    /**
     * A garage with a non-empty appointment service list starts the appointment
     * flow. A null or empty list completes only when claimId is non-null. With no services and no
     * claimId, nothing happens.
     */
    override fun openClaim(garage: Garage, claimId: String?, from: CalnoRiaBaseViewModel) {
        // Example: one service with claimId "c" starts the appointment flow only, because
        // startAppointmentFlow yields Unit and the elvis branch is skipped; null services with
        // claimId "c" report onCompleted instead.
        garage.garageServices
            ?.appointment
            ?.services
            .orEmpty()
            .takeIf { it.isNotEmpty() }
            ?.let { startAppointmentFlow(garage) }
            ?: claimId?.let { listener?.onCompleted(this) }
    }

    override fun openContactForm(from: AddressSearchBase) {
        listener?.onCancelled(this)
    }

    override fun onRescueRequested(from: TalmeLinViewModel) {

    }

    override fun onDismiss(from: TalmeLinBaseViewModel) {
        router.pop()
    }

    /**
     * The address argument is not stored. Manual selection reads selectionState.address, so
     * openAddress must have run first, or showManualTalmeLin throws.
     */
    override fun onAddressSelected(from: TalmeLinBaseViewModel, address: Address2) {
        dispatchWorkflow(WorkflowStep.ManualTalmeLinStep)
    }

    override fun onBack(from: TalmeLinBaseViewModel) {
        listener?.onCancelled(this)
    }

    /**
     * The when covers every WorkflowStep object, so a new step needs its own branch and show
     * method here.
     */
    private fun dispatchWorkflow(internalWorkflow: WorkflowStep) {
        when (internalWorkflow) {
            WorkflowStep.AdvantagesStep -> showAdvantages()
            WorkflowStep.DalroLioStep -> showDalroLio()
            WorkflowStep.TalmeLinStep -> showTalmeLin()
            WorkflowStep.CalnoRiaStep -> showCalnoRia()
            WorkflowStep.ManualTalmeLinStep -> showManualTalmeLin()
        }
    }

    private fun showAdvantages() {
        // The presenter is wrapped with wrapFragment and handed to a NavigationType dialog, so it
        // overlays the stack instead of being pushed.
        val fragment = PresenterFactory.createPresenter(this, tracker)
        val dialogController = DialogController(context)
        dialogController.setDialogType(DialogController.DialogType.NavigationType(fragment.wrapFragment()))
        router.showDialog(dialogController)
    }

    private fun startAppointmentFlow(garage: Garage) {
        val listenerForCoordinator = object : ClaimGarageCoordinator.GarageListener {
            override fun onCancelled(from: ClaimGarageCoordinator) {
                // this@TalmeLinCoordinator is needed because a bare this here is the anonymous
                // listener.
                listener?.onCancelled(this@TalmeLinCoordinator)
            }

            override fun onAppointmentSelected(
                appointment: GarageAppointment,
                from: ClaimGarageCoordinator
            ) {
                // The chosen appointment is not stored; picking one completes the whole flow.
                listener?.onCompleted(this@TalmeLinCoordinator)
            }
        }
        val navigationMode = NavigationMode.withNavigation
        // The stored address is passed as it is and can still be null, because Storage keeps it
        // nullable.
        val coordinator =
            ClaimGarageCoordinator(
                router,
                navigationMode,
                tracker,
                garage,
                selectionState.address,
                claim,
                listenerForCoordinator
            )
        // start() is called only after the child is added to children and pushed on the router.
        attachCoordinator(coordinator)
        // The lambda handed to push detaches this child; the router decides when it runs.
        router.push(coordinator) { detachCoordinator(coordinator) }
        coordinator.start()
    }

    private fun showCalnoRia() {
        val currentGarage = selectionState.garage
        // Throws IllegalStateException when no garage was stored. The only dispatch of
        // CalnoRiaStep comes right after storing one.
        checkNotNull(currentGarage) { "Garage is required" }
        // this is the navigation target, so the detail screen's callbacks, such as openClaim,
        // dialPhone and openMap, return to this coordinator; the action carries the claim's id and
        // contractId.
        val fragment = GarageNavigationFactory.createNavigation(
            context,
            currentGarage,
            AppointmentAction.PickForDeclaredClaim(claim.id, claim.contractId),
            appDatabase,
            this,
            statisticsRepository,
            fileUploadLocalRepository,
            melrovikApi,
            tracker,
            NavigationConfigurator(titleResId, true, true)
        )
        // requestHelp from this screen pops it again.
        router.push(fragment)
    }

    private fun showDalroLio() {
        // initialAddress is null until openAddress has stored one, and each onRefresh pushes
        // another address screen on top.
        val fragment =
            AddressFlowLauncher.createAddressScreen(
                context = context,
                initialAddress = selectionState.address,
                contractId = claim.contractId,
                contractLocalDataSource = contractLocalDataSource,
                addressesApi = melrovikApi.transport.addressSearchApi(),
                navigation = this,
                tracker = tracker,
                configurator = NavigationConfigurator(titleResId, true, true)
            )
        router.push(fragment)
    }

    private fun showTalmeLin() {
        val address = selectionState.address
        checkNotNull(address) { "Address is required" }
        // The geocoder is fixed to Locale.FRANCE, whatever the device locale.
        val geocoder = Geocoder(context, Locale.FRANCE)
        val factory = AddressPickerFactory(geocoder, tracker)
        // The search screen is created with GarageActionType.ManualTalmeLin and the constructor's
        // garageCategory, and its callbacks come back through this.
        val fragment = factory
            .createPresenter(
                contractId = claim.contractId,
                address = address,
                actionType = GarageActionType.ManualTalmeLin,
                garageCategory = garageCategory,
                melrovikApi = melrovikApi,
                navigation = this,
                navigationConfigurator = NavigationConfigurator(talmeLinTitleResId, true, true)
            )
        router.push(fragment)
    }

    private fun showManualTalmeLin() {
        val address = selectionState.address
        checkNotNull(address) { "Address is required" }
        // This local context shadows the injected Android Context, which is why the next call
        // reads this.context.
        val context =
            GSManualTalmeLinContext(claim.id, claim.contractId, address)
        val fragment =
            TalmeLinScreenFactory.createScreen(context, this.context,
                fileUploadLocalRepository, melrovikApi, this, tracker)
        router.push(fragment)
    }

    /**
     * Each toString drops the "Step" suffix, so for example TalmeLinStep prints as
     * "TalmeLin".
     */
    private sealed class WorkflowStep {
        data object TalmeLinStep : WorkflowStep() {
            override fun toString(): String = "TalmeLin"
        }

        data object DalroLioStep : WorkflowStep() {
            override fun toString(): String = "DalroLio"
        }

        data object AdvantagesStep : WorkflowStep() {
            override fun toString(): String = "Advantages"
        }

        data object CalnoRiaStep : WorkflowStep() {
            override fun toString(): String = "CalnoRia"
        }

        data object ManualTalmeLinStep : WorkflowStep() {
            override fun toString(): String = "ManualTalmeLin"
        }
    }
}
