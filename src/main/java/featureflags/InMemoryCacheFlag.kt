/*
 * Reads the in_memory_cache switch from Remote Config on each access.
 */
package featureflags
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig

object InMemoryCacheFlag {
    val isInMemoryCacheEnabled: Boolean
        get() = Firebase.remoteConfig.getBoolean("in_memory_cache")
}
