/*
 * Each getter reads Firebase Remote Config again on every access, so values follow the config that
 * is currently active.
 */
package featureflags
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig

/**
 * Application update and availability flags read from remote config.
 */
object AppUpdateFlags {
    val isUpdateAvailable: Boolean
        get() = Firebase.remoteConfig
            .getBoolean("available_update")

    /**
     * Inverted: true when available_version is false, which is also what Remote Config returns for
     * a missing boolean key.
     */
    val isVersionUnavailable: Boolean
        get() = !Firebase.remoteConfig
            .getBoolean("available_version")

    val isServicesUnavailable: Boolean
        get() = !Firebase.remoteConfig
            .getBoolean("available_services")
}
