/*
 * Invited and sponsored counts, mirrored by the matching fields of SponsorshipViewData.
 */
package app.sponsorship2

data class SponsorshipStatistics(
    val invitedCount: Int,
    val sponsoredCount: Int,
)
