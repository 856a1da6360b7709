/*
 * Drives the garage appointment screens and reports the outcome to a GarageListener as either a
 * selected appointment or a cancellation. In standalone mode start() sets a place-choice screen as
 * the router root; in withNavigation mode the host reads that screen from getFragment() instead.
 * Choosing a place leads either to a service list or straight to the appointment flow for AtHome,
 * and that flow's callbacks push detail screens or open dialog flows. The garage-pick and
 * statistics dialogs get their presenters' start() as the container's dismiss listener, and every
 * screen shares the router, the injected context and the service list taken once from garage.
 */
package app.garage5

import analytics.EventHandler
import android.content.Context
import androidx.fragment.app.Fragment
import assistance3.AssistanceErrorHandler
import app.claim.entity.ClaimEntity
import app.claim.flow.ClaimFlowPresenter
import claim.garage.appointment.ClaimAppointmentListener
import claim.garage.appointment.ClaimGarageAppointmentContext
import claim.garage.appointment.ClaimGarageAppointmentFragment
import claim.garage.appointment.ClaimGarageAppointmentViewModel
import claim.garage.appointment.GarageAppointmentFactory
import claim.garage2.GarageAppointmentFragmentFactory
import claim.garage2.GarageAppointmentNavigation
import claim.garage2.GarageAppointmentViewModel
import claim.garage3.GarageAppointmentService
import claim.garage3.GarageServiceFragmentFactory
import claim.garage3.GarageServiceMapper
import claim.garage3.GarageServiceListener as ServicesCallback
import claim.garage3.ServicesViewModel
import claim.garage4.ClaimGarageAppointmentServicePlaceViewModel
import claim.garage4.PlaceFragmentProvider
import claim.garage4.PlaceTypeMapper
import claim.garage4.ServicePlace
import claim.garage4.ClaimGarageListener as ServicePlaceListener
import app.claims.viewdata.ContractInfo
import app.dialog10.PopupFragment
import app.dialog2.DialogController
import app.flow.NordaZa
import coordinator.ListItem
import coordinator.NavigationMode
import app.fragment.nav.wrapFragment
import app.garage.GaragePresenter
import app.garage.model.AppointmentAction
import app.helpers.dialPhone
import navigation.FlowController
import navigation.Router
import app.network.client.AlohomoraClientHolder
import app.schedule.viewmodel.AppointmentScheduleViewModel
import app.tracking3.ClaimOrigin
import calendar.CalendarEvents
import claim.flow.MitaTraGarage
import claim.model.DamageCause
import fr.melrovik.app.App
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics
import garage.appointment.booked.GarageAppointmentBookedFragmentFactory
import garage.appointment.booked.GarageAppointmentBookedNavigation
import garage.appointment.booked.GarageAppointmentBookedViewModel
import app.address.form.Address as Address2
import garage2.GSGarage as Garage
import java.time.LocalDateTime
import javax.inject.Inject
import statistics2.StatisticsRepository

/**
 * With claim left null, openGarageFlow passes a null appointment context to the fragment factory;
 * navigation defaults to standalone, which makes start() set the root.
 */
