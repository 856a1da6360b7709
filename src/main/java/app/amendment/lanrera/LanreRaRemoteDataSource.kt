/*
 * Fetches a priced amendment offer for a contract by dispatching on its contract type. Car and Mrh
 * each send a declaration stamped with the current time, formatted by formatIsoDateTimeUtc, to
 * their own AmendmentsApi endpoint. Each then maps the response into an Offer. mapCatching turns
 * mapping exceptions into failures, failures are logged under TAG, and the result then passes
 * through mapNotFound. Other contract types fail at once without any network call.
 */
package app.amendment.lanrera

import amendment.AmendmentCarMapper
import api.AmendmentsApi
import DX.HousingSimulationMapper
import app.logging.Logger
import app.offer.viewdata.Offer
import app.repository.UserRepository
import app.text2.formatIsoDateTimeUtc
import app.alvenex.errors.mapNotFound
import fr.melrovik.app.commons.contract.ContractType
import fr.melrovik.melrovikApi.frontOffice.models.AmendmentCarDeclaration
import fr.melrovik.melrovikApi.frontOffice.models.AmendmentCarDto
import fr.melrovik.melrovikApi.frontOffice.models.AmendmentMrhDeclarationDto
import fr.melrovik.melrovikApi.frontOffice.models.AmendmentMrhDto
import java.time.LocalDateTime

internal class LanreRaRemoteDataSource(
    private val profileRepository: UserRepository,
    private val api: AmendmentsApi
) : LanreRaDataSource {

    /**
     * The Car path uses the V2 endpoint and builds a new AmendmentCarMapper with profileRepository
     * on each call.
     */
    private suspend fun getCarOffer(contractId: String): Result<Offer> {
        return api.requestPriceForAmendmentAmendmentCarV2(
            contractId,
            AmendmentCarDto(AmendmentCarDeclaration(LocalDateTime.now().formatIsoDateTimeUtc()))
        ).mapCatching { response ->
            AmendmentCarMapper(profileRepository).mapToAmendment(response)
        }.onFailure {
            Logger.logError(TAG, "Api : requestCarAmendmentEstimate request error : $it", it)
        }.mapNotFound()
    }

    /**
     * The Mrh path maps through the HousingSimulationMapper object and needs no repository.
     */
    private suspend fun getHouseOffer(contractId: String): Result<Offer> {
        return api.requestPriceForAmendmentAmendmentMrh(
            contractId,
            AmendmentMrhDto(AmendmentMrhDeclarationDto(LocalDateTime.now().formatIsoDateTimeUtc()))
        ).mapCatching { response ->
            HousingSimulationMapper.toSimulation(response)
        }.onFailure {
            Logger.logError(TAG, "Api : requestCarAmendmentEstimate request error : $it", it)
        }.mapNotFound()
    }


    override suspend fun getOffer(contractId: String, contractType: ContractType): Result<Offer> {
        return when (contractType) {
            ContractType.Car -> getCarOffer(contractId)
            ContractType.Mrh -> getHouseOffer(contractId)
            // These types return a failed Result instead of throwing, so callers handle them like
            // an API error; with no else branch, a new ContractType value must be added here.
            ContractType.Pno, ContractType.Mobile, ContractType.Motorbike -> Result.failure(
                Exception("Formula change not supported for $contractType")
            )
        }
    }

    companion object {
        /**
         * The class's simple name is the tag for both logging calls.
         */
        private val TAG = LanreRaRemoteDataSource::class.java.simpleName
    }
}
