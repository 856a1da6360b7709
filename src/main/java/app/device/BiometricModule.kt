/*
 * Wires the settings screen for the biometric feature: the passed device, preference and user-key
 * objects go into a BiometricSettingsProvider. That provider backs a LocalSettingsRepository, and
 * a SettingsViewModel ties it to the app version and navigation before the fragment is created.
 */
package app.device

import analytics.EventHandler
import android.content.Context
import app.biometric.BiometricSettingsProvider
import app.biometric2.BiometricAuthenticator
import app.navigation16.NavigationListener
import app.settings3.UserPreferences
import app.userkey.UserKeyHolder
import app.views.settings.SettingsFragment
import settings.SettingsViewModel
import settings.local.LocalSettingsRepository

object BiometricModule {

    /**
     * Creates new objects on every call and keeps no references, so each returned fragment has its
     * own view model and repository.
     */
    fun createBiometricPresenter(
        context: Context,
        biometricManager: BiometricAuthenticator,
        appPreferencesLocalDataSource: UserPreferences,
        userMode: UserKeyHolder,
        navigation: NavigationListener,
        tracker: EventHandler?,
    ): SettingsFragment {

        val biometricSettingsProvider = BiometricSettingsProvider(
            context,
            biometricManager,
            appPreferencesLocalDataSource,
            userMode,
        )

        val settingsRepository = LocalSettingsRepository(
            biometricSettingsProvider,
        )
        // The version comes from AppVersionProvider, so the settings screen always gets the same
        // hardcoded version values.
        val viewModel = SettingsViewModel(
            AppVersionProvider.createVersionInfo(),
            settingsRepository,
            navigation,
        )

        // The tracker may be null and is handed to the fragment unchanged.
        return SettingsFragment.newInstance(
            viewModel,
            tracker,
        )
    }
}
