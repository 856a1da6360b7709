/*
 * Lists the bottom-navigation tabs and manages each one's badge and bar configuration. Each tab
 * maps to a preference key holding an int count. applyAction writes that count, badgeCount reads
 * it, and badgeState turns it into a hidden, numbered or dot badge. ClaimsOverview also adds
 * pending-action claims from JSON statistics stored under the statistics preference, and
 * badgeLiveData merges both sources so observers refresh when either one changes. Home has no key,
 * so its badge is always hidden and updates to it are only logged.
 */
package app.tabs

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.database.AppDatabase
import app.logging.Logger
import app.preferences.PreferenceLiveData
import app.preferences.intPreference
import app.statistics.extensions.normalizeCounts
import app.statistics.extensions.orDefault
import app.tabs2.TabItem
import app.tabs2.TabItem.Badge
import fr.melrovik.app.App
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics
import javax.inject.Inject
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import preferences.AppPreferences
import statistics2.StatisticsRepository

enum class MainTab {
    Home,
    Wallet,
    ClaimsOverview,
    Services,
    Contact
    ;

    /**
     * Filled by the init block for every constant, before any member can run.
     */
    @Inject
    lateinit var sharedPreference: AppPreferences

    @Inject
    lateinit var tracker: StatisticsRepository

    @Inject
    lateinit var tabBadgeCounter: AppDatabase

    companion object {

        private val TAG: String = MainTab::class.java.simpleName

        /**
         * Removes the stored count for every tab that has a key; for Home it only logs a debug
         * message.
         */
        fun clearAllBadges() {
            MainTab.values().forEach { it.clearBadge() }
        }
    }

    init {
        // Runs once per constant when the enum class is first initialized, so App.component() is
        // queried at that moment.
        App.component().inject(this)
    }

    fun clearBadge() = applyAction(TabAction.Clear)

    sealed class TabAction {
        object Clear : TabAction()
        // ADD builds on the stored count only, so for ClaimsOverview pending claims are not
        // stored: stored 2, pending 3, ADD(1) stores 3.
        data class ADD(var value: Int) : TabAction()
        // VALUE overwrites the stored count while ADD adds to it; neither touches the
        // ClaimsOverview statistics.
        data class VALUE(var value: Int) : TabAction()
    }

    /**
     * Preference key for the tab's counter; null means the tab has no badge storage at all.
     */
    private fun eventKey(): String? {
        return when (this) {
            Home -> null
            Wallet -> "portefeuille"
            ClaimsOverview -> "claimsOverview"
            Services -> "Leo"
            Contact -> "messageLeo"
        }
    }

    /**
     * Chooses between a numbered badge and a plain dot once the count is positive; only Services
     * shows a dot.
     */
    private fun supportsCount(): Boolean {
        return when (this) {
            Home, Wallet, ClaimsOverview, Contact -> true
            Services -> false
        }
    }

    fun applyAction(action: TabAction) {

        val eventKey = eventKey()

        if (eventKey != null) {
           // A missing key reads as 0, so ADD(2) on an empty store writes 2. Clear removes the
           // key, and later reads see that as 0 too.
           when (action) {
                is TabAction.ADD -> sharedPreference.putInt(
                    eventKey,
                    sharedPreference.getInt(eventKey, 0) + action.value
                )
                TabAction.Clear -> sharedPreference.remove(eventKey)
                is TabAction.VALUE -> sharedPreference.putInt(
                    eventKey,
                    action.value
                )
            }
        } else {
            // Only Home reaches here. The action is dropped, and the exception is logged rather
            // than thrown.
            Logger.logDebug(
                TAG,
                IllegalStateException("Unable to update badge for Tab $name : eventKey is null")
            )
        }

    }

