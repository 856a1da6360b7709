/*
 * Coordinates a garage appointment flow: it builds the garage screen and receives that screen's
 * user actions through AssistanceActions. It turns those actions into device intents, calendar
 * entries, router navigation or Listener callbacks. The init block injects the Android and data
 * dependencies, and getFragment hands them to GarageNavigationFactory together with this
 * presenter, so the screens call back into the handlers below. Booking and the summary screen's
 * save action both go through saveAppointment, which writes a calendar event. Closing is split:
 * some paths notify the nullable listener, others dismiss through the router directly.
 */
package app.garage

import android.content.Context
import androidx.fragment.app.Fragment
import app.assistance3.AssistanceActions
import coordinator.ListItem
import app.chat.ChatCoordinator
import app.chat.ChatFlowLauncher
import coordinator.ContractFlow
import app.database.AppDatabase
import app.fileupload.FileUploadRepository
import calnoria.CalnoRiaBaseViewModel
import app.garage.model.AppointmentAction
import app.garage.navigation.GarageNavigationFactory
import app.helpers.dialPhone
import app.helpers.launchUriString
import app.helpers.openGoogleMaps
import app.helpers.sendEmail
import navigation.Router
import app.network.client.AlohomoraClientHolder
import app.tracking3.ClaimOrigin
import app.tracking3.FlowOriginTracker
import analytics.EventHandler
import assistance3.AssistanceErrorHandler
import calendar.CalendarEvents
import claims.garageappointment.GarageAppointmentNavigation
import claims.garageappointment.GarageAppointmentSummaryFragmentFactory
import claims.garageappointment.GarageAppointmentSummaryViewModel
import fr.melrovik.app.App
import app.address.form.Address as Address2
import garage2.GSGarage as Garage
import java.time.LocalDateTime
import javax.inject.Inject
import maps.model.GeoPoint
import statistics2.StatisticsRepository

class GaragePresenter(
    override val router: Router,
    tracker: EventHandler,
    trackerOrigin: ClaimOrigin,
    private val garage: Garage,
    private val actionType: AppointmentAction,
    private val listener: Listener?
) : AssistanceActions, ContractFlow {
    /**
     * Callbacks to the owner of this flow; each passes the presenter so one owner can tell several
     * flows apart. Every notification uses listener?, so nothing is reported when no listener was
     * given.
     */
    interface Listener {
        fun onClaimDone(from: GaragePresenter)
        fun onCancelled(from: GaragePresenter)
        fun onDismissed(from: GaragePresenter)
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

    /**
     * On the right-hand side, tracker is the constructor parameter, which wins over this property
     * inside its own initializer. The raw handler is therefore wrapped once with the claim origin,
     * and only the wrapper is used afterwards.
     */
    private val tracker = FlowOriginTracker(tracker, trackerOrigin)

    override val children = mutableListOf<ListItem>()

    /**
     * Passes this presenter as the action receiver, so the AssistanceActions methods below are the
     * ones the garage screens trigger.
     */
    override fun getFragment(): Fragment {
        return GarageNavigationFactory.createGarageNavigation(
            context,
            garage, actionType, this, appDatabase, statisticsRepository, fileUploadLocalRepository,
            melrovikApi,
            tracker
        )
    }

    init {
        // Runs during construction, so the injected fields are set before getFragment or any
        // action handler can be called.
        App.component().inject(this)
    }

    /**
     * The garage and claim id are not passed on; finishing a claim only tells the listener the
     * flow is done.
     */
    override fun openClaim(garage: Garage, claimId: String?, from: CalnoRiaBaseViewModel) {
        listener?.onClaimDone(this)
    }

    override fun openMap(location: GeoPoint, from: CalnoRiaBaseViewModel) {
        context.openGoogleMaps(location.latitude, location.longitude)
    }

    override fun dialPhone(phoneNumber: String, from: CalnoRiaBaseViewModel) {
        // This call resolves to the imported helper, not to this method, because its first
        // argument is a Context. When the helper returns false, a CallError case carrying the
        // number is shown on the router's navigation controller.
        if (!dialPhone(context, phoneNumber)) {
            AssistanceErrorHandler().showCase(
                context,
                AssistanceErrorHandler.AssistanceCase.CallError(phoneNumber),
                router.navigationController
            )
        }
    }

    /**
     * Unlike dismiss, this closes through the router without notifying the listener.
     */
    override fun requestHelp(from: CalnoRiaBaseViewModel) {
        router.dismiss()
    }

    override fun composeEmail(emailAddress: String, from: CalnoRiaBaseViewModel) {
        context.sendEmail(emailAddress)
    }

    override fun openUri(uri: String, from: CalnoRiaBaseViewModel) {
        context.launchUriString(uri)
    }

    /**
     * The calendar event is written with the presenter's own garage from the constructor, together
     * with the given address and time.
     */
    override fun bookAppointment(
        garage: Garage,
        address: Address2,
        appointment: LocalDateTime,
        from: CalnoRiaBaseViewModel
    ) {
        saveAppointment(appointment, address)
    }

    override fun dismiss() {
        listener?.onDismissed(this)
    }

    override fun start() {
    }

    /**
     * The parameter shadows the actionType property, so every actionType inside, including in the
     * anonymous navigation object, is the booked appointment with its date, garage and address.
     */
    override fun performAction(actionType: AppointmentAction.AppointmentBooked, from: CalnoRiaBaseViewModel) {
        val fragment = GarageAppointmentSummaryFragmentFactory.createFragment(
            tracker,
            object : GarageAppointmentNavigation {
                override fun onSaveInCalendar(viewModel: GarageAppointmentSummaryViewModel) {
                    saveAppointment(actionType.dateTime, actionType.address)
                }

                override fun onBack(viewModel: GarageAppointmentSummaryViewModel) {
                    // this@GaragePresenter is needed here because a bare this is the anonymous
                    // GarageAppointmentNavigation object.
                    listener?.onDismissed(this@GaragePresenter)
                }

                override fun onChat(viewModel: GarageAppointmentSummaryViewModel) {
                    // The presenter is passed as the parent flow of the chat, and the chat's end
                    // is handled by popping the router once.
                    ChatFlowLauncher.launch(context, this@GaragePresenter, router, object : ChatCoordinator.ChatListener {
                        override fun onChatFinished(from: ChatCoordinator) {
                            router.pop()
                        }
                    })
                }

                override fun onAdvisorAppointment(viewModel: GarageAppointmentSummaryViewModel) {
                    // Choosing an advisor appointment reports the flow as cancelled, not as done.
                    listener?.onCancelled(this@GaragePresenter)
                }

                override fun onClose(viewModel: GarageAppointmentSummaryViewModel) {
                    router.dismiss()
                }
            },
            actionType.dateTime, actionType.garage, actionType.address
        )
        router.push(fragment)
    }

    private fun saveAppointment(dateTime: LocalDateTime, address: Address2) {
        CalendarEvents.addAppointmentEvent(context, garage, address, dateTime)
    }
}
