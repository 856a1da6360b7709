/*
 * Coordinates contracting a quote. On construction it takes its dependencies from the app
 * component, then builds the appointment screen from the quote on first use. In standalone mode
 * start sets that screen as the router root. When a date is selected, it is wrapped in a workflow
 * state and dispatched, which tracks the declaration and pushes the payment choice screen. Cancel
 * and navigate callbacks are passed to the optional listener. Confirmation adds an all-day
 * calendar event.
 */
package app.declaration3

import analytics.EventHandler
import android.content.Context
import androidx.fragment.app.Fragment
import app.quavelix.QuavelixDatePresenter
import app.quavelix.appointment.QuavelixLawAppointmentFragment
import app.di4.ErrorDialogs
import coordinator.ContractFlow
import coordinator.ListItem
import coordinator.NavigationMode
import app.fragment.nav.wrapFragment
import app.paymentchoice.PaymentChoiceFactory
import app.promocode.confirmation.ConfirmationContext
import app.repository.UserRepository
import navigation.Router
import app.subscription.datepicker.DateSelectionCallback
import app.text2.localDateTimeToEpochMillis
import calendar.CalendarEvents
import quavelix.date.viewmodel.QuavelixDateViewModel
import confirmation.ConfirmationCallbacks
import fr.melrovik.app.App
import java.time.LocalDate
import javax.inject.Inject
import quote.ui.InsuranceConfirmationFactory
import quotes.SubscriptionQuote

/**
 * Handles flow related to Quote contracting.
 */
class DeclarationFlow(
        /**
         * Flow's router.
         */
        override val router: Router,
        /**
         * Quote used during the entire flow
         */
        private val quote: SubscriptionQuote,
        /**
         * Manages if the flow navigates, or if it handles it.
         */
        private val navigation: NavigationMode,
        /**
         * Callback in case of cancellation or completion.
         */
        private val listener: Listener?,
        /**
         * Event tracker.
         */
        private val tracker: EventHandler
) : ContractFlow, DateSelectionCallback, ConfirmationCallbacks {


    @Inject
    lateinit var context: Context

    @Inject
    lateinit var appDialog: ErrorDialogs

    @Inject
    lateinit var profileRepository: UserRepository

    /**
     * Injection must finish before any lateinit field is read; the screen factory reads appDialog,
     * so the screen can only be built after this runs.
     */
    init {
        App.component().inject(this)
    }

    /**
     * The screen is built once, on first access. getFragment and start then share the same
     * instance instead of each creating its own.
     */
    private val view = lazy {
        createWorkflow(this)
    }

    override val children: MutableList<ListItem> = mutableListOf()

    private val workflowView: QuavelixLawAppointmentFragment
        get() = view.value

    private fun createWorkflow(flow: DeclarationFlow): QuavelixLawAppointmentFragment =
            InsuranceConfirmationFactory.createScreen(flow, flow.quote, flow.tracker, flow.appDialog)

    /**
     * Each WorkflowState subtype maps to one screen transition; Confirmation is currently the only
     * one.
     */
    private fun dispatch(internalWorkflow: WorkflowState) {
        when (internalWorkflow) {
            is WorkflowState.Confirmation -> showConfirmation(internalWorkflow.quavelixDate)
        }
    }

    /**
     * The user from the repository may be null, in which case the tracker sends an empty first
     * name. Tracking runs before the payment screen is pushed.
     */
    private fun showConfirmation(quavelixDate: LocalDate) {
        DeclarationTracker(profileRepository.getUser(), quote, tracker).trackDeclaration(quavelixDate)
        val screen = PaymentChoiceFactory.buildScreen(this@DeclarationFlow, quote, quavelixDate, context, tracker)
        router.push(wrapFragment(screen))
    }

    /**
     * In standalone mode the router's own fragment hosts the flow. With navigation, the caller
     * embeds the appointment screen directly.
     */
    override fun getFragment(): Fragment {
        return when (navigation) {
            NavigationMode.standalone -> router.fragment
            NavigationMode.withNavigation -> workflowView
        }
    }

    /**
     * Only standalone mode installs the screen as router root; otherwise the host is expected to
     * show the fragment returned by getFragment.
     */
    override fun start() {
        if (navigation == NavigationMode.standalone) {
            router.setRoot(wrapFragment(workflowView))
        }
    }

    override fun onCancelled(from: QuavelixDateViewModel) {
        listener?.onCompleted(this)
    }

    override fun onDateSelected(quavelixDate: LocalDate, from: QuavelixDateViewModel) {
        dispatch(WorkflowState.Confirmation(quavelixDate))
    }

    override fun onNavigate(from: QuavelixDatePresenter) {
        listener?.onCanceled(this)
    }

    override fun onConfirm(confirmationContext: ConfirmationContext) {
        // The confirmation date is converted to epoch milliseconds as the event start, and the
        // event is marked all-day.
        CalendarEvents.addCalendarEvent(context, confirmationContext.title, confirmationContext.description, startTimestampMs = confirmationContext.date.localDateTimeToEpochMillis(), allDay = true)
    }

    interface Listener {
        fun onCompleted(from: DeclarationFlow)
        fun onCanceled(from: DeclarationFlow)
    }

    private sealed class WorkflowState {
        data class Confirmation(val quavelixDate: LocalDate) : WorkflowState()
    }
}
