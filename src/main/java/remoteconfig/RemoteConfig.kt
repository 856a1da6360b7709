/*
 * Wraps Firebase Remote Config. setup applies fetch settings and bundled XML defaults.
 * fetchConfiguration fetches and activates remote values and logs the outcome.
 */
package remoteconfig

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import fr.melrovik.app.R
import app.logging.Logger
import app.tasks.await

object RemoteConfig {

    private val TAG: String = RemoteConfig::class.java.simpleName

    suspend fun fetchConfiguration() {
        try {
            // A false result is logged as not fetched. Any exception from the task is caught and
            // logged here, so it never reaches the caller.
            if (Firebase.remoteConfig.fetchAndActivate().await() == true) {
                Logger.logVerbose(TAG, "Remote configuration fetched and activated")
            } else {
                Logger.logVerbose(TAG, "Remote configuration not fetched")
            }
        } catch (e: Exception) {
            Logger.logError(TAG, "Error when remote config fetch configuration : $e", e)
        }
    }

    fun setup() {
        val configSettings = remoteConfigSettings {
            // A zero minimum interval lets each fetch go to the server instead of reusing cached
            // values. Fetches time out after 30 seconds.
            setMinimumFetchIntervalInSeconds(0L)
            setFetchTimeoutInSeconds(30L)
        }

        with(Firebase.remoteConfig) {
            setConfigSettingsAsync(configSettings)
            setDefaultsAsync(R.xml.remote_config_defaults)
        }
    }
}
