/*
 * Declares where sponsorship statistics come from: a stream of counts, plus a way to store the
 * invited and sponsored friend counts.
 */
package sponsorship2

import kotlinx.coroutines.flow.Flow
import app.sponsorship2.SponsorshipStatistics

interface SponsorshipDataSource {

    fun getSponsoredStatistics(): Flow<SponsorshipStatistics>

    fun saveStatistics(invitedFriends: Int, sponsoredFriends: Int)
}
