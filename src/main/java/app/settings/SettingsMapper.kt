/*
 * Turns an app version and four flags into SettingsViewData in one stateless call.
 */
package app.settings

import app.settings.model.SettingsViewData
import app.version.AppVersion

object SettingsMapper {

    fun buildSettingsViewData(
        settingsContext: AppVersion,
        isAnonymous: Boolean,
        isPrivateMode: Boolean,
        isBiometricAvailable: Boolean,
        canUseBiometric: Boolean
    ): SettingsViewData {
        return SettingsViewData(
            version = "${settingsContext.versionName} (${settingsContext.versionCode})",
            showSecuritySection = !isAnonymous,
            isPrivateModeEnabled = isPrivateMode,
            isBiometricAvailable = isBiometricAvailable,
            isBiometricEnabled = canUseBiometric
        )
    }
}
