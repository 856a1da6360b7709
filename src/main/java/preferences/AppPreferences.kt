/*
 * Gives the shared preference store its name by joining two constants, and declares no keys for
 * it.
 */
package preferences

import android.content.Context
import app.preferences.store.PreferencesStore

class AppPreferences(
    context: Context,
) : PreferencesStore(context) {

    companion object {
        private const val PreferenceNanoId: String = ""
        private const val PreferenceName: String = "MelrovikSharedPreferences"
    }

    /**
     * The name is rebuilt from the two constants on each read, so changing either constant points
     * the store at a different set of saved values.
     */
    override val preferencesName: String
        get() = "$PreferenceName$PreferenceNanoId"

    override val keys: List<String> = listOf()
}
