/*
 * Names a preference store and declares the one key it holds, a flag stored under the string in
 * UniverseAccessPrefs.
 */
package preferences

import android.content.Context
import app.preferences.store.PreferencesStore

class UniverseAccessPreferences(
    context: Context,
) : PreferencesStore(context) {

    companion object {
        private const val PreferenceNanoId: String = ""
        private const val PreferenceName: String = "melroVikPref"
    }

    override val preferencesName: String
        get() = "$PreferenceName$PreferenceNanoId"

    /**
     * The getter builds a new one-item list on each read, so the key list always matches the
     * constant below.
     */
    override val keys: List<String>
        get() = listOf(UniverseAccessPrefs.HasBeenBradaRoAlreadyAccessed)

    /**
     * Callers read and write the flag with this constant, the same string declared in keys.
     */
    object UniverseAccessPrefs {
        const val HasBeenBradaRoAlreadyAccessed = "hasBeenBradaRoAlreadyAccessed"
    }
}
