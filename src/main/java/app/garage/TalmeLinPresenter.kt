/*
 * Runs a garage-finding flow for a claim. It starts from an address screen, moves to a garage
 * search around that address, then to a garage detail screen, and ends with an appointment picker
 * or a direct result to the listener. Child screens call back through the navigation interfaces
 * this class implements. Those callbacks write the chosen address and garage into a shared
 * Storage, and handleWorkflow then pushes the next screen onto the router. In standalone mode the
 * caller must call start; in withNavigation mode the host places the fragment from getFragment,
 * and start does nothing.
 */
package app.garage

import analytics.EventHandler
import android.content.Context
import android.location.Geocoder
import androidx.fragment.app.Fragment
import app.address.search.AddressSearchBase
import app.addresspicker.AddressPickerFactory
import app.assistance3.AssistanceActions
import assistance3.AssistanceErrorHandler
import app.claim.navigation.ClaimFlowNavigator
import app.database.AppDatabase
import app.dialog2.DialogController
import app.fileupload.FileUploadRepository
import app.fragment.nav.wrapFragment
import app.garage5.ClaimGarageCoordinator
import app.garage5.ClaimGarageAppointment as GarageAppointment
import calnoria.CalnoRiaBaseViewModel
import app.garage.model.AppointmentAction
import app.garage.navigation.GarageNavigationFactory
import talmelin.GarageActionType
import talmelin.GarageFilter
import app.talmelin.TalmeLinBaseViewModel
import app.talmelin.TalmeLinViewModel
import app.helpers.launchUriString
import app.helpers.openGoogleMaps
import app.helpers.sendEmail
import app.listener.SelectionListener
import address2.AddressFlowLauncher
import navigation.PresenterFactory
import app.flow.NordaZa
import coordinator.ListItem
import coordinator.NavigationMode
import app.navigation4.Releasable
import navigation2.Navigator
import app.network.client.AlohomoraClientHolder
import tordania.PresentationViewModel
import roadside.RoadsideListener
import navigation.Router
import search.dialog.SearchDialogFragment
import statistics2.StatisticsRepository
import app.subscription.search2.SearchViewContext
import app.tracking3.ClaimOrigin
import app.tracking3.FlowOriginTracker
import app.tree.TreeView
import calendar.CalendarEvents
import claim.model.DamageCause
import local2.ContractLocalDataSource
import fr.melrovik.app.App
import fr.melrovik.app.R
import fr.melrovik.patronum.edit_text.PatronumEditText
import app.address.form.Address
import garage2.GSGarage as Garage
import garage2.ClaimGarageNavigationConfigurator as NavigationConfigurator
import maps.model.GeoPoint
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Locale
import javax.inject.Inject

/**
 * nature picks the garage filter and goes into the appointment action, date is used only in that
 * action, and contractId goes to the address screen and the garage search.
 */
