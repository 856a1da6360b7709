/*
 * Delegates eligibility checks and invitations to the remote source and statistics observation to
 * the local source. fetchSponsoredData links the two: it pulls statistics remotely and, on
 * success, writes them to the local source that backs observeSponsoredData's Flow.
 */
package app.sponsorship3

import io.reactivex.rxjava3.core.Completable
import app.phone2.PhoneRegionProvider
import sponsorship2.SponsorshipDataSource
import app.sponsorship2.SponsorshipStatistics
import app.text2.wrapNullAsUnit
import kotlinx.coroutines.flow.Flow
import region.CountryDetector
import sponsorship.remote.SponsorshipRemoteDataSource

class SponsorshipRepositoryImpl(
	private val remoteDataSource: SponsorshipRemoteDataSource,
	private val localDataSource: SponsorshipDataSource,
	private val regionProvider: CountryDetector
) : SponsorshipRepository {
	override
	suspend fun isEligibleToSponsorship(): Result<Boolean> =
		remoteDataSource.isEligibleToSponsorship()

	override
	/**
	 * The region is detected again on every call, and the number is converted to E.164 before the
	 * invitation check. submitSponsorship, by contrast, forwards its phone unchanged.
	 */
	fun checkPhoneEligibility(phone: String): Completable {
		val formattedPhone: String =
			PhoneRegionProvider
				.formatterFor(regionProvider.detectCountry())
				.formatNumberToE164(phone, failWhenInvalid = false)
		return remoteDataSource.checkInvitation(formattedPhone)
	}

	override
	fun submitSponsorship(
		firstName: String?,
		lastname: String?,
		phone: String?
	): Completable = remoteDataSource.inviteGuest(
		firstname = firstName,
		lastname = lastname,
		phone = phone
	)

	override
	fun observeSponsoredData(): Flow<SponsorshipStatistics> =
		localDataSource.getSponsoredStatistics()

	override
	suspend fun fetchSponsoredData(): Result<Unit> {
		val statistics = remoteDataSource.fetchSponsoredStatistics()

		// getOrThrow cannot throw inside this branch. On failure the local statistics stay as they
		// were, and the remote result is returned through wrapNullAsUnit.
		if (statistics.isSuccess) {
			val stats = statistics.getOrThrow()
			localDataSource.saveStatistics(
				invitedFriends = stats.invitedCount,
				sponsoredFriends = stats.sponsoredCount
			)
		}
		return statistics.wrapNullAsUnit()
	}

}
