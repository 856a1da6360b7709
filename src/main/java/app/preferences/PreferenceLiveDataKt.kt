/*
 * Extension factories that build a PreferenceLiveData for one key of this store's
 * sharedPreferences. The string variant is an anonymous subclass; since getString is nullable, a
 * null result is replaced by defValue, so observers never receive null.
 */
package app.preferences

import app.preferences.store.PreferencesStore

fun PreferencesStore.booleanPreference(key: String, defaultValue: Boolean): PreferenceLiveData<Boolean> =
    BooleanPreferenceLiveData(key, defaultValue, this, sharedPreferences)

fun PreferencesStore.stringPreference(key: String, defaultValue: String): PreferenceLiveData<String> =
    object : PreferenceLiveData<String>(sharedPreferences, key, defaultValue) {
        override fun readValue(key: String, defValue: String): String =
            this@stringPreference.sharedPreferences.getString(key, defValue) ?: defValue
    }

fun PreferencesStore.intPreference(key: String, defaultValue: Int): PreferenceLiveData<Int> =
    IntPreferenceLiveData(key, defaultValue, this, sharedPreferences)
