/*
 * Boolean version of PreferenceLiveData: change events come from the passed SharedPreferences,
 * while values are read from the store's own sharedPreferences, falling back to the default.
 */
package app.preferences

import android.content.SharedPreferences
import app.preferences.store.PreferencesStore

class BooleanPreferenceLiveData constructor(
    key: String,
    defaultValue: Boolean,
    private val store: PreferencesStore,
    sharedPreferences: SharedPreferences
) : PreferenceLiveData<Boolean>(sharedPreferences, key, defaultValue) {
    override fun readValue(key: String, defValue: Boolean): Boolean =
        store.sharedPreferences.getBoolean(key, defValue)
}