class TalmeLinPresenter(
    override val router: Router,
    private val navigation: NavigationMode = NavigationMode.standalone,
    tracker: EventHandler,
    private val nature: DamageCause,
    private val date: LocalDate,
    private val contractId: String,
    private val listener: Listener? = null,
) : NordaZa,
    SelectionListener,
    Navigator,
    RoadsideListener, AssistanceActions,
    ClaimFlowNavigator {
    /**
     * Each case maps to exactly one show method in handleWorkflow, and because the when there is
     * exhaustive, adding a case forces a new branch.
     */
    private sealed class WorkflowState {
        data object TalmeLin : WorkflowState()
        data object CalnoRia : WorkflowState()
        data object DalroLio : WorkflowState()
        data object Advantages : WorkflowState()
    }

    /**
     * Every callback passes this presenter, so a parent that holds several presenters can tell
     * which one finished; when listener is null these results are dropped.
     */
    interface Listener {
        fun onAdvantagesRequestedBy(from: TalmeLinPresenter)
        /**
         * appointment is null when openClaim finds that the garage offers no appointment services.
         */
        fun onGarageAppointmentChosen(
            garage: Garage,
            searchAddress: Address,
            appointment: GarageAppointment?,
            from: TalmeLinPresenter
        )
        fun onFlowClosed(from: TalmeLinPresenter)
    }

    /**
     * The injected fields are lateinit and are filled by the init block, so they are set before
     * any method of a constructed instance can read them.
     */
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var melrovikApi: AlohomoraClientHolder

    @Inject
    lateinit var fileUploadLocalRepository: FileUploadRepository

    @Inject
    lateinit var appDatabase: AppDatabase

    @Inject
    lateinit var statisticsRepository: StatisticsRepository

    @Inject
    lateinit var contractLocalDataSource: ContractLocalDataSource

    /**
     * titleResId titles the address screen and the garage detail screen.
     */
    private val titleResId: Int =
        R.string.title_find_garage
    /**
     * errorResId is used as the title of the garage search screen.
     */
    private val errorResId: Int =
        R.string.title_map

    /**
     * address is set by openAddress and garage by onGarageSelected; showGarageSearch and
     * showCalnoRia throw IllegalStateException if the field they need is still null.
     */
    data class Storage(
        var address: Address? = null,
        var garage: Garage? = null,
    )

    private var storage: Storage =
        Storage()

    /**
     * This wrapper, tagged with the PickForClaim origin rather than the raw handler, is what every
     * child screen receives.
     */
    private val tracker: FlowOriginTracker =
        FlowOriginTracker(tracker, ClaimOrigin.PickForClaim)

    //Si claim Nature == BrokenGlass = BrokenGlass si autre = Repairer
    private val garageType: GarageFilter =
        when (nature) {
            DamageCause.BrokenGlass -> GarageFilter.BrokenGlass
            else -> GarageFilter.Repairer
        }

    /**
     * Holds only the appointment coordinators from showAppointmentPicker, and the router's
     * onRemoved callback takes each one out again, so the list shows those still on the stack.
     */
    private val screens: ArrayList<ListItem> =
        ArrayList()

    /**
     * Injection must happen here because every show method reads context, melrovikApi or the
     * repositories.
     */
    init {
        App.component().inject(this)
    }

    /**
     * A new fragment is built on each call, seeded with storage.address, so an address screen
     * opened again after a search shows the last chosen address. As the first screen it has a
     * close button but no back button.
     */
    private fun buildDalroLioFragment(): Fragment {
        return AddressFlowLauncher.createAddressScreen(
            context = context,
            initialAddress = storage.address,
            contractId = contractId,
            showChooseLaterAction = true,
            contractLocalDataSource = contractLocalDataSource,
            addressesApi = melrovikApi.transport.addressSearchApi(),
            navigation = this,
            tracker = tracker,
            configurator = NavigationConfigurator(
                title = titleResId,
                backButtonIsShown = false,
                closeButtonIsShown = true,
            ),
        )
    }

    /**
     * All state changes go through this one dispatch, so callbacks only update storage and name
     * the next step.
     */
    private fun handleWorkflow(
        internalWorkflow: WorkflowState
    ) {
        when (internalWorkflow) {
            WorkflowState.TalmeLin -> {
                showGarageSearch()
            }

            WorkflowState.CalnoRia -> {
                showCalnoRia()
            }

            WorkflowState.DalroLio -> {
                showDalroLio()
            }

            WorkflowState.Advantages -> {
                showAdvantages()
            }
        }
    }

    /**
     * The advantages screen is presented in a dialog through router.present instead of being
     * pushed, so it does not become part of the push stack.
     */
    private fun showAdvantages() {
        val fragment =
            PresenterFactory.createPresenter(this, tracker)

        val dialog =
            DialogController(context)

        val type =
            DialogController.DialogType.NavigationType(
                fragment.wrapFragment()
            )

        dialog.setDialogType(type)
        router.present(dialog)
    }

    /**
     * The coordinator shares this router in withNavigation mode and receives the current
     * storage.address. A cancel there closes the whole flow rather than returning to the garage
     * detail.
     */
    private fun showAppointmentPicker(
        garage: Garage,
    ) {
        val coordinator =
            ClaimGarageCoordinator(
                router = router,
                navigation = NavigationMode.withNavigation,
                tracker = tracker,
                garage = garage,
                searchAddress = storage.address,
                listener = object : ClaimGarageCoordinator.GarageListener {
                    override fun onCancelled(
                        from: ClaimGarageCoordinator
                    ) {
                        listener?.onFlowClosed(this@TalmeLinPresenter)
                    }

                    override fun onAppointmentSelected(
                        appointment: GarageAppointment,
                        from: ClaimGarageCoordinator
                    ) {
                        val garageX =
                            garage

                        // Reading storage.address at selection time means an address cleared since
                        // creation throws here rather than passing null.
                        listener?.onGarageAppointmentChosen(
                            garage = garageX,
                            searchAddress = storage.address
                                ?: throw IllegalStateException("Address is required"),
                            appointment = appointment,
                            from = this@TalmeLinPresenter,
                        )
                    }
                }
            )

        // The coordinator is tracked before the push, and onRemoved drops it, so screens does not
        // keep finished coordinators.
        screens.add(coordinator)

        router.push(
            holder = coordinator,
            onRemoved = {
                screens.remove(coordinator)
            },
        )

        // start runs after the push, so the coordinator is already on the router when it begins.
        coordinator.start()
    }

    /**
     * Requires onGarageSelected to have stored a garage first. The PickForInProgressMitaTra action
     * carries the claim's nature and date to the detail screen.
     */
    private fun showCalnoRia() {
        val garage =
            storage.garage
                ?: throw IllegalStateException("Garage is required")

        val screen =
            GarageNavigationFactory.createNavigation(
                context = context,
                garage = garage,
                actionType = AppointmentAction.PickForInProgressMitaTra(
                    nature = nature,
                    date = date
                ),
                appDatabase = appDatabase,
                navigation = this,
                statisticsRepository = statisticsRepository,
                fileUploadLocalRepository = fileUploadLocalRepository,
                melrovikApi = melrovikApi,
                tracker = tracker,
                navigationConfigurator = NavigationConfigurator(
                    title = titleResId,
                    backButtonIsShown = true,
                    closeButtonIsShown = true,
                ),
            )

        router.push(screen)
    }

    /**
     * Pushes a new address screen on top of the stack; onRefresh reaches it.
     */
    private fun showDalroLio() {
        val screen =
            buildDalroLioFragment()

        screen
            .wrapFragment()
            .let(router::push)
    }

    /**
     * The geocoder uses Locale.FRANCE whatever the device locale is. An address must already be
     * stored, and the search is limited to garageType.
     */
    private fun showGarageSearch() {
        val geo =
            Geocoder(context, Locale.FRANCE)

        val address =
            storage.address
                ?: throw IllegalStateException("Address is required")

        val screen =
            AddressPickerFactory(
                geocoder = geo,
                tracker = tracker
            )
                .createPresenter(
                    contractId = contractId,
                    address = address,
                    actionType = GarageActionType.CannotFindMyGarage,
                    garageCategory = garageType,
                    melrovikApi = melrovikApi,
                    navigation = this,
                    navigationConfigurator = NavigationConfigurator(
                        title = errorResId,
                        backButtonIsShown = true,
                        closeButtonIsShown = true,
                    ),
                )

        router.push(screen)
    }

    override fun composeEmail(emailAddress: String, from: CalnoRiaBaseViewModel) {
        context.sendEmail(emailAddress)
    }

    /**
     * Example: a garage whose garageServices.appointment.services holds one service opens the
     * appointment picker. A null anywhere in that chain, or an empty list, gives an empty list,
     * and the listener then gets appointment = null. In both cases a missing stored address
     * throws.
     */
    override fun openClaim(garage: Garage, claimId: String?, from: CalnoRiaBaseViewModel) {
        val services =
            garage.garageServices?.appointment?.services ?: emptyList()

        if (services.isNotEmpty()) {
            showAppointmentPicker(
                garage = garage,
            )
            return
        }

        listener?.onGarageAppointmentChosen(
            garage = garage,
            searchAddress = storage.address
                ?: throw IllegalStateException("Address is required"),
            appointment = null,
            from = this@TalmeLinPresenter
        )
    }

    /**
     * Pops only the top screen and leaves the rest of the flow on the stack.
     */
    override fun onDismiss(from: TalmeLinBaseViewModel) {
        router.pop()
    }

    override fun openMap(location: GeoPoint, from: CalnoRiaBaseViewModel) {
        context.openGoogleMaps(location.latitude, location.longitude)
    }

    /**
     * onSelected, onDismissed, dismiss, openClaimHome and onBack all end the flow through
     * onFlowClosed and leave closing the screens to the listener.
     */
    override fun onSelected(from: PresentationViewModel) {
        listener?.onFlowClosed(this)
    }

    override fun dialPhone(phoneNumber: String, from: CalnoRiaBaseViewModel) {
        // Without a dialer, the number is shown in a dialog instead
        if (!app.helpers.dialPhone(context, phoneNumber)) {
            val error =
                AssistanceErrorHandler.AssistanceCase.CallError(phoneNumber)

            AssistanceErrorHandler().showCase(context, error, router.navigationController)
        }
    }

    override fun onDismissed(from: PresentationViewModel) {
        listener?.onFlowClosed(this)
    }

    /**
     * Returns the live list itself, so later pushes and removals show through in the returned
     * value.
     */
    fun getScreens(): List<ListItem> {
        return screens
    }

    /**
     * The garage is stored first because showCalnoRia reads it from storage.
     */
    override fun onGarageSelected(
        from: TalmeLinBaseViewModel,
        garage: Garage
    ) {
        storage.garage = garage
        handleWorkflow(WorkflowState.CalnoRia)
    }

    /**
     * Each new address replaces the stored one, and a garage search for it is pushed at once.
     */
    override fun openAddress(address: Address, from: AddressSearchBase) {
        storage.address = address
        handleWorkflow(WorkflowState.TalmeLin)
    }

    /**
     * Dismisses through the router instead of popping, unlike onDismiss.
     */
    override fun navigateFrom(from: Releasable) {
        router.dismiss()
    }

    /**
     * In standalone mode the router's own fragment is returned, and start has set its root; in
     * withNavigation mode a new address fragment is built for the host to place.
     */
    override fun getFragment(): Fragment {
        return when (navigation) {
            NavigationMode.standalone -> router.fragment
            NavigationMode.withNavigation -> buildDalroLioFragment()
        }
    }

    override fun openClaimHome(from: AddressSearchBase) {
        listener?.onFlowClosed(this)
    }

    /**
     * The edit field is created only to carry the field title, input type, hint and current text
     * into the search dialog; it is never added to a layout here.
     */
    override fun performSearch(data: String, searchRepo: TreeView, searchViewContext: SearchViewContext) {
        PatronumEditText(context).apply {
            fieldTitle = searchViewContext.fieldTitle
            inputTypeText = searchViewContext.inputTypeText
            hint = searchViewContext.hint
            text = data
            SearchDialogFragment.show(
                navigationController = router.navigationController,
                repository = searchRepo,
                patronumEditText = this
            )
        }
    }

    /**
     * openClaimDocuments and requestHelp only pop the top screen.
     */
    override fun openClaimDocuments(from: AddressSearchBase) {
        router.pop()
    }

    override fun dismiss() {
        listener?.onFlowClosed(this)
    }

    /**
     * Does no suspending work; it pushes a new address screen on top of the stack.
     */
    override suspend fun onRefresh(from: PresentationViewModel) {
        handleWorkflow(WorkflowState.DalroLio)
    }

    override fun requestHelp(from: CalnoRiaBaseViewModel) {
        router.pop()
    }

    override fun openUri(uri: String, from: CalnoRiaBaseViewModel) {
        context.launchUriString(uri)
    }

    override fun performAction(actionType: AppointmentAction.AppointmentBooked, from: CalnoRiaBaseViewModel) {
    }

    /**
     * Adds a calendar event built from the garage, the address and the appointment time.
     */
    override fun bookAppointment(
        garage: Garage,
        address: Address,
        appointment: LocalDateTime,
        from: CalnoRiaBaseViewModel,
    ) {
        CalendarEvents.addAppointmentEvent(
            context = context,
            gsGarage = garage,
            appointmentAddress = address,
            appointment = appointment
        )
    }

    /**
     * openContactForm and onRescueRequested hand the advantages request to the listener, while
     * onTapped shows the advantages dialog itself.
     */
    override fun openContactForm(from: AddressSearchBase) {
        listener?.onAdvantagesRequestedBy(this)
    }

    /**
     * Only standalone mode sets a root; in withNavigation mode the host shows getFragment's
     * fragment instead.
     */
    override fun start() {
        when (navigation) {
            NavigationMode.standalone -> router.setRoot(buildDalroLioFragment().wrapFragment())
            else -> {}
        }
    }

    override fun onTapped(from: PresentationViewModel) {
        handleWorkflow(WorkflowState.Advantages)
    }

    override fun onRescueRequested(from: TalmeLinViewModel) {
        listener?.onAdvantagesRequestedBy(this)
    }

    override fun onBack(from: TalmeLinBaseViewModel) {
        listener?.onFlowClosed(this)
    }

    override fun onAddressSelected(from: TalmeLinBaseViewModel, address: Address) {
    }
}
