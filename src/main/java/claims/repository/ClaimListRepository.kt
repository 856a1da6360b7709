/*
 * Serves claims paired with their contracts from local storage as flows and refreshes both from
 * remote sources. fetch downloads the claims and refreshes the contracts in parallel. Downloaded
 * claims are written to local storage, and the local flows then carry the new data into
 * claimsWithContracts. Contract updates pass through a hand-written Flow wrapper that maps each
 * list to ContractInfo before it is combined with the claims.
 */
package claims.repository

import app.claim.entity.ClaimEntity
import app.claim.entity.ClaimWithRelations
import app.claims.data.ClaimDataSource
import app.claims.viewdata.ContractInfo
import app.contract.usecase.ContractsUseCase
import app.contract18.ContractWithDeclaration
import local2.ContractLocalDataSource
import mapper.contract.ContractMapper
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await

open class ClaimListRepository(
    private val claimLocalDataSource: ClaimDataSource,
    private val claimRemoteDataSource: app.claim.remote.ClaimDataSource,
    private val contractLocalDataSource: ContractLocalDataSource,
    private val contractsUseCase: ContractsUseCase
) : ClaimListSource {

    /**
     * Created once, on first use, and reused by every later read of claimsWithContracts.
     */
    private val claimsFlow: Flow<List<ClaimEntity>> by lazy { observeClaims() }
    private val contractsFlow: Flow<List<ContractInfo>> by lazy { observeContracts() }

    /**
     * combine emits only after both flows have emitted at least once, then again on each new list
     * from either flow. A claim whose contractId matches no contract is paired with null, and when
     * several contracts match, the first one is used.
     */
    override val claimsWithContracts: Flow<List<Pair<ClaimEntity, ContractInfo?>>>
        get() = claimsFlow.combine(contractsFlow) { claims, contracts ->
            claims.map { claim ->
                claim to contracts.find { contract ->
                    contract.contractId == claim.contractId
                }
            }
        }

    private fun observeClaims(): Flow<List<ClaimEntity>> {
        return claimLocalDataSource.observeContracts()
    }

    private fun observeContracts(): Flow<List<ContractInfo>> {
        return contractLocalDataSource.observeContractUpdates().let { ClaimsFlowCollector(it) }
    }

    override suspend fun fetch() {
        coroutineScope {
            // Both children run at the same time; coroutineScope returns once both finish, and if
            // one throws it cancels the other and rethrows.
            joinAll(
                launch { fetchClaims() },
                launch { fetchContracts() }
            )
        }
    }

    private suspend fun fetchClaims() {
        claimRemoteDataSource
            .fetchClaimList()
            .doOnSuccess { saveClaims(it) }
            .onErrorReturn { emptyOnError(it) }
            .await()
    }

    private fun saveClaims(it: List<ClaimWithRelations>) {
        claimLocalDataSource.insertClaims(it)
    }

    private fun emptyOnError(it: Throwable): List<Nothing> {
        return emptyList()
    }

    private suspend fun fetchContracts() {
        contractsUseCase.fetchContracts()
    }

    private class ClaimsFlowCollector(
        private val upstream: Flow<List<ContractWithDeclaration>>
    ): Flow<List<ContractInfo>> {

        override suspend fun collect(collector: FlowCollector<List<ContractInfo>>) {
            upstream.collect(ClaimsFlowMapper(collector))
        }

        private class ClaimsFlowMapper(
            private val collector: FlowCollector<List<ContractInfo>>
        ): FlowCollector<List<ContractWithDeclaration>> {

            override suspend fun emit(value: List<ContractWithDeclaration>) {
                value
                    .mapNotNull(ContractMapper::fromDto)
                    .let {
                        collector.emit(it)
                    }
            }
        }
    }
}
