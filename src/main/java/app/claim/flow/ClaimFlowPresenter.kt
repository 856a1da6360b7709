/*
 * Runs a booking flow inside a router: a lazily built booking fragment is shown or handed out
 * depending on the navigation mode and whether a container was given. Step events from that
 * fragment push a confirmation screen or pop the router, and confirmation events are passed on to
 * the optional listener. The injected fields are filled when the object is constructed, and the
 * bridge fragment is only built the first time it is read.
 */
package app.claim.flow

import app.repository.UserRepository
import app.dialog2.DialogController
import navigation.Router
import analytics.EventHandler
import android.content.Context
import androidx.fragment.app.Fragment
import app.appointment6.AppointmentNotifier
import app.assistance.dialog.AssistanceDialogPresenter
import app.booking.confirmation.BAConfirmationFragmentFactory
import app.claim.remote.ClaimRemoteDataSource
import app.claims.data.ClaimRepository
import app.contract.factory3.ContractDialogFactory
import app.contract.usecase.ContractsUseCase
import app.network.client.AlohomoraClientHolder
import region.CountryDetector
import appointment3.BookAppointmentDeclaration
import bookAppointment.BookAppointmentFragment
import claim.model.DamageCause
import fr.melrovik.app.App
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics
import app.flow.NordaZa
import coordinator.ListItem
import coordinator.NavigationMode
import local2.ContractLocalDataSource
import java.time.LocalDateTime
import phoneconfirmation.PhoneConfirmationContract
import app.booking2.BookingFlowListener
import app.booking2.BookAppointmentBaseViewModel
import app.appointment.calendar.AppointmentCallbacks
import app.fragment.nav.FragmentWrappers
import javax.inject.Inject

/**
 * Implements three callback interfaces so that it can pass itself as the listener to the booking
 * fragment and as the navigation for the confirmation fragment.
 */
