/*
 * Drives navigation among appointment screens through a Router. getFragment picks the first screen
 * from origin: a detail fragment for an existing appointment id, or the lazily built shared root
 * screen. Screen callbacks do one of several things: push a detail, present an appointment in a
 * dialog, start a nested claim flow that is attached and later detached, reset the stack to the
 * root, or tell the optional listener that the whole flow is done. Dependency injection runs in
 * init, so the lateinit fields are filled before viewState or any factory call reads them.
 */
package appointment.flow

import analytics.EventHandler
import android.content.Context
import app.appointment.detail2.AppointmentDetailFragment
import app.appointment.di.AppointmentModule
import app.appointment.factory.AppointmentFactory
import app.appointment.list.AppointmentListContract
import app.appointment6.AppointmentNotifier
import app.appointments2.AppointmentNavigator
import app.appointments3.AppointmentViewData
import app.claim.flow.ClaimFlowPresenter
import app.database.AppDatabase
import app.dialog2.DialogController
import app.flow.callbacks.FlowListener
import app.fragment.nav.wrapFragment
import app.statistics.listener.StatisticsListener
import appointment.cancellation.viewmodel.AppointmentCancelContract
import appointment.detail.viewmodel.AppointmentDetailActions
import appointment2.AppointmentEntity as Appointment
import fr.melrovik.app.App
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics
import insurance7.InsuranceViewModelFactory
import coordinator.ContractFlow
import coordinator.ListItem
import navigation.FlowController
import navigation.Router
import app.network.client.AlohomoraClientHolder
import connectivity.ConnectivityLocalDataSource
import statistics2.StatisticsRepository
import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * Coordinates the navigation flow for appointment screens.
 * This class handles screen transitions and manages the nested flows started from them.
 */
