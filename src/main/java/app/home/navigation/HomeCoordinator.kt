/*
 * Runs the home flow. start creates a MainTabsCoordinator, registers it as a child, starts it and
 * pushes it on the router. Settings open as a fresh PreferencesCoordinator inside a dialog and are
 * detached when that dialog is dismissed. Deeplinks that arrive later are filtered and forwarded
 * to the tabs child, found in childCoordinators. The preferences callbacks hide or restore
 * navigation, launch chat over the router, or report finish and dismissal to the listener.
 */
package app.home.navigation

import app.analytics.GlobalTracker
import android.content.Context
import androidx.fragment.app.Fragment
import app.chat.ChatCoordinator
import app.chat.ChatFlowLauncher
import coordinator.ContractFlow
import coordinator.ListItem
import app.deeplink.Deeplink
import app.deeplink.DeeplinkHolder
import app.dialog2.DialogController
import fr.melrovik.app.App
import app.info.ui.Callback
import navigation.FlowController
import navigation.Router
import app.preferences2.PreferencesCoordinator
import app.settings3.UserPreferences
import app.tabs.MainTabsCoordinator
import app.userkey.UserKeyHolder
import javax.inject.Inject

class HomeCoordinator(
    private val context: Context,
    override var router: Router,
    private val deeplinkHolder: DeeplinkHolder?,
    private val navigationListener: FlowController.NavigationListener?,
    private val listener: HomeCoordinatorListener?
) : ContractFlow, PreferencesCoordinator.Listener, Callback {

    /**
     * These lateinit fields are filled by the inject call in init, so they are set before any
     * method of a built instance runs.
     */
    @Inject
    lateinit var userKeyHolder: UserKeyHolder
    @Inject
    lateinit var globalTracker: GlobalTracker
    @Inject
    lateinit var appPreferencesLocalDataSource: UserPreferences

    /**
     * children returns this same list, not a copy, so changes made through children change this
     * list too.
     */
    private val childCoordinators = mutableListOf<ListItem>()

    private enum class HomeDestination {
        Tabs,
        Settings
    }

    init {
        App.component().inject(this)
    }

    override val children: MutableList<ListItem> get() {
        return childCoordinators
    }

    override fun getFragment(): Fragment {
        return router.fragment
    }

    private fun openDestination(destination: HomeDestination) {
        when (destination) {
            HomeDestination.Tabs -> openDeeplink(deeplinkHolder)
            HomeDestination.Settings -> openSettings()
        }
    }

    override fun start() {
        openDestination(HomeDestination.Tabs)
        // The flag is set only after the tabs coordinator has been started and pushed.
        appPreferencesLocalDataSource.setHasBeenBradaRoAlreadyAccessed(true)
    }

    /**
     * Each call builds a new dialog and coordinator. The coordinator is attached and started
     * before the dialog is shown, and stays a child until the dismiss callback detaches it.
     */
    private fun openSettings() {
        val dialogController = DialogController(context)
        val preferencesCoordinator = PreferencesCoordinator(
            FlowController(),
            dialogController,
            this@HomeCoordinator
        )
        attachCoordinator(preferencesCoordinator)
        dialogController.setDialogType(
            DialogController.DialogType.NavigationType(
                preferencesCoordinator
            )
        )
        preferencesCoordinator.start()
        router.showDialog(dialogController) { detachCoordinator(preferencesCoordinator) }
    }

    private fun openDeeplink(deeplinkHolder: DeeplinkHolder?) {
        val mainCoordinator = MainTabsCoordinator(
            context,
            deeplinkHolder,
            navigationListener,
            this@HomeCoordinator
        )
        attachCoordinator(mainCoordinator)
        // Started before it is pushed: the router shows a pushed screen at once, and the tabs
        // screen takes its tabs only before it is shown.
        mainCoordinator.start()
        router.push(mainCoordinator)
    }

    fun handleDeeplink(deeplinkHolder: DeeplinkHolder?) {
        // A null holder or a null deeplink matches none of the checks below, so nothing is
        // forwarded. It is read, not consumed: the tabs coordinator takes it from the holder.
        val deeplink = deeplinkHolder?.deeplink
        // Only these kinds go to the tabs coordinator, and any other deeplink is dropped.
        // Feeds is matched by equality, while the rest are matched by type.
        val shouldHandleDeeplink = deeplink is Deeplink.Chat ||
                deeplink is Deeplink.TelbeVik ||
                deeplink is Deeplink.Wallet ||
                deeplink == Deeplink.Feeds ||
                deeplink is Deeplink.Services ||
                deeplink is Deeplink.Sponsorship ||
                deeplink is Deeplink.LaunchSubscription ||
                deeplink is Deeplink.Home ||
                deeplink is Deeplink.Contact ||
                deeplink is Deeplink.Blog ||
                deeplink is Deeplink.JalleZo
        if (shouldHandleDeeplink) {
            // When no MainTabsCoordinator child exists, for example before start, nothing is
            // forwarded.
            findDeeplinkCoordinator()?.handleDeeplink(deeplinkHolder)
        }
    }

    override fun onFinished(from: PreferencesCoordinator) {
        listener?.onHomeFinished(this@HomeCoordinator)
    }

    override fun onCoordinatorRequested(
        preferencesCoordinator: PreferencesCoordinator
    ) {
        // Navigation stays hidden through the chat flow; only onClosed makes it visible again.
        router.setNavigationVisible(false)
        ChatFlowLauncher.launch(
            context,
            this@HomeCoordinator,
            router,
            object : ChatCoordinator.ChatListener {
                override fun onChatFinished(from: ChatCoordinator) {
                    // Closing chat dismisses through the router.
                    router.dismiss()
                }
            }
        )
    }

    override fun onAction() {
        openSettings()
    }

    override fun onClosed(from: PreferencesCoordinator) {
        router.setNavigationVisible(true)
    }

    override fun onReturned(preferencesCoordinator: PreferencesCoordinator) {
        listener?.onHomeDismissed(this@HomeCoordinator)
    }

    interface HomeCoordinatorListener {
        fun onHomeFinished(from: HomeCoordinator)
        fun onHomeDismissed(from: HomeCoordinator)
    }

    /**
     * Returns the first child that is a MainTabsCoordinator, or null when none is attached.
     */
    private fun findDeeplinkCoordinator(): MainTabsCoordinator? =
        childCoordinators.mapNotNull { it as? MainTabsCoordinator }.firstOrNull()

}
