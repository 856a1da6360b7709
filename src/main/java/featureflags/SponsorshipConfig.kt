package featureflags
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig

/**
 * All three values are read on each access; the amount comes as a whole Long.
 */
object SponsorshipConfig {
    /** Returns the sponsorship amount value from remote config. */
    val amountValue: Long
        get() = Firebase.remoteConfig
            .getLong("sponsorship_amount_value")

    /** Returns the sponsorship SMS message. */
    val smsMessage: String
        get() = Firebase.remoteConfig
            .getString("sponsorship_sms_message")

    /** Returns the sponsorship description. */
    val description: String
        get() = Firebase.remoteConfig
            .getString("sponsorship_description")
}
