package app.contract.dao

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlowable
import io.reactivex.rxjava3.core.Flowable
import app.contract18.ContractEntity
import app.contract18.AdnState
import app.contract18.HasContract
import app.contract8.ProofStatus

/**
 * Shared contract queries, typed by the row shape T that each implementing DAO returns. The
 * generated DAOs implement the queries; the members with a body here are read through them (with
 * no state excluded, NOT IN () keeps every contract) where a DAO has no query of its own.
 */
interface BaseContractDao<T : HasContract> {
    fun streamAll(): Flowable<List<T>> = observeAll().asFlowable()
    fun getAll(): List<T> = getByTerminatedStates(emptyList())
    fun getAllEntities(): List<T> = getAll()
    fun getAllCurrent(): List<T> = getAll().filter { it.contract.mobileDeclarationId == null }
    fun observeAll(): Flow<List<T>> = observeExcludingStates(emptyList())
    fun getById(id: String): T? = getByIds(listOf(id)).firstOrNull()
    suspend fun findById(id: String): T? = loadByIds(listOf(id)).firstOrNull()
    fun getByIds(ids: List<String>): List<T> = getAll().filter { it.contract.contractId in ids }
    fun observeByIds(ids: List<String>): Flow<List<T>> = observeAll().map { all -> all.filter { it.contract.contractId in ids } }
    fun getByTerminatedStates(terminatedStates: List<AdnState>): List<T>
    fun hasContract(contractId: String): Boolean = getById(contractId) != null
    suspend fun loadAll(): List<T> = loadByTerminatedStates(emptyList())
    fun observeById(id: String): Flow<T?> = observeByIds(listOf(id)).map { it.firstOrNull() }
    fun observeExcludingStates(excludedStates: List<AdnState>): Flow<List<T>>
    suspend fun loadByTerminatedStates(terminatedStates: List<AdnState>): List<T>
    suspend fun loadByIds(ids: List<String>): List<T> = loadAll().filter { it.contract.contractId in ids }
    fun save(contractEntity: ContractEntity): Unit
    fun insertAll(contracts: List<ContractEntity>): Unit
    suspend fun insert(contractEntity: ContractEntity): Unit
    fun deleteByIds(ids: List<String>): Unit
    fun observeEntities(): Flow<List<T>> = observeAll()
    suspend fun loadAllEntities(): List<T> = loadAll()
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
