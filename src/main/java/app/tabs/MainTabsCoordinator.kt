/*
 * Hosts the app's five main tabs, building one coordinator per tab, each with its own
 * FlowController, and switching between them. start puts a custom bottom bar into a
 * BottomNavigationFragment, hands it the coordinators as tabs, starts each one and applies any
 * deeplink pending at launch. Later deeplinks and listener callbacks from the tab coordinators
 * become a tab selection, usually followed by handing a DeeplinkHolder to the coordinator that
 * owns that tab. Selecting a tab moves back handling from the old tab's router to the new one,
 * then updates the tab controller and the bar.
 */
package app.tabs

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.analytics.GlobalTracker
import app.builder.HomeCoordinator as ContactsCoordinator
import app.deeplink.DeepLinkDestination
import app.deeplink.Deeplink
import app.deeplink.DeeplinkHolder
import app.deeplink.Page2
import app.deeplink.Section
import feed.FeedCoordinator as HomeCoordinator
import app.housing2.ContractType2
import app.info.ui.Callback
import app.payment.status.GenerateDocumentsFragment
import app.repository.UserRepository
import app.navigation15.HomeCoordinator as ServicesCoordinator
import app.tabs2.TabBar
import app.ui.bottombar.BottomBarView
import bottomnav.BottomNavigationFragment
import claims.ClaimsNavigationCoordinator
import fr.melrovik.app.App
import app.flow.NordaZa
import navigation.FlowController
import coordinator.ListItem
import navigation3.NavigationBarConfig
import navigation3.TabBarView
import navigation3.TabsHost
import velrazo.SubscriptionFragment
import wallet.WalletCoordinator
import javax.inject.Inject

