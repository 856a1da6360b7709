/*
 * Reads service feature switches from Remote Config: unpaid bills, wallet, memo, post-subscription
 * redirect and car swap. Each getter queries again on every access, so results can change after a
 * config activation, and an absent key reads as false.
 */
package featureflags
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig

object ServiceFlags {
    val isUnpaidBillsEnabled: Boolean
        get() = Firebase.remoteConfig
            .getBoolean("unpaid_bills_activation")

    val isGoogleWalletEnabled: Boolean
        get() = Firebase.remoteConfig
            .getBoolean("google_wallet_activation")

    val isMemoEnabled: Boolean
        get() = Firebase.remoteConfig
            .getBoolean("memo_activation")

    /**
     * The property name shortens the key, which ends in redirect_to_compliance.
     */
    val isReusableAttachmentPostSubscriptionRedirectEnabled: Boolean
        get() = Firebase.remoteConfig
            .getBoolean("reusable_attachment_post_subscription_redirect_to_compliance")

    val isCarSwapEnabled: Boolean
        get() = Firebase.remoteConfig
            .getBoolean("car_swap_activation")
}
