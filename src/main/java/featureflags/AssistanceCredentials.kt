package featureflags
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig

object AssistanceCredentials {
    /**
     * Retrieves the Assistance Partner ID from remote config.
     */
    fun getPartnerId(): String {
        return Firebase.remoteConfig
            .getString("assistance_partner_id")
    }

    /**
     * Retrieves the Assistance MAC Key from remote config.
     */
    fun getKeyMac(): String {
        // Each call reads the MAC key from config again; nothing is held in this object.
        return Firebase.remoteConfig
            .getString("assistance_key_mac")
    }

    /**
     * Retrieves the Assistance url from remote config.
     */
    fun getUrl(): String {
        return Firebase.remoteConfig
            .getString("assistance_url")
    }
}
