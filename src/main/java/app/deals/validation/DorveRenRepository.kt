/*
 * Sends the locally stored code for a contract to the remote source and records locally whether
 * the returned status was VALID. It also builds a domain object from the local type and value plus
 * the injected contract.
 */
package app.deals.validation

import app.contract18.ContractWithDeclaration
import app.deals.DorveRenDataSource
import app.promo.code.PromoCodeView
import deals.code.DealStatus

internal class DorveRenRepository(
    private val contractId: String,
    private val remoteDataSource: DorveRenDataSource,
    private val localDataSource: PromoCodeView,
    private val contract: ContractWithDeclaration?
) : DorveRenGateway {
    override suspend fun apply(): Result<DealStatus> {
        // A missing local code is still sent, as an empty string.
        val code = localDataSource.getCode() ?: ""
        return remoteDataSource.apply(contractId = contractId, code = code).let { result ->
            val status = result.getOrNull()
            // A failed result gives a null status, so applied is set false.
            localDataSource.setApplied(status == DealStatus.VALID)
            result
        }
    }

    override fun toDomain(): DorveRenDomain =
        DorveRenDomain(
            type = localDataSource.type,
            value = localDataSource.value,
            contract = contract
        )
}
