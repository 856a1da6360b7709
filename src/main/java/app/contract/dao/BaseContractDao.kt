package app.contract.dao

import kotlinx.coroutines.flow.Flow
import io.reactivex.rxjava3.core.Flowable
import app.contract18.ContractEntity
import app.contract18.AdnState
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
    fun getByTerminatedStates(terminatedStates: List<AdnState>): List<T>
    fun hasContract(contractId: String): Boolean
    suspend fun loadAll(): List<T>
    fun observeById(id: String): Flow<T>
    fun observeExcludingStates(excludedStates: List<AdnState>): Flow<List<T>>
    suspend fun loadByTerminatedStates(terminatedStates: List<AdnState>): List<T>
    suspend fun loadByIds(ids: List<String>): List<T>
    fun save(contractEntity: ContractEntity): Unit
    fun insertAll(contracts: List<ContractEntity>): Unit
    suspend fun insert(contractEntity: ContractEntity): Unit
    fun deleteByIds(ids: List<String>): Unit
    fun observeEntities(): Flow<List<T>>
    suspend fun loadAllEntities(): List<T>
    /**
     * The status lists default to ProofStatus helper sets, so callers pass them only to override
     * which statuses count.
     */
    fun observeHasMissingMandatoryProof(contractId: String, waitForUploadOrReuploadStatuses: List<ProofStatus> = ProofStatus.getRejectedStatusesWithMissing()): Flow<Boolean>
    fun observeMissingProofOfType(contractId: String, proofTypePrefix: String, waitForUploadOrReuploadStatuses: List<ProofStatus> = ProofStatus.getRejectedStatusesWithMissing()): Flow<Boolean>
    fun observeHasPendingMandatoryProof(contractId: String, waitForHumanValidationStatuses: List<ProofStatus> = ProofStatus.getPendingStatuses(), waitForReUploadStatuses: List<ProofStatus> = ProofStatus.getRejectedStatuses()): Flow<Boolean>
    fun observeHasPendingMandatoryProofOfType(
        contractId: String,
        proofTypePrefix: String,
        waitForHumanValidationStatuses: List<ProofStatus> = ProofStatus.getPendingStatuses(),
        waitForReUploadStatuses: List<ProofStatus> = ProofStatus.getRejectedStatuses(),
    ): Flow<Boolean>
    /**
     * These defaults pass AdnState.getAllStates() into the state-filter queries. The last
     * one passes an empty list, so no state is excluded.
     */
    public fun getAllNotTerminated(): List<T> = getByTerminatedStates(AdnState.getAllStates())
    public suspend fun loadAllNotTerminated(): List<T> = loadByTerminatedStates(AdnState.getAllStates())
    public fun observeAllNotTerminated(): Flow<List<T>> = observeExcludingStates(AdnState.getAllStates())
    public fun observeAllWithoutExclusions(): Flow<List<T>> = observeExcludingStates(emptyList())
}
