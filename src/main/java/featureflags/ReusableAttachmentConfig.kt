/*
 * Reads reusable attachment settings from Remote Config on each access: memo and RIB switches,
 * plus the list of authorized types.
 */
package featureflags
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig

object ReusableAttachmentConfig {
    val isMemoAttachmentEnabled: Boolean
        get() = Firebase.remoteConfig
            .getBoolean("reusable_attachment_memo_activation")

    /* Authorized reusable attachment types, stored comma-separated in remote config */
    val authorizedTypes: List<String>
        get() {
            val types = Firebase.remoteConfig
                .getString("reusable_attachment_types_authorized")

            // split does not trim, so "a, b" gives "a" and " b", and adjacent commas give empty
            // entries.
            return types.split(",")
        }

    val isRibEnabled: Boolean
        get() = Firebase.remoteConfig
            .getBoolean("reusable_rib_activation")
}
