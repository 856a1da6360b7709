/*
 * Stores and reads proof rows of the ContractProofEntity table on a RoomDatabase. Writes go
 * through two adapters held as fields: the insertion adapter binds all seventeen columns for an
 * INSERT OR REPLACE, and the deletion adapter binds only the id. Each write runs inside its own
 * begin, mark-successful, end transaction. Reads build an SQL IN list sized to their vararg, bind
 * the values in placeholder order, and map each cursor row back to an entity, with status strings
 * turned into ProofStatus by a private pair of when-mappers. findByStatuses returns a list at
 * once, while findByContractAndAttachmentTypes returns a Flow that re-runs its query as the table
 * changes.
 */
package app.contract.dao

import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import kotlinx.coroutines.flow.Flow
import android.database.Cursor
import app.contract8.ProofStatus
import date.converters.Converters
import java.util.Date
import java.util.concurrent.Callable
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Both adapters are built from this database when the instance is created, so every read and write
 * of the instance goes to that one database.
 */
class ContractProofDaoImpl(
    private val database: RoomDatabase,
) : ProofRepository {
    /**
     * Shared by saveAll and save, it holds one INSERT OR REPLACE whose seventeen placeholders bind
     * fills in the listed column order. A row that clashes on a unique or primary key is removed
     * and the new one is written in its place.
     */
    private val insertionAdapter: EntityInsertionAdapter<app.contract8.ContractProofEntity> = object : EntityInsertionAdapter<app.contract8.ContractProofEntity>(database) {
        override fun createQuery(): String = "INSERT OR REPLACE INTO `ContractProofEntity` (`id`,`title`,`date`,`dueDate`,`status`,`imagePath`,`progressPercent`,`contractId`,`contractType`,`attachmentType`,`contentType`,`guid`,`isMandatory`,`rejectionReason`,`rejectionMessage`,`temporaryValidationReason`,`tags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Placeholder indexes are 1-based and must follow the column list in createQuery. Adding a
        // column means a new name, a new ? and a new bind index, or values land in the wrong
        // columns. Nullable fields get bindNull, so the column stores SQL NULL rather than a
        // default.
        override fun bind(statement: SupportSQLiteStatement, entity: app.contract8.ContractProofEntity) {
            statement.bindString(1, entity.id)
            statement.bindString(2, entity.title)
            // When Converters.toTimestamp returns null, column 3 is bound as NULL; otherwise it is
            // bound as that Long.
            val dateTmp = Converters.toTimestamp(entity.date)
            if (dateTmp == null) {
                statement.bindNull(3)
            } else {
                statement.bindLong(3, dateTmp)
            }
            val dueDateTmp = Converters.toTimestamp(entity.dueDate)
            if (dueDateTmp == null) {
                statement.bindNull(4)
            } else {
                statement.bindLong(4, dueDateTmp)
            }
            // Status is stored as its constant name, so PENDING_VALIDATION is stored as
            // "PENDING_VALIDATION". The read paths map it back with __ProofStatus_stringToEnum.
            statement.bindString(5, __ProofStatus_enumToString(entity.status))
            val imagePathTmp = entity.imagePath
            if (imagePathTmp == null) {
                statement.bindNull(6)
            } else {
                statement.bindString(6, imagePathTmp)
            }
            val progressPercentTmp = entity.progressPercent
            if (progressPercentTmp == null) {
                statement.bindNull(7)
            } else {
                // The Int percentage is widened to Long for binding, and reads take it back with
                // getInt.
                statement.bindLong(7, progressPercentTmp.toLong())
            }
            statement.bindString(8, entity.contractId)
            statement.bindString(9, entity.contractType)
            statement.bindString(10, entity.attachmentType)
            statement.bindString(11, entity.contentType)
            val guidTmp = entity.guid
            if (guidTmp == null) {
                statement.bindNull(12)
            } else {
                statement.bindString(12, guidTmp)
            }
            val isMandatoryTmp = entity.isMandatory
            // SQLite has no boolean type, so true is stored as 1 and false as 0.
            statement.bindLong(13, if (isMandatoryTmp) 1L else 0L)
            val rejectionReasonTmp = entity.rejectionReason
            if (rejectionReasonTmp == null) {
                statement.bindNull(14)
            } else {
                statement.bindString(14, rejectionReasonTmp)
            }
            val rejectionMessageTmp = entity.rejectionMessage
            if (rejectionMessageTmp == null) {
                statement.bindNull(15)
            } else {
                statement.bindString(15, rejectionMessageTmp)
            }
            val temporaryValidationReasonTmp = entity.temporaryValidationReason
            if (temporaryValidationReasonTmp == null) {
                statement.bindNull(16)
            } else {
                statement.bindString(16, temporaryValidationReasonTmp)
            }
            // Converters.encodeStrings packs the tag list into one string, bound as NULL when it
            // returns null. Reads unpack it with Converters.decodeStrings.
            val tagsTmp = Converters.encodeStrings(entity.tags)
            if (tagsTmp == null) {
                statement.bindNull(17)
            } else {
                statement.bindString(17, tagsTmp)
            }
        }
    }

    /**
     * Used only by delete. It binds just the proof's id, so the entity's other fields play no part
     * in choosing the row to remove.
     */
    private val deletionAdapter: EntityDeletionOrUpdateAdapter<app.contract8.ContractProofEntity> = object : EntityDeletionOrUpdateAdapter<app.contract8.ContractProofEntity>(database) {
        override fun createQuery(): String = "DELETE FROM `ContractProofEntity` WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: app.contract8.ContractProofEntity) {
            statement.bindString(1, entity.id)
        }
    }

    /**
     * All proofs go through one try block. setTransactionSuccessful() is reached only if every insert in the list
     * succeeded; the first throw skips it and goes straight to endTransaction().
     */
    override fun saveAll(proofs: List<app.contract8.ContractProofEntity>) {
        // assertNotMainThread throws on the main thread unless the database allows main-thread
        // queries. The same guard opens save, delete and findByStatuses.
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            // With an empty list no row is written, and the transaction still commits with no
            // change.
            insertionAdapter.insert(proofs)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    // Inserts the proof, replacing any row with the same id.
    override fun save(proof: app.contract8.ContractProofEntity) {
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            insertionAdapter.insert(proof)
            // Reached only if the insert did not throw.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Builds SELECT ... WHERE status IN (...) with one placeholder per status, then binds each
     * status's stored string in order. For MISSING and REJECTED the SQL ends in IN (?,?), with
     * "MISSING" at 1 and "REJECTED" at 2. With no statuses the list is empty, which SQLite accepts
     * and matches no row, so the result is an empty list.
     */
    override fun findByStatuses(vararg statuses: ProofStatus): List<app.contract8.ContractProofEntity> {
        val _stringBuilder = newStringBuilder()
        _stringBuilder.append("SELECT * FROM ContractProofEntity WHERE status IN (")
        val _inputSize = statuses.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        // The argument count equals the number of placeholders. acquire takes the statement from
        // Room's shared pool, which is why the finally block releases it.
        val _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0)
        var _argIndex = 1
        for (_item: ProofStatus in statuses) {
            val _tmp: String = __ProofStatus_enumToString(_item)
            _statement.bindString(_argIndex, _tmp)
            _argIndex++
        }
        // The guard sits just before the query runs, so a main-thread call throws before any row
        // is read.
        database.assertNotMainThread()
        // false asks for no copied cursor, and null means no cancellation signal; the read runs
        // outside any transaction.
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
            // Column indexes are looked up once by name before the loop, so each row is read by
            // index. getColumnIndexOrThrow throws if a column is absent, so a schema mismatch
            // fails here instead of reading the wrong data.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
            val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
            val _cursorIndexOfDueDate: Int = getColumnIndexOrThrow(_cursor, "dueDate")
            val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
            val _cursorIndexOfImagePath: Int = getColumnIndexOrThrow(_cursor, "imagePath")
            val _cursorIndexOfProgressPercent: Int = getColumnIndexOrThrow(_cursor, "progressPercent")
            val _cursorIndexOfContractId: Int = getColumnIndexOrThrow(_cursor, "contractId")
            val _cursorIndexOfContractType: Int = getColumnIndexOrThrow(_cursor, "contractType")
            val _cursorIndexOfAttachmentType: Int = getColumnIndexOrThrow(_cursor, "attachmentType")
            val _cursorIndexOfContentType: Int = getColumnIndexOrThrow(_cursor, "contentType")
            val _cursorIndexOfGuid: Int = getColumnIndexOrThrow(_cursor, "guid")
            val _cursorIndexOfIsMandatory: Int = getColumnIndexOrThrow(_cursor, "isMandatory")
            val _cursorIndexOfRejectionReason: Int = getColumnIndexOrThrow(_cursor, "rejectionReason")
            val _cursorIndexOfRejectionMessage: Int = getColumnIndexOrThrow(_cursor, "rejectionMessage")
            val _cursorIndexOfTemporaryValidationReason: Int = getColumnIndexOrThrow(_cursor, "temporaryValidationReason")
            val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_cursor, "tags")
            // Presized to the cursor's row count, since each row becomes exactly one entity.
            val _result: MutableList<app.contract8.ContractProofEntity> = ArrayList<app.contract8.ContractProofEntity>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item_1: app.contract8.ContractProofEntity
                val _tmpId: String
                _tmpId = _cursor.getString(_cursorIndexOfId)
                val _tmpTitle: String
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                val _tmpDate: Date?
                val _tmp: Long?
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDate)
                }
                _tmpDate = Converters.toDate(_tmp)
                val _tmpDueDate: Date?
                val _tmp_1: Long?
                if (_cursor.isNull(_cursorIndexOfDueDate)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfDueDate)
                }
                _tmpDueDate = Converters.toDate(_tmp_1)
                val _tmpStatus: ProofStatus
                val _tmp_2: String
                _tmp_2 = _cursor.getString(_cursorIndexOfStatus)
                // A status string outside the nine known names makes __ProofStatus_stringToEnum
                // throw, which aborts the whole read. The finally block still closes the cursor
                // and releases the statement.
                _tmpStatus = __ProofStatus_stringToEnum(_tmp_2)
                val _tmpImagePath: String?
                if (_cursor.isNull(_cursorIndexOfImagePath)) {
                    _tmpImagePath = null
                } else {
                    _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath)
                }
                val _tmpProgressPercent: Int?
                if (_cursor.isNull(_cursorIndexOfProgressPercent)) {
                    _tmpProgressPercent = null
                } else {
                    _tmpProgressPercent = _cursor.getInt(_cursorIndexOfProgressPercent)
                }
                val _tmpContractId: String
                _tmpContractId = _cursor.getString(_cursorIndexOfContractId)
                val _tmpContractType: String
                _tmpContractType = _cursor.getString(_cursorIndexOfContractType)
                val _tmpAttachmentType: String
                _tmpAttachmentType = _cursor.getString(_cursorIndexOfAttachmentType)
                val _tmpContentType: String
                _tmpContentType = _cursor.getString(_cursorIndexOfContentType)
                val _tmpGuid: String?
                if (_cursor.isNull(_cursorIndexOfGuid)) {
                    _tmpGuid = null
                } else {
                    _tmpGuid = _cursor.getString(_cursorIndexOfGuid)
                }
                val _tmpIsMandatory: Boolean
                val _tmp_3: Int
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsMandatory)
                // Any non-zero stored value, such as 1 or 2, counts as true; only 0 is false.
                _tmpIsMandatory = _tmp_3 != 0
                val _tmpRejectionReason: String?
                if (_cursor.isNull(_cursorIndexOfRejectionReason)) {
                    _tmpRejectionReason = null
                } else {
                    _tmpRejectionReason = _cursor.getString(_cursorIndexOfRejectionReason)
                }
                val _tmpRejectionMessage: String?
                if (_cursor.isNull(_cursorIndexOfRejectionMessage)) {
                    _tmpRejectionMessage = null
                } else {
                    _tmpRejectionMessage = _cursor.getString(_cursorIndexOfRejectionMessage)
                }
                val _tmpTemporaryValidationReason: String?
                if (_cursor.isNull(_cursorIndexOfTemporaryValidationReason)) {
                    _tmpTemporaryValidationReason = null
                } else {
                    _tmpTemporaryValidationReason = _cursor.getString(_cursorIndexOfTemporaryValidationReason)
                }
                val _tmpTags: String?
                if (_cursor.isNull(_cursorIndexOfTags)) {
                    _tmpTags = null
                } else {
                    _tmpTags = _cursor.getString(_cursorIndexOfTags)
                }
                val _tmpTags_1: List<String>?
                _tmpTags_1 = Converters.decodeStrings(_tmpTags)
                // Values are passed positionally in the same order as the column list, so the
                // entity's constructor parameters must stay in that order.
                _item_1 =
                    app.contract8.ContractProofEntity(
                        _tmpId,
                        _tmpTitle,
                        _tmpDate,
                        _tmpDueDate,
                        _tmpStatus,
                        _tmpImagePath,
                        _tmpProgressPercent,
                        _tmpContractId,
                        _tmpContractType,
                        _tmpAttachmentType,
                        _tmpContentType,
                        _tmpGuid,
                        _tmpIsMandatory,
                        _tmpRejectionReason,
                        _tmpRejectionMessage,
                        _tmpTemporaryValidationReason,
                        _tmpTags_1,
                    )
                _result.add(_item_1)
            }
            return _result
        } finally {
            // Runs on success and on any throw, closing the cursor and returning the pooled
            // statement, so neither may be used after this method returns.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Builds the IN list the same way as findByStatuses, but contractId takes the first
     * placeholder and the attachment types follow. For contract "c1" and types "a", "b" the SQL
     * ends in contractId = ? AND attachmentType in(?,?) with three arguments: "c1" at 1, "a" at 2
     * and "b" at 3. With no types the in-list is empty and no row matches.
     */
    public override fun findByContractAndAttachmentTypes(
        contractId: String,
        vararg attachmentType: String,
    ): Flow<List<app.contract8.ContractProofEntity>> {
        val _stringBuilder = newStringBuilder()
        _stringBuilder.append("SELECT * FROM ContractProofEntity WHERE contractId = ")
        _stringBuilder.append("?")
        _stringBuilder.append(" AND attachmentType in(")
        val _inputSize = attachmentType.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        // The + 1 counts the contractId placeholder on top of one placeholder per attachment type.
        val _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 1)
        var _argIndex = 1
        _statement.bindString(_argIndex, contractId)
        // Set to 2 explicitly because index 1 already holds contractId.
        _argIndex = 2
        for (_item: String in attachmentType) {
            _statement.bindString(_argIndex, _item)
            _argIndex++
        }
        // The statement is bound once here and reused by every run of the Callable. createFlow
        // runs the query when collected and again whenever the ContractProofEntity table is
        // invalidated, emitting each new list. false means the query is not wrapped in a
        // transaction.
        return androidx.room.CoroutinesRoom.createFlow(database, false, arrayOf("ContractProofEntity"), object : Callable<List<app.contract8.ContractProofEntity>> {
            override fun call(): List<app.contract8.ContractProofEntity> {
                // Each run opens a fresh cursor on the same bound statement.
                val _cursor: Cursor = query(database, _statement, false, null)
                try {
                    // Indexes are looked up again on every run, so a missing column throws inside
                    // the Flow at collection time.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
                    val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
                    val _cursorIndexOfDueDate: Int = getColumnIndexOrThrow(_cursor, "dueDate")
                    val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
                    val _cursorIndexOfImagePath: Int = getColumnIndexOrThrow(_cursor, "imagePath")
                    val _cursorIndexOfProgressPercent: Int = getColumnIndexOrThrow(_cursor, "progressPercent")
                    val _cursorIndexOfContractId: Int = getColumnIndexOrThrow(_cursor, "contractId")
                    val _cursorIndexOfContractType: Int = getColumnIndexOrThrow(_cursor, "contractType")
                    val _cursorIndexOfAttachmentType: Int = getColumnIndexOrThrow(_cursor, "attachmentType")
                    val _cursorIndexOfContentType: Int = getColumnIndexOrThrow(_cursor, "contentType")
                    val _cursorIndexOfGuid: Int = getColumnIndexOrThrow(_cursor, "guid")
                    val _cursorIndexOfIsMandatory: Int = getColumnIndexOrThrow(_cursor, "isMandatory")
                    val _cursorIndexOfRejectionReason: Int = getColumnIndexOrThrow(_cursor, "rejectionReason")
                    val _cursorIndexOfRejectionMessage: Int = getColumnIndexOrThrow(_cursor, "rejectionMessage")
                    val _cursorIndexOfTemporaryValidationReason: Int = getColumnIndexOrThrow(_cursor, "temporaryValidationReason")
                    val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_cursor, "tags")
                    val _result: MutableList<app.contract8.ContractProofEntity> = ArrayList<app.contract8.ContractProofEntity>(_cursor.count)
                    // This row mapping matches findByStatuses field for field. A change to the
                    // column set has to be made in both places and in the insertion adapter's
                    // bind.
                    while (_cursor.moveToNext()) {
                        val _item_1: app.contract8.ContractProofEntity
                        val _tmpId: String
                        _tmpId = _cursor.getString(_cursorIndexOfId)
                        val _tmpTitle: String
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                        val _tmpDate: Date?
                        val _tmp: Long?
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfDate)
                        }
                        _tmpDate = Converters.toDate(_tmp)
                        val _tmpDueDate: Date?
                        val _tmp_1: Long?
                        if (_cursor.isNull(_cursorIndexOfDueDate)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfDueDate)
                        }
                        _tmpDueDate = Converters.toDate(_tmp_1)
                        val _tmpStatus: ProofStatus
                        val _tmp_2: String
                        _tmp_2 = _cursor.getString(_cursorIndexOfStatus)
                        // An unknown status string throws here, the exception reaches the Flow's
                        // collector, and the finally block still closes this run's cursor.
                        _tmpStatus = __ProofStatus_stringToEnum(_tmp_2)
                        val _tmpImagePath: String?
                        if (_cursor.isNull(_cursorIndexOfImagePath)) {
                            _tmpImagePath = null
                        } else {
                            _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath)
                        }
                        val _tmpProgressPercent: Int?
                        if (_cursor.isNull(_cursorIndexOfProgressPercent)) {
                            _tmpProgressPercent = null
                        } else {
                            _tmpProgressPercent = _cursor.getInt(_cursorIndexOfProgressPercent)
                        }
                        val _tmpContractId: String
                        _tmpContractId = _cursor.getString(_cursorIndexOfContractId)
                        val _tmpContractType: String
                        _tmpContractType = _cursor.getString(_cursorIndexOfContractType)
                        val _tmpAttachmentType: String
                        _tmpAttachmentType = _cursor.getString(_cursorIndexOfAttachmentType)
                        val _tmpContentType: String
                        _tmpContentType = _cursor.getString(_cursorIndexOfContentType)
                        val _tmpGuid: String?
                        if (_cursor.isNull(_cursorIndexOfGuid)) {
                            _tmpGuid = null
                        } else {
                            _tmpGuid = _cursor.getString(_cursorIndexOfGuid)
                        }
                        val _tmpIsMandatory: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsMandatory)
                        _tmpIsMandatory = _tmp_3 != 0
                        val _tmpRejectionReason: String?
                        if (_cursor.isNull(_cursorIndexOfRejectionReason)) {
                            _tmpRejectionReason = null
                        } else {
                            _tmpRejectionReason = _cursor.getString(_cursorIndexOfRejectionReason)
                        }
                        val _tmpRejectionMessage: String?
                        if (_cursor.isNull(_cursorIndexOfRejectionMessage)) {
                            _tmpRejectionMessage = null
                        } else {
                            _tmpRejectionMessage = _cursor.getString(_cursorIndexOfRejectionMessage)
                        }
                        val _tmpTemporaryValidationReason: String?
                        if (_cursor.isNull(_cursorIndexOfTemporaryValidationReason)) {
                            _tmpTemporaryValidationReason = null
                        } else {
                            _tmpTemporaryValidationReason =
                                _cursor.getString(_cursorIndexOfTemporaryValidationReason)
                        }
                        val _tmpTags: String?
                        if (_cursor.isNull(_cursorIndexOfTags)) {
                            _tmpTags = null
                        } else {
                            _tmpTags = _cursor.getString(_cursorIndexOfTags)
                        }
                        val _tmpTags_1: List<String>?
                        _tmpTags_1 = Converters.decodeStrings(_tmpTags)
                        _item_1 =
                            app.contract8.ContractProofEntity(
                                _tmpId,
                                _tmpTitle,
                                _tmpDate,
                                _tmpDueDate,
                                _tmpStatus,
                                _tmpImagePath,
                                _tmpProgressPercent,
                                _tmpContractId,
                                _tmpContractType,
                                _tmpAttachmentType,
                                _tmpContentType,
                                _tmpGuid,
                                _tmpIsMandatory,
                                _tmpRejectionReason,
                                _tmpRejectionMessage,
                                _tmpTemporaryValidationReason,
                                _tmpTags_1,
                            )
                        _result.add(_item_1)
                    }
                    // Each run returns a new list. The cursor is closed, but the statement stays
                    // bound for the next run.
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // The shared statement is released only here, when the Callable object is finalized,
            // because every run needs it bound and reusable until then.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    // Deletes the row with the proof's id.
    override fun delete(proof: app.contract8.ContractProofEntity) {
        // Uses the same guard and transaction shape as save, so the delete commits only if handle
        // does not throw.
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            // handle binds the proof's id and runs the DELETE; an id with no matching row changes
            // nothing.
            deletionAdapter.handle(proof)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * The when covers all nine constants and has no else. A new ProofStatus constant will not
     * compile here until it is given a string, and it must also be added to
     * __ProofStatus_stringToEnum.
     */
    private fun __ProofStatus_enumToString(_value: ProofStatus): String =
        when (_value) {
            ProofStatus.MISSING -> "MISSING"
            ProofStatus.UPLOADING -> "UPLOADING"
            ProofStatus.PENDING_VALIDATION -> "PENDING_VALIDATION"
            ProofStatus.VALIDATED_AS_REAL_BY_OCR -> "VALIDATED_AS_REAL_BY_OCR"
            ProofStatus.NOT_REAL_FOR_OCR -> "NOT_REAL_FOR_OCR"
            ProofStatus.ERROR -> "ERROR"
            ProofStatus.TEMPORARY_VALIDATED -> "TEMPORARY_VALIDATED"
            ProofStatus.VALIDATED -> "VALIDATED"
            ProofStatus.REJECTED -> "REJECTED"
        }

    /**
     * This is the inverse of __ProofStatus_enumToString. Matching is case-sensitive, so "missing"
     * throws IllegalArgumentException like any other unknown value.
     */
    private fun __ProofStatus_stringToEnum(_value: String): ProofStatus =
        when (_value) {
            "MISSING" -> ProofStatus.MISSING
            "UPLOADING" -> ProofStatus.UPLOADING
            "PENDING_VALIDATION" -> ProofStatus.PENDING_VALIDATION
            "VALIDATED_AS_REAL_BY_OCR" -> ProofStatus.VALIDATED_AS_REAL_BY_OCR
            "NOT_REAL_FOR_OCR" -> ProofStatus.NOT_REAL_FOR_OCR
            "ERROR" -> ProofStatus.ERROR
            "TEMPORARY_VALIDATED" -> ProofStatus.TEMPORARY_VALIDATED
            "VALIDATED" -> ProofStatus.VALIDATED
            "REJECTED" -> ProofStatus.REJECTED
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
        }

    /**
     * Reports no extra converter classes; Converters is called directly.
     */
    companion object {
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