class ClaimFlowPresenter(
    /**
     * The router hosting the flow
     */
    override val router: Router,

    /**
     * Where the flow was started from
     */
    private val origin: Origin,

    /**
     * An app statistics instance
     */
    private val statistics: Statistics,

    /**
     * Tracker of this flow
     */
    private val tracker: EventHandler,

    /**
     * The mode in which this flow will operate
     */
    private val navigation: NavigationMode = NavigationMode.withNavigation,

    /**
     * An optional container for this flow
     */
    private val container: DialogController? = null,

    /**
     * A flow listener for this implementation
     */
    private val listener: ClaimFlowPresenter.ClaimListener? = null
) : NordaZa, BookingFlowListener, AppointmentCallbacks {

    /**
     * Every lateinit field below is filled by the injection in init. Reading one before that
     * throws, so nothing in a property initializer may use them.
     */
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var dialog: AssistanceDialogPresenter

    @Inject
    lateinit var profileRepository: UserRepository

    @Inject
    lateinit var contractsUseCase: ContractsUseCase

    @Inject
    lateinit var contractLocalDataSource: ContractLocalDataSource

    @Inject
    lateinit var claimLocalDataSource: ClaimRepository

    @Inject
    lateinit var claimRemoteDataSource: ClaimRemoteDataSource

    @Inject
    lateinit var melrovikApi: AlohomoraClientHolder

    @Inject
    lateinit var regionProvider: CountryDetector

    /**
     * Runs during construction, before any lazily built fragment can use the injected
     * dependencies.
     */
    init {
        /* Instance relevant injections */
        App.component().inject(this)
    }

    /**
     * Lazily creates the booking fragment
     */
    private val bridgeLazy by lazy { createBridge() }

    /**
     * The booking fragment of this flow
     */
    private val bridge: BookAppointmentFragment get() = bridgeLazy

    /**
     * Public, mutable and empty at construction. Nothing in this class adds to it or reads it.
     */
    val pendingEvents: MutableList<ListItem> = ArrayList()

    /**
     * Runs once, on the first read of bridge. The fragment it returns is then reused by both start
     * and getFragment.
     */
    private fun createBridge() : BookAppointmentFragment {
        // Shows a back control only when there is no container. For example, a flow built without
        // a container gets showBack = true.
        val navMode = BookAppointmentFragment.NavigationOptions(showBack = container == null)
        // Passes this presenter as the listener, so the resulting fragment reports its steps back
        // through onStepDeclared, onNoPreviousStep and onFinished.
        return ContractDialogFactory.createDialog(
            dialog = dialog,
            origin = origin,
            listener = this,
            tracker = tracker,
            context = context,
            contractsUseCase = contractsUseCase,
            contractLocalDataSource = contractLocalDataSource,
            claimLocalDataSource = claimLocalDataSource,
            claimRemoteDataSource = claimRemoteDataSource,
            statistics = statistics,
            navigationOptions = navMode
        )
    }

    /**
     * Our origin to recover the claim from
     */
    sealed class Origin {

        /**
         * Origin from an existing claim
         */
        data class ClaimOrigin(
            val claimId: String? = null,
            val contractIdentifier: String,
            val contractReference: String) : Origin()

        /**
         * Origin from a claim declaration
         */
        data class MitaTraOrigin(
            val claimId: String,
            val nature: DamageCause,
            val contractIdentifier: String,
            val contractReference: String) : Origin()

        /**
         * Origin from a subscription
         */
        data class SubscriptionOrigin(
            val contractIdentifier: String?,
            val contractReference: String?,
        ): Origin()

        /**
         * Like SubscriptionOrigin, both contract values may be null.
         */
        data class AmendmentOrigin(
            val contractIdentifier: String?,
            val contractReference: String?,
        ): Origin()

        /**
         * Default empty origin
         */
        object EmptyOrigin : Origin()
    }

    /**
     * A listener for all events happening during a flow
     */
    interface ClaimListener {

        /**
         * Closed from this Flow
         */
        fun onClosed(from: ClaimFlowPresenter)

        /**
         * Called when the flow has finished
         */
        fun onFinished(from: ClaimFlowPresenter)
    }

    /**
     * Shows the confirmation screen for the given declaration
     */
    private fun navigateToDeclaration(declaration: BookAppointmentDeclaration) {
        // Detects the region each time a declaration is shown, and takes the API from the client
        // holder's current transport at that moment.
        val fragment = BAConfirmationFragmentFactory.createBAConfirmationFragment(
            tracker = tracker,
            navigation = this,
            declaration = declaration,
            profileRepository = profileRepository,
            authentifiedCustomersApi = melrovikApi.transport.authentifiedCustomersApi(),
            region = regionProvider.detectCountry()
        )
        // The router takes wrapped fragments, so the confirmation screen is wrapped before it is
        // pushed on top of the current one.
        val wrapper = FragmentWrappers.wrapFragment(fragment)
        router.navigateTo(wrapper)
    }

    /**
     * In standalone mode the router's own fragment is returned. With navigation and a container,
     * an empty placeholder Fragment is returned because start puts the bridge into the router.
     * Without a container, the bridge itself is returned so the caller can host it.
     */
    override fun getFragment(): Fragment {
        return when (navigation) {
            NavigationMode.standalone -> router.fragment
            NavigationMode.withNavigation -> if (container != null) Fragment() else bridge
        }
    }

    /**
     * A finish from the booking view model is reported to the listener as onClosed, not
     * onFinished.
     */
    override fun onFinished(from: BookAppointmentBaseViewModel) {
        listener?.onClosed(this)
    }

    /**
     * Leaves the first booking step by popping the router.
     */
    override fun onNoPreviousStep(from: BookAppointmentBaseViewModel) {
        router.pop()
    }

    override fun onStepDeclared(from: BookAppointmentBaseViewModel, declaration: BookAppointmentDeclaration) {
        navigateToDeclaration(declaration)
    }

    /**
     * Only the times and the optional reason reach the notifier dialog. The calling contract is
     * not used.
     */
    override fun cancelAppointment(start: LocalDateTime, end: LocalDateTime, reason: String?, from: PhoneConfirmationContract) {
        AppointmentNotifier(context).showAppointmentDialog(start, end, reason)
    }

    /**
     * Adding to the calendar is the point at which the listener hears onFinished.
     */
    override fun addToCalendar(from: PhoneConfirmationContract) {
        listener?.onFinished(this)
    }

    /**
     * Standalone pushes the bridge onto the router. With navigation and a container, the router's
     * content is replaced by the bridge. With navigation and no container, nothing is navigated,
     * because the bridge is reached through getFragment.
     */
    override fun start() {
        when (navigation) {
            NavigationMode.standalone ->
                router.navigateTo(FragmentWrappers.wrapFragment(bridge))
            NavigationMode.withNavigation ->
                if (container != null) router.replaceWith(FragmentWrappers.wrapFragment(bridge))
        }
    }
}
