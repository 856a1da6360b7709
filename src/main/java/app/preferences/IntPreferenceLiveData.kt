/*
 * Int version of PreferenceLiveData; values are read from the store's sharedPreferences with the
 * default used when the key is absent.
 */
package app.preferences

import android.content.SharedPreferences
import app.preferences.store.PreferencesStore

class IntPreferenceLiveData constructor(
    key: String,
    defaultValue: Int,
    private val store: PreferencesStore,
    sharedPreferences: SharedPreferences
) : PreferenceLiveData<Int>(sharedPreferences, key, defaultValue) {
    override fun readValue(key: String, defValue: Int): Int = store.sharedPreferences.getInt(key, defValue)
}
