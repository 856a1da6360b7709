/*
 * Picks an availability status from update feature flags, in priority order: blocked version, then
 * services unavailable, then a due update, else normal. An update is reported only when at least
 * 15 days have passed since the stored last-proposal time.
 */
package app.update

import featureflags.AppUpdateFlags
import java.time.Instant
import java.time.temporal.ChronoUnit
import preferences.AppPreferences

private const val KEY_LAST_PROPOSAL = "lastAvailabilityUpdateProposal"
private const val MIN_DAYS_BETWEEN_PROPOSALS = 15L

class AvailabilityUpdateChecker(
    private val sharedPreference: AppPreferences
) {

    enum class AvailabilityStatus {
        BlockedVersion,
        ServicesUnavailable,
        Update,
        Normal
    }

    /**
     * A missing timestamp defaults to epoch 0, so the proposal is due. Whole days are counted, so
     * 14 days and 23 hours gives 14, which is below 15.
     */
    private fun isUpdateProposalDue(): Boolean {
        val lastUpdateProposalTime = Instant.ofEpochMilli(
            sharedPreference.getLong(
                KEY_LAST_PROPOSAL,
                0
            )
        )
        val daysSinceLastUpdate =
            ChronoUnit.DAYS.between(lastUpdateProposalTime, Instant.now())
        return daysSinceLastUpdate >= MIN_DAYS_BETWEEN_PROPOSALS
    }

    fun getStatus(): AvailabilityStatus = when {
        AppUpdateFlags.isVersionUnavailable -> AvailabilityStatus.BlockedVersion
        AppUpdateFlags.isServicesUnavailable -> AvailabilityStatus.ServicesUnavailable
        AppUpdateFlags.isUpdateAvailable && isUpdateProposalDue() -> AvailabilityStatus.Update
        else -> AvailabilityStatus.Normal
    }
}
