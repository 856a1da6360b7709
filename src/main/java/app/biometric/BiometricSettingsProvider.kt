/*
 * Implements the biometric settings contract by delegating each call: the flags are written to and
 * read from the user preferences store, availability is asked of the authenticator with the held
 * context, and user mode comes from the key holder.
 */
package app.biometric

import android.content.Context
import app.biometric2.BiometricAuthenticator
import app.settings3.UserPreferences
import app.userkey.UserKeyHolder

class BiometricSettingsProvider(
	private val context: Context,
	private val biometricManager: BiometricAuthenticator,
	private val appPreferencesLocalDataSource: UserPreferences,
	private val userMode: UserKeyHolder,
) : BiometricSettings {

	override fun setBiometricEnabled(enable: Boolean) {
		appPreferencesLocalDataSource.setBiometric(enable)
	}

	override fun setBiometricLocked(enable: Boolean) {
		// The lock flag is stored as the preferences' private-mode value, which
		// isBiometricLockedStored reads back.
		appPreferencesLocalDataSource.setPrivateMode(enable)
	}

	/**
	 * Reports the key holder's isAnonymous result.
	 */
	override fun isUserModeEnabled(): Boolean = userMode.isAnonymous()

	override fun isBiometricAvailable(): Boolean = biometricManager.canAuthenticate(context)

	override fun isBiometricEnabled(): Boolean {
		val biometricEnabled = appPreferencesLocalDataSource.biometric
		// A missing stored value reads as disabled.
		return biometricEnabled ?: false
	}

	override fun isBiometricLockedStored(): Boolean = appPreferencesLocalDataSource.isPrivateMode
}