class ClaimGarageCoordinator(

    override val router: Router,
    private val navigation: NavigationMode = NavigationMode.standalone,
    private val tracker: EventHandler,
    private val garage: Garage,
    private val searchAddress: Address2?,
    private val claim: ClaimEntity? = null,
    private val listener: GarageListener
) : NordaZa,
    ServicePlaceListener,
    ServicesCallback {

    init {
        // Fills the lateinit fields below; they are read only from callbacks that run after
        // construction.
        App.component().inject(this)
    }

    @Inject
    internal lateinit var melrovikApi: AlohomoraClientHolder

    @Inject
    internal lateinit var context: Context

    @Inject
    internal lateinit var statisticsRepository: StatisticsRepository

    @Inject
    internal lateinit var dialog: AssistanceErrorHandler

    /**
     * Results leave the coordinator through these two calls, each of which passes the coordinator
     * itself.
     */
    interface GarageListener {

        fun onAppointmentSelected(appointment: ClaimGarageAppointment, from: ClaimGarageCoordinator)

        fun onCancelled(from: ClaimGarageCoordinator)
    }

    val actions = mutableListOf<ListItem>()

    /**
     * Computed once at construction; a null garageServices, appointment or services gives an empty
     * list, so the mappers below get an empty list instead of null.
     */
    private val availableServices = garage.garageServices?.appointment?.services.orEmpty()

    /**
     * In standalone mode this returns the router's fragment, the root set by start(); in
     * withNavigation mode each call builds a new place-choice screen.
     */
    override fun getFragment(): Fragment = when (navigation) {

        NavigationMode.standalone -> router.fragment
        NavigationMode.withNavigation -> createServiceFragment()
    }

    /**
     * Opens the claim statistics flow in a dialog.
     */
    private fun startStatisticsFlow(
        statistics: Statistics,
        claim: ClaimEntity,
        nature: DamageCause,
        contractType: ContractInfo,
        onFinishedCallback: () -> Unit
    ) {

        val container = DialogController(context)

        val flowController = FlowController()

        // The origin carries the claim id, its nature and the contract id and reference, all taken
        // from the caller's arguments.
        val flowPresenter = ClaimFlowPresenter(
            flowController,
            ClaimFlowPresenter.Origin.MitaTraOrigin(
                claim.id,
                nature,
                contractType.contractId,
                contractType.contractRef
            ),
            statistics,
            tracker,
            container = container,
            listener = object : ClaimFlowPresenter.ClaimListener {

                // Closing only dismisses the dialog, while finishing also runs onFinishedCallback
                // so the caller's next step runs.
                override fun onClosed(from: ClaimFlowPresenter) {

                    router.dismiss()
                }

                override fun onFinished(from: ClaimFlowPresenter) {

                    router.dismiss()
                    onFinishedCallback()
                }
            }
        )
        flowController.present(flowPresenter, false)

        // The presenter's start() is tied to the container's dismiss listener through
        // StatisticsStartListener.
        container.setDialogType(
            DialogController.DialogType.NavigationType(flowController.navigationController, StatisticsStartListener(flowPresenter))
        )

        router.showDialog(container)
    }

    /**
     * Shows the booked appointment screen. Leaving it sends the appointment to the listener,
     * the user may also save the appointment in the calendar.
     */
    private fun startDeclarationFlow(mitaTra: MitaTraGarage) {

        val declarationNavigation = object : GarageAppointmentBookedNavigation {

            // Understood and Back end the same way, by forwarding the appointment if one is
            // present.
            override fun onUnderstood(from: GarageAppointmentBookedViewModel) {

                handleDeclarationAppointment(mitaTra)
            }

            override fun onSaveInCalendar(from: GarageAppointmentBookedViewModel) {

                // Saving needs both a garage and an appointment; if either is null the tap does
                // nothing.
                val garage = mitaTra.garage ?: return
                val appointment = mitaTra.garageAppointment ?: return

                CalendarEvents
                    .addAppointmentEvent(
                        context,
                        garage,
                        mitaTra.appointmentAddress,
                        appointment.dateTime
                    )
            }

            override fun onBack(from: GarageAppointmentBookedViewModel) {

                handleDeclarationAppointment(mitaTra)
            }
        }

        val fragment = GarageAppointmentBookedFragmentFactory.create(
            tracker,
            declarationNavigation,
            mitaTra
        )

        router.push(fragment)
    }

    /**
     * Shows the garage appointment screen, from which the user may call the garage or open
     * the garage details. Leaving it sends the appointment to the listener.
     */
    private fun startClaimFlow(mitaTra: MitaTraGarage) {

        val listener = object : GarageAppointmentNavigation {

            override fun onUnderstood(from: GarageAppointmentViewModel) {

                handleDeclarationAppointment(mitaTra)
            }

            override fun onCallGarage(from: GarageAppointmentViewModel) {

                // With no garage or no phone number, the tap does nothing.
                val phoneNumber = mitaTra.garage?.phoneNumber ?: return

                val result = dialPhone(
                    context,
                    phoneNumber
                )
                // Only a false result from dialPhone shows the call error, which is placed over
                // the router's navigation controller.
                if (result == false) {

                    dialog.showCase(
                        context,
                        AssistanceErrorHandler.AssistanceCase.CallError(phoneNumber),
                        router.navigationController
                    )
                }
            }

            override fun onGarageDetails(from: GarageAppointmentViewModel) {

                // The garage-details flow forwards the appointment only when it reports
                // completion, directly or after the statistics flow.
                startPickFlow(mitaTra) {

                    handleDeclarationAppointment(mitaTra)
                }
            }

            override fun onBack(from: GarageAppointmentViewModel) {

                handleDeclarationAppointment(mitaTra)
            }
        }

        val fragment = GarageAppointmentFragmentFactory.createFragment(tracker, listener, mitaTra)

        router.push(fragment)
    }

    /**
     * Opens the garage flow in a dialog for the garage of mitaTra, and returns without showing
     * anything when that garage is null.
     */
    private fun startPickFlow(
        mitaTra: MitaTraGarage,
        onFinishedCallback: () -> Unit
    ) {

        val garage = mitaTra.garage ?: return

        val container = DialogController(context)

        val flowController = FlowController()

        val appointment = mitaTra.garageAppointment

        val address = mitaTra.appointmentAddress

        // For example, with both an appointment and an address the flow opens as AppointmentBooked
        // at that appointment's dateTime; if either is null it opens as
        // BookAppointmentAndCallGarage.
        val action = if (appointment != null && address != null) {

            AppointmentAction.AppointmentBooked(
                appointment.dateTime,
                garage,
                address
            )
        } else AppointmentAction.BookAppointmentAndCallGarage

        val flowPresenter = GaragePresenter(
            flowController,
            tracker,
            ClaimOrigin.PickForClaim,
            garage,
            action,
            object : GaragePresenter.Listener {

                override fun onClaimDone(from: GaragePresenter) {

                    router.dismiss()
                    onFinishedCallback()
                }

                // Cancelling switches to the statistics flow, using the stored statistics or a new
                // Statistics() when the repository returns null, and hands on the same
                // onFinishedCallback so finishing that flow still forwards the appointment.
                override fun onCancelled(from: GaragePresenter) {

                    router.dismiss()

                    val statistics = statisticsRepository.get() ?: Statistics()

                    startStatisticsFlow(
                        statistics,
                        mitaTra.claim,
                        mitaTra.claim.nature,
                        mitaTra.contractType,
                        onFinishedCallback
                    )
                }

                // Dismissal only closes the dialog; onFinishedCallback is not run, so the listener
                // hears nothing.
                override fun onDismissed(from: GaragePresenter) {

                    router.dismiss()
                }
            }
        )
        flowController.present(flowPresenter, false)

        container.setDialogType(
            DialogController.DialogType.NavigationType(flowController.navigationController, PickStartListener(flowPresenter))
        )

        router.showDialog(container)
    }

    /**
     * Sends the declared appointment, if any, to the listener.
     */
    private fun handleDeclarationAppointment(mitaTra: MitaTraGarage) {

        // When mitaTra has no appointment the listener is not called and the current screen stays.
        val appointment = mitaTra.garageAppointment ?: return

        listener.onAppointmentSelected(appointment, this)
    }

    private fun createServiceFragment(): Fragment {

        // The available services become place types, and this coordinator receives
        // onPlaceSelected, onDismiss and onContinue from the screen.
        val types = PlaceTypeMapper.toPlaceTypes(availableServices)

        return PlaceFragmentProvider.createFragment(tracker, types, searchAddress, this)
    }

    /**
     * Open desired garage appointment flow depending on given parameters
     */
    private fun openGarageFlow(service: AppraisalRepairMode) {

        // The context is null when no claim was given; with a claim, a null searchAddress throws
        // IllegalStateException before any fragment is created.
        val context = claim?.let {

            ClaimGarageAppointmentContext(
                garage,
                it,
                service,
                searchAddress ?: throw IllegalStateException("Search address is null")
            )
        }
        val fragment = GarageAppointmentFactory.createFragment(
            context,
            melrovikApi.transport.garagesApi(),
            service,
            garage,
            object : ClaimAppointmentListener {

                // A picked slot is reported at once as an appointment pairing that slot with the
                // service this flow was opened for.
                override fun onSlotSelected(slot: LocalDateTime, from: AppointmentScheduleViewModel) {

                    listener.onAppointmentSelected(ClaimGarageAppointment(slot, service), this@ClaimGarageCoordinator)
                }

                // A started declaration shows the garage appointment screen, while an updated one
                // shows the booked-appointment screen.
                override fun onDeclarationStarted(mitaTra: MitaTraGarage, from: ClaimGarageAppointmentViewModel) {

                    startClaimFlow(mitaTra)
                }

                override fun onDeclarationUpdated(mitaTra: MitaTraGarage, from: ClaimGarageAppointmentViewModel) {

                    startDeclarationFlow(mitaTra)
                }

                /**
                 * Go back in the flow
                 */
                override fun onDeclarationClosed(from: ClaimGarageAppointmentFragment) {

                    router.pop()
                }

                override fun onDeclarationCancelled(from: ClaimGarageAppointmentFragment) {

                    listener.onCancelled(this@ClaimGarageCoordinator)
                }
            },
            tracker
        )

        router.push(fragment)
    }

    override fun onDismiss(from: ClaimGarageAppointmentServicePlaceViewModel) {

        listener.onCancelled(this)
    }

    override fun onPlaceSelected(place: ServicePlace, from: ClaimGarageAppointmentServicePlaceViewModel) {

        // ToTheGarage pushes a service list built from availableServices, while AtHome skips that
        // list and opens the appointment flow directly.
        when (place) {

            ServicePlace.ToTheGarage -> {

                val services = GarageServiceMapper.fromClaimServiceTypes(availableServices)

                val fragment = GarageServiceFragmentFactory.createFragment(
                    tracker,
                    services,
                    this
                )
                router.push(fragment)
            }

            ServicePlace.AtHome -> openGarageFlow(AppraisalRepairMode.AtHome)
        }
    }

    /**
     * Cancels in standalone mode, otherwise goes back in the flow
     */
    override fun onContinue(from: ClaimGarageAppointmentServicePlaceViewModel) {

        when (navigation) {

            NavigationMode.standalone -> listener.onCancelled(this)
            else -> router.pop()
        }
    }

    /**
     * Back on the service list cancels the whole coordinator rather than popping to the
     * place-choice screen.
     */
    override fun onBack(from: ServicesViewModel) {
        listener.onCancelled(this)
    }

    override fun onServiceSelected(service: GarageAppointmentService, from: ServicesViewModel) {

        // The chosen service is mapped back to an AppraisalRepairMode, which then fixes the mode
        // of every appointment picked in that flow.
        openGarageFlow(GarageServiceMapper.toClaimServiceType(service))
    }

    override fun onNext(from: ServicesViewModel) {

        router.pop()
    }

    override fun start() {

        // Only standalone mode sets the root. In withNavigation mode the host reads getFragment()
        // instead.
        if (NavigationMode.standalone == navigation) {

            // Only the standalone root goes through wrapFragment; the fragment from getFragment()
            // is returned unwrapped.
            router.setRoot(wrapFragment(createServiceFragment()))
        }
    }

    /**
     * Starts the presenter once its dialog is dismissed.
     */
    private class PickStartListener constructor(private val presenter: GaragePresenter) : PopupFragment.DismissListener {

        override fun onDismiss() = presenter.start()
    }

    /**
     * Plays the same role for the statistics presenter, starting it from the dismiss listener of
     * its dialog container.
     */
    private class StatisticsStartListener constructor(private val presenter: ClaimFlowPresenter) : PopupFragment.DismissListener {

        override fun onDismiss() = presenter.start()
    }
}
