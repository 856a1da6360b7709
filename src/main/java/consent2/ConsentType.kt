/*
 * Enumerates the consent categories, each carrying Android string resource ids for its title,
 * description and optional help text, plus keys for storage and tracking.
 */
package consent2

import fr.melrovik.app.R

enum class ConsentType(
    val title: Int,
    val description: Int,
    val help: Int?,
    val sharedPrefKey: String,
    val trackingValue: String
) {
    /**
     * Every constant uses the same string for sharedPrefKey and trackingValue, yet the two fields
     * stay independent.
     */
    Necessary(
        title = R.string.consents_necessary_title,
        description = R.string.consents_necessary_description,
        help = R.string.consents_necessary_help,
        sharedPrefKey = "necessary",
        trackingValue = "necessary"
    ),
    Crash(
        title = R.string.consents_crash_title,
        description = R.string.consents_crash_description,
        help = R.string.consents_crash_help,
        sharedPrefKey = "crash",
        trackingValue = "crash"
    ),
    /**
     * Didomi and PianoAnalytics have no help text, so help is null and readers of it must handle
     * that.
     */
    Didomi(
        title = R.string.consents_didomi_title,
        description = R.string.consents_didomi_description,
        help = null,
        sharedPrefKey = "didomi",
        trackingValue = "didomi"
    ),
    PianoAnalytics(
        title = R.string.consents_piano_title,
        description = R.string.consents_piano_description,
        help = null,
        sharedPrefKey = "piano_analytics",
        trackingValue = "piano_analytics"
    );
}
