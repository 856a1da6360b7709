/*
 * Closed set of settings entries a user can act on; Biometric and PrivateMode carry the requested
 * new toggle value, while the others are stateless singletons.
 */
package app.settings.model

sealed class SettingsSection {
    data object StoreRating : SettingsSection()

    data object Notifications : SettingsSection()

    data class Biometric(
        val newValue: Boolean,
    ) : SettingsSection()

    data class PrivateMode(
        val newValue: Boolean,
    ) : SettingsSection()

    data object PrivacyPolicy : SettingsSection()

    data object TermsOfService : SettingsSection()

    data object Consents : SettingsSection()

    data object Others : SettingsSection()
}
