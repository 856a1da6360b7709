/*
 * Reads claim settings from Firebase Remote Config: five booleans that switch individual claim
 * flows on, and partner email addresses and phone numbers for claims. Every property is a getter
 * with no caching, so each access queries Remote Config again and reflects the currently activated
 * values. A missing boolean key reads as false, so a flow stays off unless its key is set.
 */
package featureflags
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig

object ClaimConfig {

    // --- FLUX ACTIVATION ---
    // These flags manage which claim flows are currently active for users.

    val isTheftAndVandalismClaimActive: Boolean
        get() = Firebase.remoteConfig
            .getBoolean("claim_flow_theft_and_vandalism_active")

    val isFireClaimActive: Boolean
        get() = Firebase.remoteConfig
            .getBoolean("claim_flow_fire_active")

    val isBrokenGlassClaimActive: Boolean
        get() = Firebase.remoteConfig
            .getBoolean("claim_flow_broken_glass_active")

    /**
     * Like the other flow switches, this is read live, so the next check after a config activation
     * sees the new value.
     */
    val isAccidentClaimActive: Boolean
        get() = Firebase.remoteConfig
            .getBoolean("claim_flow_accident_active")

    val isClimaticEventClaimActive: Boolean
        get() = Firebase.remoteConfig
            .getBoolean("claim_flow_climatic_event_active")

    // --- PARTNER EMAIL ADDRESSES ---
    // Email addresses for individual insurance partners.

    /* Cellinks */
    val cellinksEmailAddress: String
        get() = Firebase.remoteConfig
            .getString("claim_cellinks_email_address")

    /* Aïkan - Standard */
    val aikanAutoStandardEmailAddress: String
        get() = Firebase.remoteConfig
            .getString("claim_aikan_auto_standard_email_address")

    /**
     * Grouped under the standard block; this object has no Rag variant for moto.
     */
    val aikanMotoEmailAddress: String
        get() = Firebase.remoteConfig
            .getString("claim_aikan_moto_email_address")

    /* Aïkan - Rag */
    val aikanAutoRagEmailAddress: String
        get() = Firebase.remoteConfig
            .getString("claim_aikan_auto_rag_email_address")

    /* MILA - PNO */
    val milaPnoEmailAddress: String
        get() = Firebase.remoteConfig
            .getString("claim_mila_pno_email_address")

    // --- PARTNER PHONE NUMBERS ---
    // Phone numbers for individual insurance partners.

    /* Aïkan - Standard */
    val aikanAutoStandardPhoneNumber: String
        get() = Firebase.remoteConfig
            .getString("claim_aikan_auto_standard_phone_number")

    /**
     * Pairs with aikanMotoEmailAddress; the moto phone number also has no Rag counterpart here.
     */
    val aikanMotoPhoneNumber: String
        get() = Firebase.remoteConfig
            .getString("claim_aikan_moto_phone_number")

    /* Aïkan - Rag */
    val aikanAutoRagPhoneNumber: String
        get() = Firebase.remoteConfig
            .getString("claim_aikan_auto_rag_phone_number")
}
