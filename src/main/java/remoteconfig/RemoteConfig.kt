package remoteconfig

import firebase.AppContextHolder
import firebaseconfig.FirebaseRemoteConfigProvider
import fr.melrovik.app.R
import app.logging.Logger
import tasks.await

object RemoteConfig {

    private val TAG: String = RemoteConfig::class.java.simpleName

    /**
     * Failures are caught and logged, so a failed fetch never reaches the caller. A false or null
     * result is logged as not fetched.
     */
    suspend fun fetchConfiguration() {
        try {
            if (FirebaseRemoteConfigProvider.getRemoteConfig(AppContextHolder).fetchAndActivate().await() == true) {
                Logger.verbose(TAG, "Remote configuration fetched and activated")
            } else {
                Logger.verbose(TAG, "Remote configuration not fetched")
            }
        } catch (e: Exception) {
            Logger.error(TAG, "Error when remote config fetch configuration : $e", e)
        }
    }

    fun setup() {
        val configSettings = FirebaseRemoteConfigProvider.createSettings {
            // A zero interval means every fetchConfiguration call goes to the network instead of
            // reusing a cached fetch.
            setMinimumFetchIntervalInSeconds(0L)
            setFetchTimeoutInSeconds(30L)
        }

        with(FirebaseRemoteConfigProvider.getRemoteConfig(AppContextHolder)) {
            setConfigSettingsAsync(configSettings)
            setDefaultsAsync(R.xml.remote_config_defaults)
        }
    }
}