class MainTabsCoordinator(
    private val context: Context,
    deeplinkHolder: DeeplinkHolder?,
    navigationListener: FlowController.NavigationListener?,
    navigationBarListener: Callback?,
) : TabsHost, BottomBarView.BottomBarListener, ServicesCoordinator.Listener, HomeCoordinator.Listener, DeeplinkHandler {

    /**
     * Kept so that initTabs can read and consume the deeplink that was pending when the tabs were
     * built.
     */
    private val deeplinkHolder: DeeplinkHolder? = deeplinkHolder

    /**
     * Property initialisers run in declaration order, so this injection runs before coordinators
     * is built and reads tracker; moving it below would make that read fail on an uninitialised
     * lateinit property.
     */
    init {
        App.component().inject(this)
    }

    private val bottomBar: TabBar = BottomBarView(context)
    /**
     * Every coordinator gets the same holder and listeners but a separate FlowController, so each
     * tab keeps its own navigation stack.
     */
    private val coordinators: TabsCoordinators = TabsCoordinators(
        feed = HomeCoordinator(
            FlowController(navigationListener),
            deeplinkHolder,
            this,
            this,
            navigationBarListener,
            tracker
        ),
        wallet = WalletCoordinator(
            FlowController(navigationListener),
            deeplinkHolder,
            navigationBarListener,
            this
        ),
        claimsOverview = ClaimsNavigationCoordinator(
            FlowController(navigationListener),
            deeplinkHolder,
            navigationBarListener
        ),
        services = ServicesCoordinator(
            FlowController(navigationListener),
            deeplinkHolder,
            navigationBarListener,
            this
        ),
        contacts = ContactsCoordinator(
            FlowController(navigationListener),
            deeplinkHolder,
            navigationBarListener
        )
    )
    val tabsController: TabBarView = BottomNavigationFragment.newInstance()
    /**
     * Stays empty until initTabs copies the coordinators in, so a selection made before start
     * finds no router to update.
     */
    override val tabs: MutableList<ListItem> = mutableListOf()

    /**
     * Moves the selection as a side effect and returns false in every case, so the check in
     * selectTab always passes.
     */
    override fun isItemEnabled(index: Int): Boolean {
        updateSelection(index)
        return false
    }

    /**
     * Because isItemEnabled always returns false, the bar's own selectTab runs whenever bottomBar
     * is a BottomBarView, which is how it is constructed.
     */
    private fun selectTab(index: Int) {
        val bb = bottomBar as? BottomBarView
        if (!isItemEnabled(index) && bb != null) {
            bb.selectTab(index)
        }
    }

    /**
     * Only tabs that are a NordaZa have a router to update. getOrNull skips a null
     * selectedIndex or an index outside `tabs`.
     */
    private fun updateSelection(index: Int) {
        val selectedIndex = tabsController.selectedIndex
        val oldContract = selectedIndex?.let { tabs.getOrNull(it) }
        var nordaZa = oldContract as? NordaZa
        nordaZa?.router?.setBackEnabled(false)
        nordaZa = tabs.getOrNull(index) as? NordaZa
        nordaZa?.router?.setBackEnabled(true)
        tabsController.selectTab(index, false)
    }

    private fun setupBottomBar() {
        // Minus one is MATCH_PARENT, so the bar fills its parent in both directions.
        bottomBar.layoutParams = ConstraintLayout.LayoutParams(-1, -1)
        tabsController.setNavigationBar(NavigationBarConfig.CustomNavigationBar(bottomBar))
        (bottomBar as? BottomBarView)?.bottomBarListener = this
    }

    /**
     * The order of coordinators.tabs fixes tab positions: feed 0, wallet 1, claimsOverview 2,
     * services 3, contacts 4.
     */
    private fun initTabs() {
        val oldList = coordinators.tabs
        tabsController.setTabs(oldList)
        // map is used only to call start on each coordinator, and its result is discarded.
        oldList.map { it.start() }
        tabs.clear()
        tabs.addAll(oldList)

        // At launch only the tab is selected and the holder consumed, with nothing forwarded.
        // Deeplink types not listed here stay unconsumed in the holder.
        deeplinkHolder?.deeplink?.let { deeplink ->
            when (deeplink) {
                is Deeplink.Chat,is Deeplink.Contact -> {
                    selectTab(MainTab.Contact.ordinal)
                    deeplinkHolder?.consume()
                }

                is Deeplink.Wallet -> {
                            selectTab(MainTab.Wallet.ordinal)
                            deeplinkHolder?.consume()
                        }
                    is Deeplink.Services -> when(deeplink.page){
                    // A Services link with no page also opens the services tab.
                    Page2.CareCar,
                    Page2.Emergency,
                    null -> {
                        selectTab(MainTab.Services.ordinal)
                        deeplinkHolder?.consume()
                    }
                    // Appointments opens the contact tab rather than services, matching
                    // handleDeeplink.
                    Page2.Appointments -> {
                        selectTab(MainTab.Contact.ordinal)
                        deeplinkHolder?.consume()
                    }
                    Page2.Garages ,
                    Page2.NewClaim ,
                    Page2.Assistance -> {
                        selectTab(MainTab.ClaimsOverview.ordinal)
                        deeplinkHolder?.consume()
                    }
                }
                        is Deeplink.Sponsorship -> {
                            selectTab(MainTab.Services.ordinal)
                            deeplinkHolder?.consume()
                        }
                        is Deeplink.Home -> {
                            selectTab(MainTab.Home.ordinal)
                            deeplinkHolder?.consume()
                        }
                        else -> {}
                    }
        }
    }

    /**
     * Unlike initTabs, this passes the holder on to the target coordinator, which may consume it.
     * A null holder gives a null deeplink and reaches the empty else branch.
     */
    fun handleDeeplink(deeplinkHolder: DeeplinkHolder?) {
        // While a subscription or document screen is on top, the deeplink is dropped
        val screens = listOf(
             coordinators.feed.router.navigationController.getTopView(),
             coordinators.wallet.router.navigationController.getTopView()
        )
        // Only the top views of the feed and wallet stacks are checked, and a match on either
        // discards the link.
        val showingSubscription = screens.any {
            it is SubscriptionFragment || it is GenerateDocumentsFragment
        }
        if (showingSubscription) {
            deeplinkHolder?.consume()
            return
        }

        when (val deeplink = deeplinkHolder?.deeplink) {
            is Deeplink.Home,
            is Deeplink.LaunchSubscription,
            is Deeplink.TelbeVik,
            is Deeplink.Blog,
            is Deeplink.JalleZo -> {
                selectTab(MainTab.Home.ordinal)
                coordinators.feed.handleDeeplinkHolder(deeplinkHolder)
            }

            is Deeplink.Services -> when (deeplink.page) {
                // For example, Services with page Emergency selects the services tab and forwards
                // the holder to the services coordinator.
                Page2.CareCar,
                Page2.Emergency,
                null -> {
                    selectTab(MainTab.Services.ordinal)
                    coordinators.services.handleDeeplinkHolder(deeplinkHolder)
                }

                // Appointments goes to the contact tab and the contacts coordinator rather than
                // services.
                Page2.Appointments -> {
                    selectTab(MainTab.Contact.ordinal)
                    coordinators.contacts.handlePendingDeeplink(deeplinkHolder)
                }

                Page2.Garages ,
                Page2.NewClaim ,
                Page2.Assistance -> {
                    selectTab(MainTab.ClaimsOverview.ordinal)
                    coordinators.claimsOverview.consumeDeeplink(deeplinkHolder)
                }
            }

            is Deeplink.Sponsorship -> {
                selectTab(MainTab.Services.ordinal)
                coordinators.services.handleDeeplinkHolder(deeplinkHolder)
            }

            is Deeplink.Wallet -> {
                selectTab(MainTab.Wallet.ordinal)
                coordinators.wallet.setDeeplinkHolder(deeplinkHolder)
            }

            is Deeplink.Chat, is Deeplink.Contact -> {
                selectTab(MainTab.Contact.ordinal)
                coordinators.contacts.handlePendingDeeplink(deeplinkHolder)
            }

            is Deeplink.Feeds -> {
                // Feeds is not forwarded: the feed stack is cleared back to its root and the
                // holder consumed here.
                selectTab(MainTab.Home.ordinal)
                coordinators.feed.router.popAll()
                deeplinkHolder?.consume()
            }

            is Deeplink.Claims -> {
                // All listed sections and null go to the claims tab; the section is passed on
                // inside the holder.
                when (deeplink.section) {
                    Section.Assistance,
                    Section.NewClaim,
                    Section.Garages,
                    null -> {
                        selectTab(MainTab.ClaimsOverview.ordinal)
                        coordinators.claimsOverview.consumeDeeplink(deeplinkHolder)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * The bar is configured and the listener registered before the tabs are set and started.
     */
    override fun start() {
        setupBottomBar()
        initTabs()
    }

    override fun getFragment(): Fragment {
        return tabsController.getFragment()
    }

    /**
     * Wrapping the link in a fresh holder means consume acts only on that new holder.
     */
    override fun handleDeeplink(deeplink: Deeplink) {
        handleDeeplink(DeeplinkHolder(deeplink))
    }

    override fun onHomeRequested() {
        selectTab(MainTab.Home.ordinal)
    }

    /**
     * The from argument is not used; any feed coordinator request leads to the contact tab.
     */
    override fun onContactRequested(from: HomeCoordinator) {
        selectTab(MainTab.Contact.ordinal)
    }

    /**
     * Back from the feed opens the wallet tab and asks it to show contracts through a built wallet
     * deeplink.
     */
    override fun onHomeBackRequested(from: HomeCoordinator) {
        selectTab(MainTab.Wallet.ordinal)
        coordinators.wallet.setDeeplinkHolder(
            DeeplinkHolder(Deeplink.Wallet(
                DeepLinkDestination.Contracts
            ))
        )
    }

    /**
     * The chosen contract id and product type travel to the wallet coordinator inside a Memo
     * destination.
     */
    override fun onContractChosen(
        contractId: String,
        productType: ContractType2?,
        from: HomeCoordinator
    ) {
        selectTab(MainTab.Wallet.ordinal)
        coordinators.wallet.setDeeplinkHolder(DeeplinkHolder(Deeplink.Wallet(DeepLinkDestination.Memo(contractId, productType))))
    }

    private data class TabsCoordinators(
        val feed: HomeCoordinator,
        val wallet: WalletCoordinator,
        val claimsOverview: ClaimsNavigationCoordinator,
        val services: ServicesCoordinator,
        val contacts: ContactsCoordinator,
    ) {
        /**
         * Read once by initTabs to fill both the tab controller and the tabs list.
         */
        val tabs = listOf(feed, wallet, claimsOverview, services, contacts)
    }

    /**
     * Set by the injection in the init block before the feed coordinator is created with it.
     */
    @Inject lateinit var tracker: GlobalTracker
    @Inject lateinit var pager: UserRepository

}
