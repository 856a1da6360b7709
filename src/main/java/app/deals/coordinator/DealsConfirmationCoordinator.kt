/*
 * Runs a multi-step flow that opens on a retention screen and can lead to deletion, denial and
 * deletion confirmation screens. The coordinator passes itself as the navigation for each screen,
 * so every screen callback lands here. Forward steps push a wrapped fragment on the host router,
 * some back steps pop one, and exits report to the listener through one of four callbacks. The
 * root screen is pushed by start in standalone mode and is otherwise taken from getFragment.
 */
package app.deals.coordinator

import androidx.fragment.app.Fragment
import app.deletion.DeletionConfirmationFragment
import app.deletion.DeletionConfirmationNavigation
import app.deletion.retention.RetentionFragment
import app.deletion.retention.RetentionNavigation
import app.deletion2.DeletionFragment
import app.deletion2.DeletionNavigation
import app.fragment.nav.wrapFragment
import app.network.client.AlohomoraClientHolder
import app.profile.deletion.DeletionRepositoryImpl
import app.repository.UserRepository
import analytics.EventHandler
import deletion.DeletionViewModel
import app.flow.NordaZa
import coordinator.ListItem
import coordinator.NavigationMode
import fr.melrovik.app.App
import navigation.Router
import ui.deletion.denied.DeniedFragment
import ui.deletion.denied.DeniedNavigation
import javax.inject.Inject

class DealsConfirmationCoordinator(
    private var coordinatorHost: Router,
    private val navigationType: NavigationMode = NavigationMode.withNavigation,
    private val coordinatorListener: Listener?,
    private val eventHandler: EventHandler,
) : NordaZa,
    RetentionNavigation,
    DeletionNavigation,
    DeniedNavigation,
    DeletionConfirmationNavigation {

    /**
     * Exit signals for the optional listener; which one fires depends on the screen and action,
     * e.g. onContinue from retention reports aborted while onClose reports closed.
     */
    interface Listener {
        fun onFlowCompleted(from: DealsConfirmationCoordinator)
        fun onFlowAborted(from: DealsConfirmationCoordinator)
        fun onFlowClosed(from: DealsConfirmationCoordinator)
        fun onFlowDismissed(from: DealsConfirmationCoordinator)
    }

    /**
     * Sets the lateinit fields below. createFragment reads melrovikApi, so injection must happen
     * before any fragment is built.
     */
    init {
        App.component().inject(this)
    }

    /**
     * Returned unchanged by children(), so callers can modify this list directly.
     */
    private val fragmentList: MutableList<ListItem> = mutableListOf()

    override fun finish() {
        coordinatorListener?.onFlowDismissed(this)
    }

    fun children(): MutableList<ListItem> {
        return fragmentList
    }

    override val router: Router
        get() = coordinatorHost

    @Inject lateinit var melrovikApi: AlohomoraClientHolder
    @Inject lateinit var component: UserRepository

    /**
     * Builds a new repository and DeletionViewModel on every call, passing the coordinator as both
     * navigation arguments of the view model and as the fragment's navigation.
     */
    private fun createFragment(): RetentionFragment {
        val api = DeletionRepositoryImpl(
            melrovikApi.httpClient,
            melrovikApi.transport.authentifiedCustomersApi()
        )
        return RetentionFragment.newInstance(this, DeletionViewModel(api, this, this), eventHandler)
    }

    /**
     * Passes the same view model instance from the retention screen on to the deletion screen
     * instead of creating a new one.
     */
    override fun onStepStarted(from: RetentionFragment, viewModel: DeletionViewModel) {
        val deletionFragment =  DeletionFragment.create(this, viewModel, eventHandler).let {
            wrapFragment(it)
        }
        coordinatorHost.push(deletionFragment)
    }

    override fun onSkip(from: RetentionFragment) {
        val deniedFragment = DeniedFragment.newInstance(this, eventHandler).let {
            wrapFragment(it)
        }
        coordinatorHost.push(deniedFragment)
    }

    override fun onClose(from: RetentionFragment) {
        coordinatorListener?.onFlowClosed(this)
    }

    override fun onContinue(from: RetentionFragment) {
        coordinatorListener?.onFlowAborted(this)
    }

    override fun navigateBack(from: DeletionFragment) {
        coordinatorListener?.onFlowClosed(this)
    }


    /**
     * Success moves forward to the confirmation screen by pushing it, while navigateToHome pops
     * one screen off the host instead.
     */
    override fun navigateToSuccess(from: DeletionFragment) {
        val deletionConfirmationFragment =
            DeletionConfirmationFragment.create(this, eventHandler).let {
                wrapFragment(it)
            }
        coordinatorHost.push(deletionConfirmationFragment)
    }


    override fun navigateToHome(from: DeletionFragment) {
        coordinatorHost.pop()
    }

    /**
     * From the denied screen, help counts as completion, while the next step only reports a close.
     */
    override fun navigateToHelp(from: DeniedFragment) {
        coordinatorListener?.onFlowCompleted(this)
    }

    override fun navigateToNextStep(from: DeniedFragment) {
        coordinatorListener?.onFlowClosed(this)
    }

    override fun navigateToBack(from: DeniedFragment) {
        coordinatorHost.pop()
    }

    /**
     * In standalone mode the coordinator pushes its own root. Otherwise the host takes it from
     * getFragment().
     */
    override fun start() {
        when (navigationType) {
            NavigationMode.standalone -> router.push(createFragment())
            NavigationMode.withNavigation -> {
                // The root fragment is handed out through getFragment()
            }
        }
    }

    /**
     * Standalone mode returns the router's own fragment; withNavigation builds a new root on every
     * call, so repeated calls yield separate fragments with separate view models.
     */
    override fun getFragment(): Fragment {
        return when (navigationType) {
            NavigationMode.standalone -> router.fragment
            NavigationMode.withNavigation -> {
                createFragment()
            }
        }
    }
}
