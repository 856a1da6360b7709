/*
 * Implements the remote data source's termination call over the cancellation api. It builds a
 * cancellation request from the reason, the score sent as rating, and the optional comment, then
 * posts it for the contract. A successful response is mapped into a ContractWithDeclaration; a
 * failed call stays a failure in the Result, and only success values are mapped.
 */
package app.evdavo

import app.cancellation.CancellationReason
import app.contract18.ContractWithDeclaration
import app.eligibility.model2.toCancellationType
import app.network.client.AlohomoraClientHolder
import contract.remote.ContractRemoteDataSource
import fr.melrovik.melrovikApi.frontOffice.models.ContractResponse
import fr.melrovik.melrovikApi.frontOffice.models.CreateCancellationRequestDto
import mapper.ContractEntityMapper

/**
 * Sends the rating step's termination request through the cancellation api of the given client.
 */
class TerminationApiAdapter(private val melrovikApi: AlohomoraClientHolder) : ContractRemoteDataSource {

    /**
     * Each of the response's four contract kinds goes to its own mapper. The when has no else
     * because the response type is sealed, so adding a kind stops this compiling until it is
     * mapped.
     */
    override suspend fun sendTerminationRequest(
        contractId: String,
        type: CancellationReason,
        score: Int,
        comment: String?,
    ): Result<ContractWithDeclaration?> =
        melrovikApi.transport.cancellationApi().addCancellation(
            contractId,
            CreateCancellationRequestDto(type = type.toCancellationType(), rating = score, comment = comment),
        ).map {
            // A contract the mapper can't read gives null, which still counts as success.
            when (it) {
                is ContractResponse.QuaviNix -> ContractEntityMapper.mapQuaviNix(it.value)
                is ContractResponse.HouseContract -> ContractEntityMapper.mapHouseContract(it.value)
                is ContractResponse.MotorbikeContract -> ContractEntityMapper.mapMotorbikeContract(it.value)
                is ContractResponse.PhoneContract -> ContractEntityMapper.mapPhoneContract(it.value)
            }?.toContractWithDeclaration()
        }
}
