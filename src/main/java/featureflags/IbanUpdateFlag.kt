/*
 * Reads live whether IBAN update is enabled for contracts without a valid IBAN.
 */
package featureflags
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig

object IbanUpdateFlag {
    val isIbanUpdateEnabled: Boolean
        get() = Firebase.remoteConfig
            .getBoolean("iban_update_for_contracts_without_valid_iban_activation")
}
