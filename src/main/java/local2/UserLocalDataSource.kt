/*
 * Holds the signed-in user as a JSON string under the FirstLeoUser preference key and ends the
 * session across several stores. saveUser encodes and writes the user. getCurrentUser decodes it
 * once, and observeUser maps each preference change through the same decoding. In both read paths
 * a missing, empty or unreadable value gives null. clearSession removes the stored user and then
 * resets the quote, task, statistics, car, housing and moto data.
 */
package local2

import android.text.TextUtils
import androidx.lifecycle.map
import app.database.AppDatabase
import app.holder.ValueStore
import app.preferences.stringPreference
import preferences.AppPreferences
import fr.melrovik.app.data.source.profile.FirstLeoUser
import holder.ValueHolder
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.serializer
import moto.MotoLocalDataSource

class UserLocalDataSource(
        private val sharedPreference: AppPreferences,
        private val database: AppDatabase,
        private val quoteLocalDataSource: QuoteLocalDataSource,
        private val statisticsLocalDataSource: StatisticsLocalDataSource,
        private val carLocalDataSource: ValueStore,
        private val housingLocalDataSource: ValueHolder,
        private val motoLocalDataSource: MotoLocalDataSource
) {
    /**
     * Defaults to an empty string, which parseFirstLeoUser turns into null.
     */
    private fun observeUserJson() =
            sharedPreference.stringPreference("FirstLeoUser", "")

    fun clearSession() {
        sharedPreference.run {
            // commit writes synchronously, so the user is removed before the other stores are
            // cleared.
            sharedPreferences.edit().putString("FirstLeoUser", null).commit()
        }
        quoteLocalDataSource.clearAll()
        database.getTaskDao().clear()
        statisticsLocalDataSource.clear()
        carLocalDataSource.value = null
        housingLocalDataSource.value = null
        motoLocalDataSource.target = null
    }

    fun getCurrentUser(): FirstLeoUser? {
        val string = sharedPreference.sharedPreferences.getString("FirstLeoUser", null)
        // A null or empty string skips decoding and returns null.
        if (!TextUtils.isEmpty(string) && string != null) {
            try {
                return sharedPreference.json.decodeFromString<FirstLeoUser>(string)
            } catch (e: SerializationException) {
                // an unreadable stored user is treated as no user
            }
        }
        return null
    }

    fun observeUser() = observeUserJson().map { parseFirstLeoUser(it) }

    private fun parseFirstLeoUser(it: String?) = it?.let {
        if (it.isNotEmpty()) {
            try {
                sharedPreference.json.decodeFromString<FirstLeoUser>(it)
            } catch (e: SerializationException) {
                null
            }
        } else null
    }

    fun saveUser(user: FirstLeoUser) {
        var value: String? = null
        try {
            // If encoding throws, value stays null and the write below stores null in place of the
            // previous user.
            value = sharedPreference.json.encodeToString(serializer(FirstLeoUser::class.java), user)
        } catch (e: SerializationException) {
            // on failure the stored user is cleared
        }
        sharedPreference.putString("FirstLeoUser", value)
    }
}
