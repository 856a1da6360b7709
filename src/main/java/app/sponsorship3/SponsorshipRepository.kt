/*
 * Declares the sponsorship operations, mixing suspend functions that return Result, RxJava
 * Completables for the phone check and the invitation, and a Flow of statistics.
 */
package app.sponsorship3

import io.reactivex.rxjava3.core.Completable
import app.sponsorship2.SponsorshipStatistics
import kotlinx.coroutines.flow.Flow

interface SponsorshipRepository {
	suspend fun isEligibleToSponsorship(): Result<Boolean>
	fun checkPhoneEligibility(phone: String): Completable
	fun submitSponsorship(
		firstName: String?,
		lastname: String?,
		phone: String?
	): Completable

	fun observeSponsoredData(): Flow<SponsorshipStatistics>

	suspend fun fetchSponsoredData(): Result<Unit>
}
