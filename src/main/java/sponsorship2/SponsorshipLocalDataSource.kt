/*
 * Keeps the invited and sponsored friend counts as two ints in app preferences and exposes them as
 * a flow. getSponsoredStatistics emits the current pair when collected. It emits again whenever
 * either key changes, until the collector cancels and the listener is removed.
 */
package sponsorship2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import android.content.SharedPreferences
import app.sponsorship2.SponsorshipStatistics
import kotlinx.coroutines.channels.awaitClose
import preferences.AppPreferences as GlobalPreferences

internal class SponsorshipLocalDataSource(private val globalSharedPreference: GlobalPreferences) :
    SponsorshipDataSource {

    override fun getSponsoredStatistics(): Flow<SponsorshipStatistics> = callbackFlow {
        // Re-emit whenever one of the two sponsorship counters changes
        val listener =
            SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                if (
                    key == "SponsorshipInvitedFriends" ||
                    key == "SponsorshipSponsoredFriends"
                ) {
                    // trySend does not suspend; if the channel can't take the value, it is
                    // dropped.
                    channel.trySend(loadStatistics())
                }
            }
        globalSharedPreference.sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
        // The listener is registered before this first load, so a change between the two is still
        // emitted.
        channel.trySend(loadStatistics())

        awaitClose { globalSharedPreference.sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    override fun saveStatistics(invitedFriends: Int, sponsoredFriends: Int) {
        globalSharedPreference.putInt("SponsorshipInvitedFriends", invitedFriends)
        globalSharedPreference.putInt("SponsorshipSponsoredFriends", sponsoredFriends)
    }

    /**
     * A key that was never saved reads as 0.
     */
    private fun loadStatistics(): SponsorshipStatistics {
        val invited = globalSharedPreference.getInt(
            "SponsorshipInvitedFriends",
            0
        )
        val sponsored = globalSharedPreference.getInt(
            "SponsorshipSponsoredFriends",
            0
        )
        return SponsorshipStatistics(invited, sponsored)
    }
}
