/*
 * Declares a factory contract that turns directory server identity, root certificates, public key
 * and UI customization into an SdkTransaction for 3-D Secure.
 */
package app.payments.threeds

import app.payments.threeds.transaction.SdkTransaction
import app.payments.threeds.transaction.SdkTransactionId
import app.payments.threeds.ui.UiCustomization
import java.security.PublicKey
import java.security.cert.X509Certificate

interface ThreeDsTransactionFactory {
    /**
     * Only messageVersion and keyId may be null.
     */
    fun createTransaction(
        sdkTransactionId: SdkTransactionId,
        directoryServerID: String,
        messageVersion: String?,
        isLiveMode: Boolean,
        directoryServerName: String,
        rootCerts: List<X509Certificate>,
        dsPublicKey: PublicKey,
        keyId: String?,
        uiCustomization: UiCustomization
    ): SdkTransaction
}