class AppointmentFlowCoordinator(
    override var router: Router,
    private val origin: Origin = Origin.NewAppointment,
    private val tracker: EventHandler,
    private val listener: Listener? = null,
) : ContractFlow
        , StatisticsListener
        , AppointmentNavigator
        , ClaimFlowPresenter.ClaimListener
        , FlowListener {


    sealed class Origin {

        /**
         * Navigate directly to a specific appointment
         */
        class ExistingAppointment(val appointmentId: String) : Origin()
        /**
         * Start the flow on the default root screen
         */
        object NewAppointment : Origin()
    }


    // Fills the @Inject lateinit fields below. Reading context, appDatabase or the others before
    // this runs throws UninitializedPropertyAccessException.
    init {
        App.component().inject(this)
    }

    // Nothing is started here. The first screen comes from getFragment.
    override fun start() = Unit

    // This reads router on every access, so assigning a new router sends all later navigation
    // calls to it.
    val flowRouter: Router get() = router

    @Inject lateinit var appDatabase: AppDatabase

    @Inject lateinit var connectivityLocalDataSource: ConnectivityLocalDataSource

    @Inject lateinit var statisticsRepository: StatisticsRepository

    @Inject lateinit var melrovikApi: AlohomoraClientHolder

    @Inject lateinit var context: Context

    // Built on first access and then reused, so getFragment and showRoot always share this single
    // instance.
    private val viewState = lazy {
        // Passing navigation = this lets the root screen call back into this coordinator's
        // navigator and listener methods.
        InsuranceViewModelFactory().createViewModel(
            context = context,
            melrovikApi = melrovikApi,
            appDatabase = appDatabase,
            statisticsRepository = statisticsRepository,
            navigation = this,
            tracker = tracker
        )
    }

    private val screen get() = viewState.value

    override val children: MutableList<ListItem> = ArrayList()

    // Builds a new detail fragment on each call. Both the ExistingAppointment start and the
    // AppointmentViewData selection use it.
    private fun createAppointmentDetail(appointmentId: String) : AppointmentDetailFragment{
        return AppointmentModule().create(
            appointmentId = appointmentId,
            context = context,
            appDatabase = appDatabase,
            navigation = this,
            tracker = tracker
        )
    }

    // The when covers every subclass of the sealed Origin, so a new Origin subclass will not
    // compile until it is handled here.
    override fun getFragment(): Fragment =
        when (origin) {
            is Origin.ExistingAppointment -> createAppointmentDetail(origin.appointmentId)
            Origin.NewAppointment -> screen
        }

    /**
     * Starts a nested flow with the received statistics.
     */
    override fun onStatisticsReceived(
        statistics: Statistics,
        from: AppointmentListContract
    ) {
        // With listener = this, the claim flow reports back through onFinished and onClosed. Its
        // order is: attach, push, then start.
        val claimFlow = ClaimFlowPresenter(
            router = flowRouter,
            origin = ClaimFlowPresenter.Origin.EmptyOrigin,
            statistics  = statistics,
            tracker = tracker,
            listener = this
        ).also { attachCoordinator(it) }

        // The trailing lambda detaches the claim flow again, pairing the attach above.
        flowRouter.push(claimFlow) {
            detachCoordinator(claimFlow)
        }

        claimFlow.start()
    }

    // Finishing and closing the claim flow both reset the stack to the same root screen instance.
    override fun onFinished(from: ClaimFlowPresenter) = showRoot()

    override fun onClosed(from: ClaimFlowPresenter) = showRoot()


    override fun onAppointmentSelected(appointmentId: String) {
        // Shows the appointment modally. The fragment becomes the root of its own FlowController,
        // which is shown in a navigation-type DialogController presented over the current router
        // instead of pushed.
        val appointmentFragment = AppointmentFactory().create(
            appointmentId = appointmentId,
            context = context,
            appDatabase = appDatabase,
            melrovikApi = melrovikApi,
            navigation = this,
            tracker = tracker
        )

        val controller = FlowController().apply {
            setRoot(wrapFragment(appointmentFragment))
        }

        flowRouter.present(
            DialogController(context).apply {
                setDialogType(DialogController.DialogType.NavigationType(controller.navigationController))
            }
        )
    }

    override fun onAppointmentChanged(appointment: Appointment) {
        val notifier = AppointmentNotifier(context)
        val startDate = appointment.date
        // The end is the start plus the duration. For example, a 10:00 date with durationMinutes
        // 45 gives an end of 10:45.
        val endDate = appointment.date.plusMinutes(appointment.durationMinutes.toLong())
        notifier.showAppointmentDialog(
            date = startDate,
            end = endDate,
            reason = appointment.reason
        )
    }

    override fun onSourceChanged(from: AppointmentDetailActions) {
        // Dismisses whatever the router currently presents, such as the dialog from
        // onAppointmentSelected(String).
        flowRouter.dismiss(true)
    }


    // Unlike the String overload, this pushes the detail onto the current stack rather than
    // presenting it modally.
    override fun onAppointmentSelected(appointmentViewData: AppointmentViewData) {
        val screen = createAppointmentDetail(
            appointmentId = appointmentViewData.id
        )
        flowRouter.push(wrapFragment(screen))
    }

    override fun onBack(from: AppointmentCancelContract) {
        flowRouter.pop(true)
    }

    // An existing-appointment flow ends by notifying the listener, and nothing happens if the
    // listener is null. A new-appointment flow returns to the root.
    override fun onNext(from: AppointmentCancelContract) {
        when (origin) {
            is Origin.ExistingAppointment -> {
                listener?.onFlowFinished(this)
            }

            Origin.NewAppointment -> {
                showRoot()
            }
        }
    }

    override fun onClose(from: AppointmentListContract) {
        listener?.onFlowFinished(this)
    }

    private fun showRoot() {
        // Replaces the whole stack with a fresh wrapper around the same shared root screen.
        flowRouter.setRoot(wrapFragment(screen))
    }

    // Notified when the coordinator's whole flow is done, so the owner can tear it down.
    interface Listener {
        fun onFlowFinished(from: AppointmentFlowCoordinator)
    }
}
