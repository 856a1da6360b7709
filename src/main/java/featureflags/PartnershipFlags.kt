/*
 * Reads partnership availability switches from Remote Config on each access.
 */
package featureflags
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig

object PartnershipFlags {
    val isCaroolAvailable: Boolean
        get() = Firebase.remoteConfig
            .getBoolean("partnership_carool_available")

    @JvmStatic
    val isCertimatAvailable: Boolean
        get() = Firebase.remoteConfig
            .getBoolean("partnership_certimat_available")
}
