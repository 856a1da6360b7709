/*
 * Immutable state shown on the settings screen, including version text and security toggle flags.
 */
package app.settings.model

data class SettingsViewData(
    val version: String,
    val showSecuritySection: Boolean,
    val isPrivateModeEnabled: Boolean,
    val isBiometricAvailable: Boolean,
    val isBiometricEnabled: Boolean
)
