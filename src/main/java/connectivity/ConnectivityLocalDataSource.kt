/*
 * Stores a network-availability flag under one preference key and exposes it as a single read or
 * as LiveData; when unset, both report available (true).
 */
package connectivity

import androidx.lifecycle.LiveData
import app.preferences.booleanPreference
import preferences.UniverseAccessPreferences

class ConnectivityLocalDataSource (private val sharedPreference: UniverseAccessPreferences) {

    fun isNetworkAvailable(): Boolean {
        return sharedPreference.getBoolean(NETWORK_AVAILABLE, true)
    }

    fun networkAvailableFlow(): LiveData<Boolean> {
        return sharedPreference.booleanPreference(NETWORK_AVAILABLE, true)
    }

    fun setNetworkAvailable(isConnected: Boolean) {
        sharedPreference.setBoolean(NETWORK_AVAILABLE, isConnected)
    }

    companion object {
        private const val NETWORK_AVAILABLE = "NETWORK_AVAILABLE"
    }
}
