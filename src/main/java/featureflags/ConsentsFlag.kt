package featureflags

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig

object ConsentsFlag {
    /**
     * Kept for the object's lifetime, so later remote changes are never picked up.
     */
    private var cachedValue: Boolean? = null

    fun isEnabled(): Boolean {
            // Only fetch from remote config the first time; subsequent calls return the stored value
            if (cachedValue == null) {
                cachedValue = Firebase.remoteConfig
                    .getBoolean("consents_activation")
            }
            return cachedValue ?: false
        }
}
