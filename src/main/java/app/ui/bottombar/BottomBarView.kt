/*
 * Drives a tab bar for the main tabs, acting as its own selection guard and listener. An outside
 * BottomBarListener allows or refuses each selection, and the chosen index is remembered so
 * setItems can reselect it after rebuilding. While attached, the view observes each MainTab's
 * badge LiveData and the network-availability LiveData with forever observers, refreshing one
 * badge or the online state on each change. Detaching removes those observers and clears the
 * holders so the next attach subscribes again.
 */
package app.ui.bottombar

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.logging.Logger
import app.tabs.MainTab
import app.tabs2.TabBar
import app.tabs2.TabItem.Config
import connectivity.ConnectivityLocalDataSource
import fr.melrovik.app.App
import fr.melrovik.app.R
import javax.inject.Inject
import navigation3.TabController
import navigation3.TabItem

class BottomBarView(context: Context) : TabBar(context), TabBar.TabSelectionGuard, TabController {

    /**
     * Lets the owner decide per tab index whether that tab may be selected; consulted through
     * canSelectTab.
     */
    interface BottomBarListener {
        fun isItemEnabled(index: Int): Boolean
    }

    var bottomBarListener: BottomBarListener? = null

    /**
     * A non-null holder marks a live forever subscription; null means not observing, which keeps
     * observeTabs from subscribing twice.
     */
    private var homeBadgeData: LiveData<Int>? = null
    private var contactBadgeData: LiveData<Int>? = null
    private var servicesBadgeData: LiveData<Int>? = null
    private var walletBadgeData: LiveData<Int>? = null
    private var claimsBadgeData: LiveData<Int>? = null
    private var onlineData: LiveData<Boolean>? = null

    /**
     * Observers ignore the emitted count and re-read the tab's badgeState, so the shown badge
     * comes from MainTab rather than from the LiveData payload.
     */
    private val homeBadgeObserver = Observer<Int> { updateTabBadge(MainTab.Home) }
    private val contactBadgeObserver = Observer<Int> { updateTabBadge(MainTab.Contact) }
    private val servicesBadgeObserver = Observer<Int> { updateTabBadge(MainTab.Services) }
    private val claimsBadgeObserver = Observer<Int> { updateTabBadge(MainTab.ClaimsOverview) }
    private val walletBadgeObserver = Observer<Int> { updateTabBadge(MainTab.Wallet) }
    /**
     * A null emission is ignored, leaving the last online state in place.
     */
    private val onlineObserver = Observer<Boolean?> {
        it?.let { setOnline(isOnline = it) }
    }

    @Inject
    internal lateinit var connectivityLocalDataSource: ConnectivityLocalDataSource

    private var selectedIndex: Int? = null

    init {
        init()
    }

    companion object {

        private val TAG = BottomBarView::class.java.simpleName
    }

    /**
     * Injection must come first, because connectivityLocalDataSource is lateinit and is read two
     * lines later.
     */
    private fun init() {
        App.dataComponent.injectTab(this)
        setListener(this)
        setOnline(connectivityLocalDataSource.isNetworkAvailable())

        setNotificationTextColor(ContextCompat.getColor(context, R.color.white))
        setNotificationBackgroundColor(
            ContextCompat.getColor(context, R.color.naf_blue_electric)
        )
    }

    /**
     * Returns null when no BottomBarListener is set.
     */
    override fun canSelectTab(index: Int): Boolean? {
        return bottomBarListener?.isItemEnabled(index)
    }

    override fun onTabSelected(index: Int) {
        Logger.logDebug("BOTTOM_BAR_VIEW", "index $index")

        // save index for later selection
        selectedIndex = index
    }

    /**
     * Rebuilds the bar from scratch: custom items must carry a MainTab as data or they are logged
     * and skipped, and plain items get a default Config; a skipped item shifts the following ones
     * down one position.
     */
    override fun setItems(items: List<TabItem>) {
        clearItems(true)

        items.forEach {
            if (it is TabItem.CustomTabItem<*>) {
                val tab = (it.data as? MainTab)
                if (tab == null) {
                    Logger.logThrowable(TAG, IllegalStateException("Bottom bar data is not correct"))
                    return@forEach
                }

                addItem(tab.tabConfig(), tab.badgeState())
            } else {
                addItem(Config())
            }
        }

        // restore selected item
        selectedIndex?.let {
            selectTab(index = it)
        }
    }

    private fun observeOnline() {
        // Guarded so repeated attaches without a detach do not add the observer twice.
        if (onlineData == null) {
            onlineData = connectivityLocalDataSource.networkAvailableFlow().also { data ->
                data?.observeForever(onlineObserver)
            }
        }
    }

    private fun observeTabs() {
        MainTab.entries.forEach {
            when (it) {
                MainTab.Home -> {
                    if (homeBadgeData == null) {
                        homeBadgeData = it.badgeLiveData().also { data ->
                            data?.observeForever(homeBadgeObserver)
                        }
                    }
                }

                MainTab.Contact -> {
                    if (contactBadgeData == null) {
                        contactBadgeData = it.badgeLiveData().also { data ->
                            data?.observeForever(contactBadgeObserver)
                        }
                    }
                }

                MainTab.Services -> {
                    if (servicesBadgeData == null) {
                        servicesBadgeData = it.badgeLiveData().also { data ->
                            data?.observeForever(servicesBadgeObserver)
                        }
                    }
                }

                MainTab.ClaimsOverview -> {
                    if (claimsBadgeData == null) {
                        claimsBadgeData = it.badgeLiveData().also { data ->
                            data?.observeForever(claimsBadgeObserver)
                        }
                    }
                }

                MainTab.Wallet -> {
                    if (walletBadgeData == null) {
                        walletBadgeData = it.badgeLiveData().also { data ->
                            data?.observeForever(walletBadgeObserver)
                        }
                    }
                }
            }
        }
    }

    private fun updateTabBadge(item: MainTab) {
        // The badge slot is the tab's position in MainTab.entries, for example the third entry
        // updates index 2, so this relies on the bar's items following that order.
        val index = MainTab.entries.indexOf(item)
        if (index >= 0) {
            updateBadgeAt(index, item.badgeState())
        }
    }

    private fun stopObservingTabs() {
        // Each observer is removed from the same LiveData it was added to before the holder is
        // nulled, since a forever observer otherwise stays registered after the view is gone.
        homeBadgeData?.removeObserver(homeBadgeObserver)
        homeBadgeData = null
        contactBadgeData?.removeObserver(contactBadgeObserver)
        contactBadgeData = null
        servicesBadgeData?.removeObserver(servicesBadgeObserver)
        servicesBadgeData = null
        claimsBadgeData?.removeObserver(claimsBadgeObserver)
        claimsBadgeData = null
        walletBadgeData?.removeObserver(walletBadgeObserver)
        walletBadgeData = null
    }

    private fun stopObservingOnline() {
        onlineData?.removeObserver(onlineObserver)
        onlineData = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        observeTabs()
        observeOnline()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopObservingTabs()
        stopObservingOnline()
    }
}
