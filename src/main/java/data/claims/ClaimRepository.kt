/*
 * Exposes claims joined with their contracts, and refreshes stored claims from the remote source.
 * The local active-claims stream and the mapped contracts stream are merged with combineLatest,
 * and each claim is matched to a contract by contract id. syncClaims writes fetched claims through
 * the local data source, but it returns nothing itself.
 */
package data.claims

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import app.claim.entity.ClaimEntity
import app.claim.entity.ClaimWithRelations
import app.claim.remote.ClaimRemoteDataSource
import app.claims.data.ClaimRepository as ClaimLocalDataSource
import app.claims.viewdata.ContractInfo
import app.contract18.ContractWithDeclaration
import local2.ContractLocalDataSource
import mapper.contract.ContractMapper

class ClaimRepository(
    contractLocalDataSource: ContractLocalDataSource,
    private val claimLocalDataSource: ClaimLocalDataSource,
    private val claimRemoteDataSource: ClaimRemoteDataSource,
) {

    /**
     * Lazy so the combined Flowable is built once, on first read of claimsWithContracts, and every
     * caller gets the same instance; by then the two stream fields declared below are already set.
     */
    private val claimsLazy: Lazy<Flowable<List<Pair<ClaimEntity, ContractInfo?>>>> = lazy { createClaimsWithContracts() }

    private val claimsStream = claimLocalDataSource.observeActiveContracts()
    private val contractsStream = contractLocalDataSource.observeContractsState().map(::filterContractsForClaims)


    /**
     * combineLatest emits nothing until both streams have emitted once, then re-pairs on each
     * emission from either.
     */
    private fun createClaimsWithContracts(): Flowable<List<Pair<ClaimEntity, ContractInfo?>>> {
        return Flowable.combineLatest(
            claimsStream,
            contractsStream,
        ) { claims, contracts ->
            zipClaimsWithContracts(claims, contracts)
        }
    }

    // Pairs each claim with the first contract of the same id, or null if none matches.
    private fun zipClaimsWithContracts(
        claims: List<ClaimEntity>,
        contracts: List<ContractInfo>,
    ): List<Pair<ClaimEntity, ContractInfo?>> {
        return claims.map { claim ->
            claim to contracts.find { it.contractId == claim.contractId }
        }
    }

    /**
     * Contracts that ContractMapper.fromDto maps to null are dropped, so their claims get a null
     * contract.
     */
    private fun filterContractsForClaims(contracts: List<ContractWithDeclaration>): List<ContractInfo> {
        return contracts.mapNotNull(ContractMapper::fromDto)
    }

    private fun saveClaims(claims: List<ClaimWithRelations>) {
        claimLocalDataSource.insertClaims(claims)
    }

    /**
     * The fetched list is saved before completion and then discarded; a fetch error, or an
     * exception thrown while saving, ends the Completable with that error.
     */
    fun syncClaims(): Completable {
        return claimRemoteDataSource.fetchClaimList()
            .doOnSuccess(::saveClaims)
            .ignoreElement()
    }


    val claimsWithContracts: Flowable<List<Pair<ClaimEntity, ContractInfo?>>>
        get() = claimsLazy.value
}
