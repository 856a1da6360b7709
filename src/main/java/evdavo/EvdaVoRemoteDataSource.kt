/*
 * Sends a cancellation request for a contract through the API on the IO context and turns the
 * response into a ContractEntity result. The reason is mapped to a cancellation type, and the date
 * is sent as its start of day, formatted by formatIsoDateTimeUtc. The response is then mapped by
 * contract kind. It fails when mapping gives null or the contract is not cancellable.
 */
package evdavo

import api.CancellationApi
import app.cancellation.CancellationReason
import app.contract18.ContractEntity
import coroutines.CoroutineContextProvider
import app.text2.formatIsoDateTimeUtc
import fr.melrovik.melrovikApi.frontOffice.models.ContractResponse
import fr.melrovik.melrovikApi.frontOffice.models.CreateCancellationRequestDto
import fr.melrovik.melrovikApi.frontOffice.models.EFrontCancellationType
import kotlinx.coroutines.withContext
import mapper.ContractEntityMapper
import java.time.LocalDate

internal class EvdaVoRemoteDataSource(
    private val api: CancellationApi,
    coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider(),
) : EvdaVoDataSource {

    private val coroutineDispatchers = coroutineDispatchers

    override suspend fun requestEvdaVo(
        contractId: String,
        reasonType: CancellationReason,
        date: LocalDate
    ): Result<ContractEntity> = withContext(coroutineDispatchers.ioContext()) {
        // toCancellationType is evaluated before the API call and outside mapCatching, so an
        // unsupported reason throws from requestEvdaVo instead of giving a failed Result.
        api.addCancellation(contractId, CreateCancellationRequestDto(
            type = toCancellationType(reasonType),
            cancellationDate = date.atStartOfDay().formatIsoDateTimeUtc(),
        )).mapCatching {
            // mapCatching turns each exception thrown in these branches into a failed Result. A
            // PhoneContract response always fails, even if the API call succeeded.
            when (it) {
                is ContractResponse.QuaviNix -> ContractEntityMapper.mapQuaviNix(it.value)
                    ?.contract
                    ?.takeIf { contract -> contract.canBeCancelled } ?: throw Exception("Error on mapping quaviNix or contract is not cancelled")

                is ContractResponse.HouseContract -> ContractEntityMapper.mapHouseContract(it.value)
                    ?.contract
                    ?.takeIf { contract -> contract.canBeCancelled } ?: throw Exception("Error on mapping houseContract or contract is not cancelled")

                is ContractResponse.MotorbikeContract -> ContractEntityMapper.mapMotorbikeContract(it.value)
                    ?.contract
                    ?.takeIf { contract -> contract.canBeCancelled } ?: throw Exception("Error on mapping MotoContract or contract is not cancelled")

                is ContractResponse.PhoneContract -> throw Exception("Cancellation of this contract should not be managed")
            }
        }
    }

    /**
     * Only OwnershipTransfer and Relocation have a cancellation type; for example, Relocation
     * becomes HouseDisposal, while Other throws IllegalStateException.
     */
    private fun toCancellationType(reasonType: CancellationReason): EFrontCancellationType =
        when (reasonType) {
            CancellationReason.OwnershipTransfer -> EFrontCancellationType.VehicleDisposal
            CancellationReason.Relocation -> EFrontCancellationType.HouseDisposal
            CancellationReason.PersonalSituationChange,
            CancellationReason.CheaperCompetitor,
            CancellationReason.Dissatisfaction,
            CancellationReason.Other -> error("$reasonType is not a supported termination type")
        }

    /**
     * Check if contract is cancellable
     */
    private val ContractEntity.canBeCancelled: Boolean
        get() = isTerminationInitiated || adnState.isKnownState()

    companion object {
        private val TAG = EvdaVoRemoteDataSource::class.java.simpleName
    }

}
