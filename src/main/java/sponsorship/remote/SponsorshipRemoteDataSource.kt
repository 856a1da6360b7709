/*
 * Remote sponsorship calls: eligibility and statistics return suspend Results, while invitation
 * checks and invites run as Rx Completables.
 */
package sponsorship.remote

import io.reactivex.rxjava3.core.Completable
import app.sponsorship2.SponsorshipStatistics

interface SponsorshipRemoteDataSource {
    suspend fun isEligibleToSponsorship(): Result<Boolean>
    fun checkInvitation(phone: String): Completable
    fun inviteGuest(firstname: String?, lastname: String?, phone: String?): Completable
    suspend fun fetchSponsoredStatistics(): Result<SponsorshipStatistics>
}
