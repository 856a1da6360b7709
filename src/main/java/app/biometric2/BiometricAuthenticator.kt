/*
 * Gates biometric use on device support and permission, and offers a fluent builder for the
 * prompt's title and negative button text whose build passes the builder itself to a new
 * authenticator.
 */
package app.biometric2

import android.content.Context
import android.os.CancellationSignal

open class BiometricAuthenticator(private val biometricDataBuilder: Builder) {
    private var cancellationSignal: CancellationSignal = CancellationSignal()

    /**
     * Returns true only when both checks pass, and the permission is not checked if no biometric
     * is available.
     */
    fun canAuthenticate(context: Context): Boolean {
        return BiometricSupport.isBiometricAvailable(context) &&
                BiometricSupport.hasBiometricPermission(context)
    }

    class Builder {
        private var title: String? = null
        private var negativeButtonText: String? = null

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setNegativeButtonText(negativeButtonText: String): Builder {
            this.negativeButtonText = negativeButtonText
            return this
        }

        fun build() = BiometricAuthenticator(this)
    }
}
