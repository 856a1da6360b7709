/*
 * Implements the settings contract by forwarding each of its six methods straight to one
 * BiometricSettings method, with no caching or conversion in between.
 */
package settings.local

import app.biometric.BiometricSettings

class LocalSettingsRepository(
    private val localDataSource: BiometricSettings
) : SettingsContract {

    override fun setNotificationsEnabled(enable: Boolean) =
        localDataSource.setBiometricEnabled(enable)

    override fun setAnalyticsEnabled(enable: Boolean) =
        localDataSource.setBiometricLocked(enable)

    override fun isNotificationsEnabled(): Boolean =
        localDataSource.isUserModeEnabled()

    override fun isAnalyticsEnabled(): Boolean =
        localDataSource.isBiometricAvailable()

    override fun isDebugEnabled(): Boolean =
        localDataSource.isBiometricEnabled()

    override fun isRemindersEnabled(): Boolean =
        localDataSource.isBiometricLockedStored()
}
