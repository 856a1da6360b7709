/*
 * Drives SettingsViewModel with an in-memory SettingsContract and a NavigationListener that
 * records each call by name. It checks the version line built from AppVersion. It checks how the
 * Biometric and PrivateMode switches write the settings and change viewState. It also checks which
 * listener calls the rows produce, and in what order.
 */
package settings

import app.navigation16.NavigationListener
import app.settings.model.SettingsSection
import app.version.AppVersion
import documents.legal.LegalLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.local.SettingsContract

/** The settings screen's switches write the settings and redraw; its rows open their pages. */
@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {

    /**
     * An in-memory SettingsContract: the two setters write plain fields that the test reads back,
     * and the debug and reminders flags can only be set directly.
     */
    private class Settings : SettingsContract {
        var notifications = false
        var analytics = false
        var debug = false
        var reminders = false
        override fun setNotificationsEnabled(enable: Boolean) { notifications = enable }
        override fun setAnalyticsEnabled(enable: Boolean) { analytics = enable }
        override fun isNotificationsEnabled() = notifications
        override fun isAnalyticsEnabled() = analytics
        override fun isDebugEnabled() = debug
        override fun isRemindersEnabled() = reminders
    }

    /** Notes each navigation call by its name. */
    private class Navigation : NavigationListener {
        val calls = mutableListOf<String>()
        override fun onStart(from: SettingsViewModelBase) { calls += "start" }
        override fun onNavigate(type: LegalLink, from: SettingsViewModelBase) { calls += "navigate $type" }
        override fun onBack(from: SettingsViewModelBase) { calls += "back" }
        override fun onDismiss(from: SettingsViewModelBase) { calls += "dismiss" }
        override fun onError(from: SettingsViewModelBase) { calls += "error" }
        override fun onLoaded(from: SettingsViewModelBase) { calls += "loaded" }
        override fun onRefresh(from: SettingsViewModelBase) { calls += "refresh" }
    }

    @Test
    fun switchesWriteTheSettingsAndRedrawAndRowsOpenTheirPages() {
        val settings = Settings()
        val navigation = Navigation()
        val viewModel = SettingsViewModel(AppVersion("2.3.1", "231"), settings, navigation)
        // The version shows the name, then the code in parentheses, so "2.3.1" and "231" give
        // "2.3.1 (231)".
        assertEquals("2.3.1 (231)", viewModel.viewState.value.version)
        assertTrue(viewModel.viewState.value.showSecuritySection)

        // Turning the Biometric switch on is expected to write true to the notifications setting
        // and to hide the security section, which was shown before.
        viewModel.onSettingsAction(SettingsSection.Biometric(newValue = true))
        assertTrue(settings.notifications)
        assertFalse(viewModel.viewState.value.showSecuritySection)

        // Reminders are set on through the fake before the switch. Turning private mode on is
        // expected to leave analytics false and to show private mode as enabled in the view state.
        settings.reminders = true
        viewModel.onSettingsAction(SettingsSection.PrivateMode(newValue = true))
        assertFalse(settings.analytics)
        assertTrue(viewModel.viewState.value.isPrivateModeEnabled)

        // Together these three rows are expected to give exactly three listener calls: "start", a
        // navigation to LegalLink.PrivacyPolicy, then "loaded". No back, dismiss, error or refresh
        // call is expected.
        viewModel.onSettingsAction(SettingsSection.Notifications)
        viewModel.onSettingsAction(SettingsSection.PrivacyPolicy)
        viewModel.onSettingsAction(SettingsSection.Consents)
        assertEquals(listOf("start", "navigate ${LegalLink.PrivacyPolicy}", "loaded"), navigation.calls)
    }
}
