/*
 * Builds the consent screen rows from stored user consents, choosing between two fixed layouts
 * depending on the consents feature flag.
 */
package consent2

import app.settings3.UserPreferences
import consent2.ConsentType.Crash
import consent2.ConsentType.Necessary
import consent2.ConsentType.PianoAnalytics
import featureflags.ConsentsFlag

class ConsentsViewDataBuilder(private val appPreferencesLocalDataSource: UserPreferences) {
    fun buildViewData(): ConsentsViewData {
        var items: List<ConsentItem> = listOf(
            ConsentItem.Mandatory(
                consentsType = Necessary
            ),
            ConsentItem.Toggle(
                consentsType = Crash,
                enabled = appPreferencesLocalDataSource.hasConsent(Crash)
            )
        )
        // With the flag on, the default Necessary and Crash rows are replaced, not extended, so
        // the result holds exactly two items.
        if (ConsentsFlag.isEnabled()) {
            val pianoToggle = ConsentItem.Toggle(
                consentsType = PianoAnalytics,
                enabled = appPreferencesLocalDataSource.hasConsent(PianoAnalytics)
            )
            // Order matters here: the Didomi entry comes first, then the PianoAnalytics toggle.
            items = listOf(
                ConsentItem.DidomiConsents,
                pianoToggle
            )
        }

        return ConsentsViewData(items)
    }
}