    /**
     * Sums the sources behind a tab's badge; tabs without a key always give 0.
     */
    private fun badgeCount(): Int {
        return eventKey()?.let {
            if (this@MainTab == ClaimsOverview) {
                val count = sharedPreference.getInt(eventKey()!!, 0)
                val store = sharedPreference
                val string = store.sharedPreferences.getString("statistics", null)
                // Stored statistics are JSON; unreadable content counts as missing
                val stored = if (!TextUtils.isEmpty(string) && string != null) {
                    try {
                        store.json.decodeFromString<Statistics>(string)
                    } catch (e: SerializationException) {
                        null
                    }
                } else {
                    null
                }
                val statistics = stored?.normalizeCounts().orDefault()
                // Pending counts of 0 or below are clamped to 0. Stored 2 with -1 pending gives 2,
                // and stored 2 with 3 pending gives 5.
                val claims = statistics.claims.numberOfClaimsWithPendingActions.takeIf { it > 0 } ?: 0

                count + claims
            } else {
                sharedPreference.getInt(eventKey()!!, 0)
            }
        } ?: 0
    }

    fun badgeState(): TabItem.Badge {
        val referralCount = badgeCount()
        return when {
            // Any count at or below zero hides the badge, even for tabs that support numbers.
            referralCount <= 0 -> Badge.HiddenBadge
            // ClaimsOverview with count 5 shows the number 5, while Services with count 5 falls
            // through to the dot branch.
            supportsCount() && referralCount > 0 -> Badge.NumberBadge(referralCount)
            !supportsCount() && referralCount > 0 -> Badge.DotBadge
            else -> Badge.HiddenBadge
        }
    }

    // Resource ids and tag describing this tab's item in the navigation bar
    fun tabConfig(): TabItem.Config {
        // Every config shares the same last two numeric ids; only Contact passes false for the
        // boolean flag.
        return when (this) {
            Home -> TabItem.Config(
                2131956897, 2131231490, 2131231491, 2132018541, 2132018542, true,
                "home_item"
            )
            Wallet -> TabItem.Config(
                2131956901, 2131231494, 2131231495, 2132018541, 2132018542, true,
                "wallet_item"
            )
            ClaimsOverview -> TabItem.Config(
                2131956896, 2131231519, 2131231520, 2132018541, 2132018542, true,
                "claims_item"
            )
            Services -> TabItem.Config(
                2131956899, 2131231492, 2131231493, 2132018541, 2132018542, true,
                "services_item"
            )
            Contact -> TabItem.Config(
                2131952932, 2131231489, 2131231306, 2132018541, 2132018542, false,
                "messages_item"
            )
        }
    }

    /**
     * Gives a constant 0 for keyless tabs, the raw int preference for Wallet, Services and
     * Contact, and a merged source for ClaimsOverview.
     */
    fun badgeLiveData(): LiveData<Int> {
        return eventKey()?.let {
            var ret: LiveData<Int>
             if (this == ClaimsOverview) {
                 MediatorLiveData<Int>().apply {

                     // ret is set inside apply because the if is used as a statement, so its value
                     // is discarded.
                     ret = this
                     // Recomputes through badgeCount instead of using the emitted values, so
                     // observers see the same sum as the synchronous path.
                     val update = { this@apply.value = badgeCount() }
                     addSource(sharedPreference.intPreference(eventKey()!!, 0)) {
                         update.invoke()
                     }

                     val store = sharedPreference
                     val default = Statistics()
                     // Its emitted Statistics value is ignored; it exists only so that changes to
                     // the statistics preference trigger update.
                     val live = object : PreferenceLiveData<Statistics>(store.sharedPreferences, "statistics", default) {
                         override fun readValue(key: String, defValue: Statistics): Statistics {
                             val string = store.sharedPreferences.getString(key, null)
                             var value: Statistics? = null
                             if (!TextUtils.isEmpty(string) && string != null) {
                                 try {
                                     value = store.json.decodeFromString<Statistics>(string)
                                 } catch (e: SerializationException) {
                                 }
                             }
                             // Empty or unreadable JSON falls back to the default instance,
                             // matching how badgeCount treats it as missing.
                             return value ?: default
                         }
                     }
                     addSource(live) { update.invoke() }

               }

           } else {
                ret = sharedPreference.intPreference(eventKey()!!, 0)
            }

            ret
        } ?: MutableLiveData<Int>(0)
    }
}
