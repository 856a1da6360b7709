/*
 * Implements the sponsorship remote calls over the sponsorship and invitations APIs, running each
 * request on the provider's coroutine context. The suspend methods return the API's Result, mapped
 * to a boolean or to counts. The Rx methods wrap the call in rxSingle, where getOrThrow makes a
 * failed Result the stream's error, then drop the value so only completion or error remains.
 */
package sponsorship.remote

import kotlinx.coroutines.rx3.rxSingle
import io.reactivex.rxjava3.core.Completable
import api.InvitationsApi
import api.SponsorshipApi
import app.network.client.AlohomoraClientHolder
import app.sponsorship2.SponsorshipStatistics
import coroutines.CoroutineContextProvider
import fr.melrovik.melrovikApi.frontOffice.models.CreateInvitationDto
import kotlinx.coroutines.withContext

class SponsorshipRemoteDataSourceImpl(
    private val sponsorship: SponsorshipApi,
    private val invitationsApi: InvitationsApi,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) :
    SponsorshipRemoteDataSource {
    override suspend fun isEligibleToSponsorship(): Result<Boolean> =
        withContext(coroutineDispatchers.coroutineContext) {
            sponsorship.getSponsorshipEligibilitySponsorship()
                .map { it.isEligible }
        }

    override fun checkInvitation(phone: String): Completable =
        rxSingle(coroutineDispatchers.coroutineContext) {
            invitationsApi.isMobileNumberLinkedToInvitationInvitations(phone).getOrThrow()
            // rxSingle must emit a non-null value, so Unit is emitted and ignoreElement then
            // discards it.
            Unit
        }.ignoreElement()

    override fun inviteGuest(firstname: String?, lastname: String?, phone: String?): Completable {
        // Firstname and phone are required and fail at once without a request; lastname may be
        // null.
        return if (firstname == null || phone == null)
            Completable.error(AlohomoraClientHolder.AlohomoraClientException.RequestPreparationFailure)
        else rxSingle(coroutineDispatchers.coroutineContext) {
            invitationsApi.createInvitationInvitations(
                CreateInvitationDto(
                    firstname = firstname,
                    lastname = lastname,
                    mobilenumber = phone
                )
            ).getOrThrow()
        }.ignoreElement()
    }

    override suspend fun fetchSponsoredStatistics() =
        withContext(coroutineDispatchers.coroutineContext) {
            // mapCatching passes an API failure through unchanged; a missing invited or sponsored
            // list counts as 0.
            invitationsApi.getSponsorshipInvitations().mapCatching {
                SponsorshipStatistics(
                    invitedCount = it.invited?.size ?: 0,
                    sponsoredCount = it.sponsored?.size ?: 0
                )
            }
        }

    companion object {
        private val TAG = SponsorshipRemoteDataSourceImpl::class.simpleName
    }
}
