/*
 * Contract for storing and reading the biometric enable and lock flags, plus availability and
 * user-mode checks.
 */
package app.biometric

interface BiometricSettings {

    fun setBiometricEnabled(enable: Boolean)

    fun setBiometricLocked(enable: Boolean)

    fun isUserModeEnabled(): Boolean

    fun isBiometricAvailable(): Boolean

    fun isBiometricEnabled(): Boolean

    fun isBiometricLockedStored(): Boolean
}
