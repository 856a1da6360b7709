package featureflags
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig

object AxaAssistanceConfig {
    /**
     * Retrieves the AXA assistance url from remote config.
     */
    fun getUrl(): String {
        // Distinct key from AssistanceCredentials.getUrl; the two URLs are configured
        // independently.
        return Firebase.remoteConfig
            .getString("assistance_axa_url")
    }
}
