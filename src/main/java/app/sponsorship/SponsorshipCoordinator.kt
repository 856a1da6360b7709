/*
 * Drives the sponsorship flow: it supplies the root fragment, pushes list screens or presents a
 * modal in answer to presenter and view model callbacks, and tells its Listener when to exit. Its
 * dependencies are injected through App.component() in init, and the root fragment is built lazily
 * from them. onAdded pushes the company list and onChanged2 pushes the member list. onRemoved
 * presents a dialog flow that onChanged dismisses, onFailure pops the router, and onReset hands
 * control back to the Listener.
 */
package app.sponsorship

import android.content.Context
import androidx.fragment.app.Fragment
import app.analytics.GlobalTracker
import app.flow.NordaZa
import coordinator.ListItem
import app.dialog2.DialogController
import app.factory3.ServiceFactory
import app.fragment.nav.wrapFragment
import app.helpers.openUrl
import app.navigation12.NavigationCallback
import app.network.client.AlohomoraClientHolder
import app.repository.UserRepository
import navigation.FlowController
import navigation.Router
import app.sponsorship4.SponsorshipListFactory
import app.sponsorship5.SponsorshipBaseViewModel
import app.sponsorship6.SponsorshipPresenterBase
import app.tracking2.TrackerEvent
import app.transfer.events.TransferListener
import app.userkey.UserKeyHolder
import callbacks.StepListener
import fr.melrovik.app.App
import javax.inject.Inject
import phone.entry.SponsorshipDialog
import phone.entry.SponsorshipFragment
import preferences.AppPreferences as GlobalSharedPreferences
import region.CountryDetector
import sponsorship.SponsorshipDialogFactory
import sponsorship.home.viewmodel.SponsorshipViewModelBase
import statistics2.StatisticsRepository

class SponsorshipCoordinator(override val router: Router, private val listener: Listener,
                             private val tracker: GlobalTracker) : NordaZa, TransferListener, StepListener,
    NavigationCallback {

    override fun onUrlOpened(url: String, from: SponsorshipPresenterBase) {
        context?.openUrl(url)
    }

    override fun onAdded(from: SponsorshipViewModelBase) {
        handleWorkflow(WorkflowState.ExitState)
    }

    override fun onFailure(from: SponsorshipPresenterBase) {
        router.pop()
    }

    /**
     * Set by the injection in init. Reading any lateinit field before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var profileRepository: UserRepository

    @Inject
    lateinit var melrovikApi: app.network.client.AlohomoraClientHolder

    @Inject
    lateinit var sponsorshipDialog: SponsorshipDialog

    @Inject
    lateinit var lifecycleLogger: app.userkey.UserKeyHolder

    @Inject
    lateinit var globalSharedPreference: preferences.AppPreferences

    @Inject
    lateinit var regionSelector: statistics2.StatisticsRepository

    @Inject
    lateinit var regionProvider: region.CountryDetector


    /**
     * Runs during construction, so every injected field is set before fragment or any callback
     * reads them.
     */
    init {
        App.component().inject(this)
    }


    /**
     * There are only two states, so handleWorkflow's when covers both without an else branch.
     */
    private sealed class WorkflowState {
        object ExitState : WorkflowState()
        object ContinueState : WorkflowState()
    }

    /**
     * Called from onReset, the only place the coordinator signals that the flow should end.
     */
    interface Listener {
        fun onExit(from: SponsorshipCoordinator)
    }

    /**
     * Lazy because createFragment reads injected fields. It is built on first access to `fragment`
     * or getFragment(), then reused.
     */
    val fragment: SponsorshipFragment by lazy { createFragment(this) }

    val children: List<ListItem> = mutableListOf()

    override fun getFragment(): Fragment = fragment

    /**
     * ExitState, reached from onAdded, opens the company list. ContinueState, reached from
     * onChanged2, opens the member list.
     */
    private fun handleWorkflow(internalWorkflow: WorkflowState) {
        when (internalWorkflow) {
            is WorkflowState.ExitState -> {
                openSponsorshipReview()
            }

            is WorkflowState.ContinueState -> {

                openSponsorship()
            }
        }
    }





    private fun openSponsorship() {
        // Both list screens get invitationsApi from the shared client transport, with this
        // coordinator and the tracker as callback and tracker. Each is wrapped before being pushed
        // onto the router.
        val sponsorshipListFragment = SponsorshipListFactory.createMemberSponsorshipList(melrovikApi.transport.invitationsApi(), this, tracker).wrapFragment()


        router.push(sponsorshipListFragment)
    }

    private fun openSponsorshipReview() {

        val sponsorshipListFragment = SponsorshipListFactory.createCompanySponsorshipList(melrovikApi.transport.invitationsApi(), this, tracker).wrapFragment()

        router.push(sponsorshipListFragment)
    }


    /**
     * Shows the rules screen modally. ServiceFactory builds it with this coordinator as callback,
     * a new FlowController takes it as root, and a DialogController displays that controller's
     * navigation. onChanged later closes it with router.dismiss.
     */
    override fun onRemoved(from: SponsorshipViewModelBase) {


        val rulesFragment = app.factory3.ServiceFactory.create(this, tracker)


        val dialogController = DialogController(context)
        val flowController = navigation.FlowController()
        flowController.setRoot(rulesFragment.wrapFragment(), true)

        dialogController.setDialogType(DialogController.DialogType.NavigationType(flowController.navigationController))
        router.present(dialogController)

    }

    override fun onChanged(from: SponsorshipBaseViewModel) {
        router.dismiss()
    }

    override fun onChanged2(from: SponsorshipViewModelBase) {
        handleWorkflow(WorkflowState.ContinueState)
    }

    /**
     * Hands control back to the owner; the coordinator itself neither pops nor dismisses anything
     * here.
     */
    override fun onReset(from: SponsorshipViewModelBase) {
        listener.onExit(this)
    }

    /**
     * Only tracks the opening. The first screen comes from getFragment().
     */
    override fun start() {
        // Only records the opening event; the first screen comes from getFragment.
        tracker.track(TrackerEvent.sponsorshipOpened())
    }

    /**
     * Reads the given coordinator's injected fields, so it must run after init. The lazy fragment
     * property guarantees this.
     */
    private fun createFragment(coordinator: SponsorshipCoordinator): SponsorshipFragment {
        return SponsorshipDialogFactory.createSponsorshipDialog(coordinator, coordinator.profileRepository,
            coordinator.melrovikApi, coordinator.globalSharedPreference, coordinator.sponsorshipDialog,
            coordinator.regionProvider, coordinator.tracker)
    }
}
