package app.contract.dao

import kotlinx.coroutines.flow.Flow
import io.reactivex.rxjava3.core.Flowable
import app.contract.Contract
import app.contract.ContractState
import app.contract18.HasContract
import app.contract8.ProofStatus

/**
 * Shared contract queries, typed by the row shape T that each implementing DAO returns.
 */
interface BaseContractDao<T : HasContract> {
    fun streamAll(): Flowable<List<T>>
    fun getAll(): List<T>
    fun getAllEntities(): List<T>
    fun getAllCurrent(): List<T>
    fun observeAll(): Flow<List<T>>
    fun getById(id: String): T
    suspend fun findById(id: String): T?
    fun getByIds(ids: List<String>): List<T>
    fun observeByIds(ids: List<String>): Flow<List<T>>
    fun getByTerminatedStates(terminatedStates: List<ContractState>): List<T>
    fun hasContract(contractId: String): Boolean
    suspend fun loadAll(): List<T>
    fun observeById(id: String): Flow<T>
    fun observeExcludingStates(excludedStates: List<ContractState>): Flow<List<T>>
    suspend fun loadByTerminatedStates(terminatedStates: List<ContractState>): List<T>
    suspend fun loadByIds(ids: List<String>): List<T>
    fun save(contractEntity: Contract): Unit
    fun insertAll(contracts: List<Contract>): Unit
    suspend fun insert(contractEntity: Contract): Unit
    fun deleteByIds(ids: List<String>): Unit
    fun observeEntities(): Flow<List<T>>
    suspend fun loadAllEntities(): List<T>
    /**
     * The status lists default to ProofStatus helper sets, so callers pass them only to override
     * which statuses count.
     */
    fun contractHasMissingMandatoryProof(contractId: String, waitForUploadOrReuploadStatuses: List<ProofStatus> = ProofStatus.waitForUploadOrReuploadStatuses()): Flow<Boolean>
    fun contractHasMissingMandatoryProofOfType(contractId: String, proofTypePrefix: String, waitForUploadOrReuploadStatuses: List<ProofStatus> = ProofStatus.waitForUploadOrReuploadStatuses()): Flow<Boolean>
    fun contractHasPendingMandatoryProof(contractId: String, waitForHumanValidationStatuses: List<ProofStatus> = ProofStatus.waitForHumanValidationStatuses(), waitForReUploadStatuses: List<ProofStatus> = ProofStatus.waitForReUploadStatuses()): Flow<Boolean>
    fun contractHasPendingMandatoryProofOfType(
        contractId: String,
        proofTypePrefix: String,
        waitForHumanValidationStatuses: List<ProofStatus> = ProofStatus.waitForHumanValidationStatuses(),
        waitForReUploadStatuses: List<ProofStatus> = ProofStatus.waitForReUploadStatuses(),
    ): Flow<Boolean>
    /**
     * These defaults pass ContractState.terminatedStates() into the state-filter queries. The last
     * one passes an empty list, so no state is excluded.
     */
    public fun getAllNotTerminated(): List<T> = getByTerminatedStates(ContractState.terminatedStates())
    public suspend fun loadAllNotTerminated(): List<T> = loadByTerminatedStates(ContractState.terminatedStates())
    public fun observeAllNotTerminated(): Flow<List<T>> = observeExcludingStates(ContractState.terminatedStates())
    public fun observeAllWithoutExclusions(): Flow<List<T>> = observeExcludingStates(emptyList())
}
