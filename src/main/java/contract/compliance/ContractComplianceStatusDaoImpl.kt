/*
 * Implements the compliance DAO against a RoomDatabase by building SQL for the
 * ContractComplianceStatusEntity table and mapping its columns to ContractComplianceStatus
 * objects. Writes go through CoroutinesRoom.execute inside an explicit transaction. deleteAll
 * reuses one shared prepared DELETE, and upsertAll hands the list to an adapter that pairs an
 * INSERT with an UPDATE keyed on contractId. Reads return flows from CoroutinesRoom.createFlow,
 * which re-run their cursor query whenever that table is invalidated. The two private converters
 * store ProofFilesStatus as its constant name in the status column and must stay inverse to each
 * other, so reads can rebuild what writes stored.
 */
package contract.compliance

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import compliance2.ContractComplianceStatus
import compliance2.ProofFilesStatus
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

public class ContractComplianceStatusDaoImpl(
    __db: RoomDatabase,
) : ContractComplianceStatusDao {
    /**
     * Every statement, transaction and flow in this class runs against this database; it is set
     * once in init from the constructor argument.
     */
    private val __db: RoomDatabase

    /**
     * For each entity, Room's upsertion adapter tries the INSERT adapter first and falls back to
     * the UPDATE adapter when the insert hits a unique-constraint conflict. An existing contractId
     * row is therefore overwritten instead of raising.
     */
    private val __upsertionAdapterOfContractComplianceStatusEntity: EntityUpsertionAdapter<ContractComplianceStatus>

    /**
     * One compiled DELETE shared across calls. Every acquire must be matched by a release so the
     * statement goes back for reuse.
     */
    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

    init {
        this.__db = __db
        this.__upsertionAdapterOfContractComplianceStatusEntity =
            EntityUpsertionAdapter(object : EntityInsertionAdapter<ContractComplianceStatus>(__db) {
                // The column order here fixes bind positions 1 to 6 used in bind below; reordering
                // one without the other would store values in the wrong columns.
                protected override fun createQuery(): String =
                    "INSERT INTO `ContractComplianceStatusEntity` (`contractId`,`contractLabel`,`remainingDays`,`missingProofFiles`,`uploadedProofFiles`,`status`) VALUES (?,?,?,?,?,?)"

                protected override fun bind(statement: SupportSQLiteStatement,
                        entity: ContractComplianceStatus) {
                    statement.bindString(1, entity.contractId)
                    statement.bindString(2, entity.contractLabel)
                    // Int fields are widened to Long because SQLite statements bind integers as
                    // Long; getInt reads them back as Int.
                    statement.bindLong(3, entity.remainingDays.toLong())
                    statement.bindLong(4, entity.missingProofFiles.toLong())
                    statement.bindLong(5, entity.uploadedProofFiles.toLong())
                    // The property proofFilesStatus is stored in the column named status, as the
                    // enum constant's name; for example, ProofFilesStatus.Done becomes "Done".
                    statement.bindString(6, __ProofFilesStatus_enumToString(entity.proofFilesStatus))
                }
            }, object : EntityDeletionOrUpdateAdapter<ContractComplianceStatus>(__db) {
                // The row to change is found by the entity's own contractId in the WHERE clause,
                // and SET writes that same id back along with the other five columns.
                protected override fun createQuery(): String =
                    "UPDATE `ContractComplianceStatusEntity` SET `contractId` = ?,`contractLabel` = ?,`remainingDays` = ?,`missingProofFiles` = ?,`uploadedProofFiles` = ?,`status` = ? WHERE `contractId` = ?"

                protected override fun bind(statement: SupportSQLiteStatement,
                        entity: ContractComplianceStatus) {
                    statement.bindString(1, entity.contractId)
                    statement.bindString(2, entity.contractLabel)
                    statement.bindLong(3, entity.remainingDays.toLong())
                    statement.bindLong(4, entity.missingProofFiles.toLong())
                    statement.bindLong(5, entity.uploadedProofFiles.toLong())
                    statement.bindString(6, __ProofFilesStatus_enumToString(entity.proofFilesStatus))
                    // Position 7 binds contractId a second time, for the WHERE clause, after the
                    // six SET values in positions 1 to 6.
                    statement.bindString(7, entity.contractId)
                }
            })
        // Same SQL as the DAO's deleteAll query, compiled once and reused by every deleteAll call.
        this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE FROM ContractComplianceStatusEntity"
        }
    }

    /**
     * The true flag runs the work on Room's executor for transactional writes. The delete then
     * runs inside its own transaction, so the table is either fully cleared or, on failure, left
     * as it was.
     */
    public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true,
            object : Callable<Unit> {
        public override fun call() {
            // The statement is acquired before the transaction begins, so the outer finally
            // releases it even if beginTransaction or the delete throws.
            val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    // The transaction commits only if this line is reached before endTransaction;
                    // an exception from executeUpdateDelete skips it, and endTransaction then
                    // rolls back.
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfDeleteAll.release(_stmt)
            }
        }
    })

    /**
     * The whole list is written in one transaction, so a failure partway through applies none of
     * it; an empty list commits a transaction that changes nothing.
     */
    public override suspend fun upsertAll(contractComplianceStatusEntities: List<ContractComplianceStatus>): Unit = CoroutinesRoom.execute(__db, true,
            object : Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                __upsertionAdapterOfContractComplianceStatusEntity.upsert(contractComplianceStatusEntities)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    /**
     * Each time the ContractComplianceStatusEntity table is written, including through deleteAll
     * and upsertAll here, Room re-runs the query and emits a new list.
     */
    public override fun observeAll(): Flow<List<ContractComplianceStatus>> {
        val _sql: String = "SELECT * FROM ContractComplianceStatusEntity"
        // The query has zero bind arguments. It is created once per observeAll call and reused by
        // every re-run of the returned flow.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("ContractComplianceStatusEntity"),
                object : Callable<List<ContractComplianceStatus>> {
            public override fun call(): List<ContractComplianceStatus> {
                // The cursor is read to the end and closed in finally, so each emission is a fresh
                // list that does not depend on the cursor.
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Column indexes are looked up by name on each run; a missing column throws
                    // instead of silently reading the wrong field.
                    val _columnIndexOfContractId: Int = getColumnIndexOrThrow(_cursor, "contractId")
                    val _columnIndexOfContractLabel: Int = getColumnIndexOrThrow(_cursor, "contractLabel")
                    val _columnIndexOfRemainingDays: Int = getColumnIndexOrThrow(_cursor, "remainingDays")
                    val _columnIndexOfMissingProofFiles: Int =
                            getColumnIndexOrThrow(_cursor, "missingProofFiles")
                    val _columnIndexOfUploadedProofFiles: Int =
                            getColumnIndexOrThrow(_cursor, "uploadedProofFiles")
                    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
                    // The list is pre-sized to the row count; an empty table yields an empty list,
                    // never null.
                    val _result: MutableList<ContractComplianceStatus> =
                            ArrayList<ContractComplianceStatus>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: ContractComplianceStatus
                        val _tmpContractId: String
                        _tmpContractId = _cursor.getString(_columnIndexOfContractId)
                        val _tmpContractLabel: String
                        _tmpContractLabel = _cursor.getString(_columnIndexOfContractLabel)
                        val _tmpRemainingDays: Int
                        _tmpRemainingDays = _cursor.getInt(_columnIndexOfRemainingDays)
                        val _tmpMissingProofFiles: Int
                        _tmpMissingProofFiles = _cursor.getInt(_columnIndexOfMissingProofFiles)
                        val _tmpUploadedProofFiles: Int
                        _tmpUploadedProofFiles = _cursor.getInt(_columnIndexOfUploadedProofFiles)
                        val _tmpStatus: ProofFilesStatus
                        // A stored status string the converter does not recognise throws here,
                        // which fails that query run and surfaces as an error from the flow.
                        _tmpStatus = __ProofFilesStatus_stringToEnum(_cursor.getString(_columnIndexOfStatus))
                        _item =
                                ContractComplianceStatus(_tmpContractId, _tmpContractLabel, _tmpRemainingDays,
                                    _tmpMissingProofFiles, _tmpUploadedProofFiles, _tmpStatus)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // The query object must live as long as this callable, because the flow re-runs it on
            // every invalidation; it returns to Room's pool only when the callable is garbage
            // collected.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * LIMIT 1 together with moveToFirst maps at most one row, even if several rows shared the id.
     */
    public override fun observeByContractId(contractId: String): Flow<ContractComplianceStatus?> {
        val _sql: String =
                "SELECT * FROM ContractComplianceStatusEntity WHERE contractId = ? LIMIT 1"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        // The id is bound once here, so every re-run of this flow queries the same contract.
        _statement.bindString(_argIndex, contractId)
        // Invalidation is per table, so a write to any contract's row re-runs this query, and
        // collectors may receive repeated equal values.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("ContractComplianceStatusEntity"),
                object : Callable<ContractComplianceStatus?> {
            public override fun call(): ContractComplianceStatus? {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _columnIndexOfContractId: Int = getColumnIndexOrThrow(_cursor, "contractId")
                    val _columnIndexOfContractLabel: Int = getColumnIndexOrThrow(_cursor, "contractLabel")
                    val _columnIndexOfRemainingDays: Int = getColumnIndexOrThrow(_cursor, "remainingDays")
                    val _columnIndexOfMissingProofFiles: Int =
                            getColumnIndexOrThrow(_cursor, "missingProofFiles")
                    val _columnIndexOfUploadedProofFiles: Int =
                            getColumnIndexOrThrow(_cursor, "uploadedProofFiles")
                    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
                    // With no matching row the result is null rather than an exception; for
                    // example, after deleteAll the flow emits null.
                    val _result: ContractComplianceStatus?
                    if (_cursor.moveToFirst()) {
                        val _tmpContractId: String
                        _tmpContractId = _cursor.getString(_columnIndexOfContractId)
                        val _tmpContractLabel: String
                        _tmpContractLabel = _cursor.getString(_columnIndexOfContractLabel)
                        val _tmpRemainingDays: Int
                        _tmpRemainingDays = _cursor.getInt(_columnIndexOfRemainingDays)
                        val _tmpMissingProofFiles: Int
                        _tmpMissingProofFiles = _cursor.getInt(_columnIndexOfMissingProofFiles)
                        val _tmpUploadedProofFiles: Int
                        _tmpUploadedProofFiles = _cursor.getInt(_columnIndexOfUploadedProofFiles)
                        val _tmpStatus: ProofFilesStatus
                        _tmpStatus = __ProofFilesStatus_stringToEnum(_cursor.getString(_columnIndexOfStatus))
                        _result =
                                ContractComplianceStatus(_tmpContractId, _tmpContractLabel, _tmpRemainingDays,
                                    _tmpMissingProofFiles, _tmpUploadedProofFiles, _tmpStatus)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // Same release rule as in observeAll: the bound query stays alive for the flow's
            // re-runs.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * The when must cover every ProofFilesStatus constant, so adding a constant fails to compile
     * until it gets a string here. Each string must equal its counterpart in the reverse mapping
     * below.
     */
    private fun __ProofFilesStatus_enumToString(_value: ProofFilesStatus): String = when (_value) {
        ProofFilesStatus.MissingProofs -> "MissingProofs"
        ProofFilesStatus.PendingValidation -> "PendingValidation"
        ProofFilesStatus.AwaitingFinalDocuments -> "AwaitingFinalDocuments"
        ProofFilesStatus.Done -> "Done"
    }

    /**
     * Inverse of the mapping above; for example, "PendingValidation" maps back to
     * ProofFilesStatus.PendingValidation. Any other text, including a different spelling or letter
     * case, throws IllegalArgumentException.
     */
    private fun __ProofFilesStatus_stringToEnum(_value: String): ProofFilesStatus = when (_value) {
        "MissingProofs" -> ProofFilesStatus.MissingProofs
        "PendingValidation" -> ProofFilesStatus.PendingValidation
        "AwaitingFinalDocuments" -> ProofFilesStatus.AwaitingFinalDocuments
        "Done" -> ProofFilesStatus.Done
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    public companion object {
        /**
         * Returns an empty list because ProofFilesStatus is converted by the private functions
         * above rather than by a type converter.
         */
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
