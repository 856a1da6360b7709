/*
 * Keeps a LiveData in step with one SharedPreferences key while it has active observers: on
 * activation it pushes the current value and subscribes, on deactivation it unsubscribes.
 * Subclasses supply readValue for their value type.
 */
package app.preferences

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

/**
 * LiveData used to listen on preferences changes.
 *
 * Triggered when [T] value has changed if [key] matches.
 * */
abstract class PreferenceLiveData<T> constructor(
    private val sharedPreferences: SharedPreferences,
    private val key: String,
    private val defaultValue: T
) : LiveData<T>() {

    abstract fun readValue(key: String, defValue: T): T

    /**
     * Kept in a field because SharedPreferences holds listeners weakly, and a listener held only
     * by the registration call could be garbage collected and stop firing.
     */
    private val preferenceListener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            onPreferenceChanged(key)
        }

    private fun onPreferenceChanged(key: String?) {
        // A null key or any other key never matches, so it causes no re-read.
        if (key == this.key) {
            setValue(readValue(this.key, defaultValue))
        }
    }

    override fun onActive() {
        super.onActive()
        // Reading before subscribing gives a newly active observer the current value even if it
        // changed while nobody was observing.
        setValue(readValue(key, defaultValue))
        sharedPreferences.registerOnSharedPreferenceChangeListener(preferenceListener)
    }

    override fun onInactive() {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(preferenceListener)
        super.onInactive()
    }
}
