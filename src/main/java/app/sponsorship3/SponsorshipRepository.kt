package app.sponsorship3

import I80.b_2
import app.sponsorship2.SponsorshipStatistics
import kotlinx.coroutines.flow.Flow

interface SponsorshipRepository {
	suspend fun isEligibleToSponsorship(): Result<Boolean>
	fun checkPhoneEligibility(phone: String): b_2
	fun submitSponsorship(
		firstName: String?,
		lastname: String?,
		phone: String?
	): b_2

	/**
	 * Emits the stored statistics, which fetchSponsoredData refreshes from the remote source.
	 */
	fun observeSponsoredData(): Flow<SponsorshipStatistics>

	suspend fun fetchSponsoredData(): Result<Unit>
}
