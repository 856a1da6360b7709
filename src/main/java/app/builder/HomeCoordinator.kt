/*
 * Builds and drives the contact tab's navigation. The init block injects dependencies and tags the
 * router's navigation controller with the Contact tab. start() then sets the contacts overview
 * fragment as root and routes any pending deeplink. Overview callbacks either open a child flow,
 * open the chat launcher, open a URL or notify the tab bar listener. Child flows created here
 * follow one order: attach to children, present with a callback that detaches, then start.
 * handleDeeplink's result decides whether handlePendingDeeplink consumes the holder's deeplink.
 */
package app.builder

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.analytics.GlobalTracker
import app.appointment.navigation.AppointmentNavigator
import app.appointment.repository.AppointmentRepositoryImpl
import app.chat.ChatFlowLauncher
import contacts.overview.ContactsOverviewBaseViewModel
import app.contacts.overview.ContactsOverviewFragment
import app.database.AppDatabase
import app.fragment.nav.wrapFragment
import app.helpers.openUrl
import app.info.ui.Callback
import app.logging.Logger
import app.repository.UserRepository
import app.tabs.MainTab
import appointment.flow.AppointmentFlowCoordinator
import app.claim.flow.ClaimFlowPresenter
import coordinator.ContractFlow
import coordinator.ListItem
import app.deeplink.Deeplink
import app.deeplink.DeeplinkHolder
import app.deeplink.Page
import app.deeplink.Page2
import fr.melrovik.app.App
import navigation.Router
import navigation3.TabItem
import statistics2.StatisticsRepository
import ui.statistics.StatisticsModule
import javax.inject.Inject

/**
 * Also acts as the claim flow's listener, passed as listener = this in openDirections.
 */
class HomeCoordinator(override val router: Router, private val deeplinkHolder: DeeplinkHolder?, private val tabsNavigationBarListener: Callback?) : ContractFlow, AppointmentNavigator, ClaimFlowPresenter.ClaimListener {

    override val children: MutableList<ListItem> = ArrayList()

    init {
        // Fills the @Inject fields below; the lazy overview fragment reads them, so it must not be
        // accessed before this runs.
        App.component().inject(this)
        router.navigationController.tabType = TabItem.CustomTabItem(MainTab.Contact)
    }

    /**
     * requireActivity throws if the router's fragment is not attached to an activity.
     */
    val fragmentActivity: FragmentActivity
        get() = this.router.fragment.requireActivity()

    /**
     * Created on first access in start(), from the injected repositories, the tracker and this
     * coordinator.
     */
    private val appointmentCoordinator: ContactsOverviewFragment by lazy {
        StatisticsModule.createStatisticsPresenter(context, statisticsRepository, profileRepository, appointmentRepository, this, tracker)
    }

    @Inject lateinit var tracker: GlobalTracker

    @Inject lateinit var context: Context

    @Inject lateinit var profileRepository: UserRepository

    @Inject lateinit var appointmentRepository: AppointmentRepositoryImpl

    @Inject lateinit var statisticsRepository: StatisticsRepository

    @Inject lateinit var pushNotifier: AppDatabase


    override fun openAppointment(appointmentId: String, from: ContactsOverviewBaseViewModel) {
        val coordinator = AppointmentFlowCoordinator(this.router, AppointmentFlowCoordinator.Origin.ExistingAppointment(appointmentId), tracker, object : AppointmentFlowCoordinator.Listener {
            override fun onFlowFinished(from: AppointmentFlowCoordinator) {
                // Finishing the flow pops back to the root set in start().
                router.popToRoot(false)
            }
        })
        // Registered before presenting; the present callback then removes it through
        // detachCoordinator.
        this.attachCoordinator(coordinator)
        this.router.present(coordinator) {
            this.detachCoordinator(coordinator)
        }
        coordinator.start()
    }

    override fun openDirections(from: ContactsOverviewBaseViewModel) {
        // When no statistics are available, no claim flow is opened.
        val statistics = this.statisticsRepository.get() ?: return
        val coordinator = ClaimFlowPresenter(this.router, ClaimFlowPresenter.Origin.EmptyOrigin, statistics, tracker, listener = this)
        this.attachCoordinator(coordinator)
        this.router.present(coordinator) {
            this.detachCoordinator(coordinator)
        }
        coordinator.start()
    }

    /**
     * Closing and finishing the claim flow both just dismiss what the router presented.
     */
    override fun onClosed(from: ClaimFlowPresenter) {
        this.router.dismiss()
    }

    override fun onFinished(from: ClaimFlowPresenter) {
        this.router.dismiss()
    }

    override fun openReschedule(from: ContactsOverviewBaseViewModel) {
        context.openUrl("https://faq.app.example")
    }

    override fun openHelp(from: ContactsOverviewBaseViewModel) {
        goHome()
    }

    override fun openDetails(from: ContactsOverviewBaseViewModel) {
        // Does nothing when no listener was given.
        tabsNavigationBarListener?.onAction()
    }

    override fun openContact(from: ContactsOverviewBaseViewModel) {
        openCoordinator()
    }

    override fun start() {
        this.router.setRoot(this.appointmentCoordinator.wrapFragment())
        // The result of handleDeeplink is ignored here, so the deeplink stays in the holder; only
        // handlePendingDeeplink consumes.
        deeplinkHolder?.deeplink?.let {
            handleDeeplink(it)
        }
    }

    // Returns whether the pending deeplink may be consumed
    private fun handleDeeplink(deeplink: Deeplink): Boolean {
        var didConsume = true
        when (deeplink) {
            is Deeplink.Contact -> {
                when(deeplink.page) {
                    Page.AppointmentsPage -> openCoordinator()
                    Page.ChatPage -> goHome()
                    null -> Unit
                }
                // Contact deeplinks are reported unconsumed even after opening a page, so the
                // holder keeps them.
                didConsume = false
            }
            is Deeplink.Chat -> goHome()
            is Deeplink.Services -> {
                // Only Page2.Appointments is handled; any other page is logged and left
                // unconsumed.
                when (deeplink.page) {
                    Page2.Appointments -> openCoordinator()
                    else -> {
                        didConsume = false
                        Logger.logWarning(TAG, "no page to launch")
                    }
                }
            }
            else -> {
                didConsume = false
                Logger.logWarning(TAG, "no page to launch")
            }
        }
        return didConsume
    }

    private fun openCoordinator() {
        val coordinator = AppointmentFlowCoordinator(this.router, tracker = this.tracker, listener = object : AppointmentFlowCoordinator.Listener {
            override fun onFlowFinished(from: AppointmentFlowCoordinator) {
                router.popToRoot(false)
            }
        })

        attachCoordinator(coordinator)
        this.router.present(coordinator) {
            this.detachCoordinator(coordinator)
        }

        coordinator.start()
    }

    private fun goHome() {
        ChatFlowLauncher.launchFromRouter(this, this.router)
    }

    /**
     * Example: a Services deeplink with Page2.Appointments opens the appointment flow and returns
     * true, so it is consumed; a Contact deeplink returns false and stays in the holder.
     */
    fun handlePendingDeeplink(deeplinkHolder: DeeplinkHolder?) {
        deeplinkHolder?.deeplink?.let {
            // Pops to the root first so the routed flow is presented from the root.
            this.router.popToRoot(false)
            if (handleDeeplink(it)) {
                deeplinkHolder.consume()
            }
        }
    }

    companion object {

        /**
         * Log tag for the warnings written by handleDeeplink.
         */
        private val TAG = HomeCoordinator::class.java.simpleName
    }
}
