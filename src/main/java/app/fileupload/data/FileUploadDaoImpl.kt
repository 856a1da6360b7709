/*
 * Reads and writes FileUploadEntity rows of the file_upload table through Room. Writes use either
 * an insertion or an update adapter that binds all thirteen columns, or shared statements that
 * change state or progress by id or link id. Each write asserts it is off the main thread, runs in
 * its own transaction and hands any shared statement back in a finally block. Reads share one row
 * mapping, used by a one-shot query by states and by a Flow for a link id that re-runs when the
 * table changes. Link, file info, state and dates pass through the converter fields and Converters
 * both ways, so the written and read forms must agree.
 */
package app.fileupload.data
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder

import kotlinx.coroutines.flow.Flow
import android.database.Cursor
import app.fileupload.serializers.EnumStateMapper
import app.fileupload.serializers.FileUploadInfoSerializer
import app.fileupload.serializers.LinkSerializer
import app.upload2.FileUploadEntity
import date.converters.Converters
import fr.melrovik.database.business.fileUpload.entity.FileUploadInfo
import fr.melrovik.database.business.fileUpload.entity.Link
import java.util.Date
import java.util.concurrent.Callable
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.CoroutinesRoom

/**
 * Holds one instance of each converter and statement wrapper for the life of the DAO; all are
 * bound to the same RoomDatabase, which also supplies the transactions and thread checks used by
 * every method.
 */
class FileUploadDaoImpl(
    private val database: RoomDatabase
) : FileUploadDao {

    companion object {
        /**
         * Returns an empty list, so no converter classes are declared as required; the conversions
         * this DAO needs are done by the converter fields and the static Converters below.
         */
        fun getRequiredConverters(): List<Class<*>> {
            return listOf()
        }
    }

    /**
     * Turns the entity's Link into the text stored in the link column and back; a row whose link
     * text deserializes to null is rejected on read.
     */
    private val linkConverter = LinkSerializer()

    /**
     * Maps UploadState to the text stored in the state column and back by name; findByName must
     * recognise every name toName produces, or reading that row throws.
     */
    private val stateConverter = EnumStateMapper()

    /**
     * Serializes the optional FileUploadInfo into the file_info column; a null result is stored as
     * SQL NULL and read back through deserialize.
     */
    private val fileInfoConverter = FileUploadInfoSerializer()

    /**
     * Built once here and reused by every call; each wrapper gets its SQL from its own
     * createQuery.
     */
    private val insertionAdapter = InsertAdapter(database)
    private val updateAdapter = UpdateAdapter(database)
    private val updateStateStatement = UpdateStateStatement(database)
    private val updatePercentStatement = UpdatePercentStatement(database)
    private val deleteByStateStatement = DeleteByStateStatement(database)
    private val deleteByIdStatement = DeleteByIdStatement(database)
    private val setStateByLinkIdStatement = SetStateByLinkIdStatement(database)

    // Sets the given state on every upload of the link.
    override fun setStateByLinkId(state: FileUploadEntity.UploadState, linkId: String) {
        // Fails fast on the main thread, before the statement is taken from the shared wrapper.
        database.assertNotMainThread()
        val _stmt = this.setStateByLinkIdStatement.acquire()
        // Index 1 is the new state and index 2 the link id, matching the placeholder order in
        // SetStateByLinkIdStatement.
        _stmt.bindString(1, stateConverter.toName(state))
        _stmt.bindString(2, linkId)
        try {
            // The update runs in its own transaction; if executeUpdateDelete throws,
            // setTransactionSuccessful is skipped and endTransaction rolls the change back.
            database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            // Released in the outer finally so the shared statement is handed back even when the
            // update or the transaction throws.
            this.setStateByLinkIdStatement.release(_stmt);
        }
    }

    /**
     * Overwrites the row whose id equals upload.id with every field of upload; when no row has
     * that id nothing is written and no error is raised, since the count returned by handle is not
     * checked.
     */
    override fun save(upload: FileUploadEntity) {
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            // UPDATE OR ABORT makes a constraint violation throw here, and the finally block then
            // rolls the transaction back.
            this.updateAdapter.handle(upload)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Stores a new percentage and file info for one upload by id, leaving state and timestamps
     * untouched.
     */
    override fun updateProgress(
        id: Long,
        newPercentage: Int,
        fileInfo: FileUploadInfo?
    ) {
        database.assertNotMainThread()
        val _stmt = this.updatePercentStatement.acquire()
        // Arguments are bound in SQL order: percentage at 1, serialized file info at 2, id at 3.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, newPercentage.toLong())
        _argIndex = 2
        // When the serializer returns null the column is set to NULL, so an update without file
        // info replaces any info stored earlier rather than keeping it.
        val _tmp: String? = this.fileInfoConverter.serialize(fileInfo)
        if (_tmp == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, _tmp)
        }
        _argIndex = 3
        _stmt.bindLong(_argIndex, id)
        try {
            database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            this.updatePercentStatement.release(_stmt);
        }
    }

    /**
     * Changes the state of one upload and stamps updated_time with the given date, both in a
     * single UPDATE keyed on id.
     */
    override fun updateState(
        id: Long,
        state: FileUploadEntity.UploadState,
        updatedTime: Date
    ) {
        database.assertNotMainThread()
        val _stmt = this.updateStateStatement.acquire()
        var _argIndex: Int = 1
        _stmt.bindString(_argIndex, stateConverter.toName(state))
        _argIndex = 2
        // The date is stored as the Long from Converters.toTimestamp; a null result binds SQL
        // NULL.
        val _tmp: Long? = Converters.toTimestamp(updatedTime)
        if (_tmp == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindLong(_argIndex, _tmp)
        }
        _argIndex = 3
        _stmt.bindLong(_argIndex, id)
        try {
            database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            this.updateStateStatement.release(_stmt);
        }
    }

    /**
     * Inserts through INSERT OR REPLACE and returns the row id SQLite reports for the written row;
     * for an entity with id 0 the nullif in the insert query stores NULL, so the returned id is
     * the one the database assigned.
     */
    override fun saveAndGetId(fileUpload: FileUploadEntity): Long {
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            val _result: Long = this.insertionAdapter.insertAndReturnId(fileUpload)
            // Marked successful only after the insert returns, so an exception from the insert
            // leaves the transaction to roll back and no id is returned.
            database.setTransactionSuccessful()
            return _result
        } finally {
            database.endTransaction()
        }
    }

    override fun observeByLinkId(linkId: String): Flow<List<FileUploadEntity>> {
        // The query object is acquired and bound once here and reused by every re-run of the
        // callable below, so the bound link id stays fixed for the life of the flow.
        val _sql: String = "SELECT * FROM file_upload WHERE link_id = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, linkId)
        // The flow calls call again whenever Room reports a change to the file_upload table; the
        // false argument means each run is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(database, false, arrayOf("file_upload"), object : Callable<List<FileUploadEntity>> {
            override fun call(): List<FileUploadEntity> {
                // Each run opens a fresh cursor over the same bound statement and closes it in
                // finally, so no cursor outlives one emission.
                val _cursor: Cursor = query(database, _statement, false, null)
                try {
                    // Columns are found by name, so the table's column order does not matter, but
                    // a missing column makes getColumnIndexOrThrow throw and the emission fail.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfUserKey: Int = getColumnIndexOrThrow(_cursor, "user_key")
                    val _cursorIndexOfContractId: Int = getColumnIndexOrThrow(_cursor, "contract_id")
                    val _cursorIndexOfFileName: Int = getColumnIndexOrThrow(_cursor, "file_name")
                    val _cursorIndexOfMimeType: Int = getColumnIndexOrThrow(_cursor, "content_type")
                    val _cursorIndexOfLinkId: Int = getColumnIndexOrThrow(_cursor, "link_id")
                    val _cursorIndexOfLink: Int = getColumnIndexOrThrow(_cursor, "link")
                    val _cursorIndexOfPath: Int = getColumnIndexOrThrow(_cursor, "path")
                    val _cursorIndexOfUploadPercentage: Int = getColumnIndexOrThrow(_cursor, "upload_percent")
                    val _cursorIndexOfCreatedTime: Int = getColumnIndexOrThrow(_cursor, "created_time")
                    val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
                    val _cursorIndexOfFileInfo: Int = getColumnIndexOrThrow(_cursor, "file_info")
                    val _cursorIndexOfUpdatedTime: Int = getColumnIndexOrThrow(_cursor, "updated_time")
                    // Sized from the row count; an empty result yields an empty list, not null.
                    val _result: MutableList<FileUploadEntity> = ArrayList<FileUploadEntity>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: FileUploadEntity
                        val _tmpFileId: Long
                        _tmpFileId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpUserKey: String
                        _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey)
                        val _tmpContractId: String
                        _tmpContractId = _cursor.getString(_cursorIndexOfContractId)
                        val _tmpFileName: String
                        _tmpFileName = _cursor.getString(_cursorIndexOfFileName)
                        val _tmpMimeType: String?
                        if (_cursor.isNull(_cursorIndexOfMimeType)) {
                            _tmpMimeType = null
                        } else {
                            _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType)
                        }
                        val _tmpLinkId: String
                        _tmpLinkId = _cursor.getString(_cursorIndexOfLinkId)
                        val _tmpLink: Link?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfLink)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfLink)
                        }
                        // The link text, or null for an SQL NULL, goes through the serializer; a
                        // null Link stops the whole read with an IllegalStateException from error,
                        // not just this row.
                        _tmpLink = linkConverter.deserialize(_tmp)
                        if (_tmpLink == null) {
                            error("Expected NON-NULL 'fr.melrovik.database.business.fileUpload.entity.Link', but it was NULL.")
                        }
                        val _tmpPath: String
                        _tmpPath = _cursor.getString(_cursorIndexOfPath)
                        val _tmpUploadPercentage: Int
                        _tmpUploadPercentage = _cursor.getInt(_cursorIndexOfUploadPercentage)
                        val _tmpCreatedTime: Date?
                        val _tmp_1: Long?
                        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedTime)
                        }
                        // created_time is required: a NULL column, or a value Converters.toDate
                        // turns into null, throws here.
                        _tmpCreatedTime = Converters.toDate(_tmp_1)
                        if (_tmpCreatedTime == null) {
                            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                        }
                        val _tmpState: FileUploadEntity.UploadState?
                        val _tmp_2: String
                        _tmp_2 = _cursor.getString(_cursorIndexOfState)
                        // The stored name must be one findByName recognises; an unknown name makes
                        // this row, and so the whole list, fail.
                        _tmpState = stateConverter.findByName(_tmp_2)
                        if (_tmpState == null) {
                            error("Expected NON-NULL 'fr.melrovik.database.business.fileUpload.entity.FileUploadEntity.State', but it was NULL.")
                        }
                        val _tmpFileInfo: FileUploadInfo?
                        val _tmp_3: String?
                        if (_cursor.isNull(_cursorIndexOfFileInfo)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfFileInfo)
                        }
                        // file_info and updated_time are optional: null columns become null fields
                        // without an error.
                        _tmpFileInfo = fileInfoConverter.deserialize(_tmp_3)
                        val _tmpUpdatedTime: Date?
                        val _tmp_4: Long?
                        if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfUpdatedTime)
                        }
                        _tmpUpdatedTime = Converters.toDate(_tmp_4)
                        // Constructor arguments are positional and follow the column order used by
                        // the insert and update queries.
                        _item = FileUploadEntity(_tmpFileId,_tmpUserKey,_tmpContractId,_tmpFileName,_tmpMimeType,_tmpLinkId,_tmpLink,_tmpPath,_tmpUploadPercentage,_tmpCreatedTime,_tmpState,_tmpFileInfo,_tmpUpdatedTime)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // Runs when the callable is garbage collected, returning the shared query object only
            // once the flow can no longer re-run it.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Returns every upload whose state is one of the given states, read once on the calling
     * thread.
     */
    override fun findByStates(vararg states: FileUploadEntity.UploadState): List<FileUploadEntity> {
        val _stringBuilder: StringBuilder = newStringBuilder()
        // One placeholder is added per state: for two states the SQL becomes "SELECT * FROM
        // file_upload WHERE state IN (?,?) " with two arguments; with no states the list is empty
        // and nothing is bound.
        _stringBuilder.append("SELECT * FROM file_upload WHERE state IN (")
        val _inputSize: Int = states.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(") ")
        val _sql: String = _stringBuilder.toString()
        val _argCount: Int = 0 + _inputSize
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        // Placeholders are numbered from 1, so the first state binds at index 1 and the last at
        // states.size.
        for (_item: FileUploadEntity.UploadState in states) {
            _statement.bindString(_argIndex, stateConverter.toName(_item))
            _argIndex++
        }
        // Checked after the statement is built, just before the query touches the database.
        database.assertNotMainThread()
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfUserKey: Int = getColumnIndexOrThrow(_cursor, "user_key")
            val _cursorIndexOfContractId: Int = getColumnIndexOrThrow(_cursor, "contract_id")
            val _cursorIndexOfFileName: Int = getColumnIndexOrThrow(_cursor, "file_name")
            val _cursorIndexOfMimeType: Int = getColumnIndexOrThrow(_cursor, "content_type")
            val _cursorIndexOfLinkId: Int = getColumnIndexOrThrow(_cursor, "link_id")
            val _cursorIndexOfLink: Int = getColumnIndexOrThrow(_cursor, "link")
            val _cursorIndexOfPath: Int = getColumnIndexOrThrow(_cursor, "path")
            val _cursorIndexOfUploadPercentage: Int = getColumnIndexOrThrow(_cursor, "upload_percent")
            val _cursorIndexOfCreatedTime: Int = getColumnIndexOrThrow(_cursor, "created_time")
            val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
            val _cursorIndexOfFileInfo: Int = getColumnIndexOrThrow(_cursor, "file_info")
            val _cursorIndexOfUpdatedTime: Int = getColumnIndexOrThrow(_cursor, "updated_time")
            val _result: MutableList<FileUploadEntity> = ArrayList<FileUploadEntity>(_cursor.count)
            // Rows are mapped exactly as in observeByLinkId: the same required Link, created time
            // and state checks apply, and one bad row fails the whole call.
            while (_cursor.moveToNext()) {
                val _item_1: FileUploadEntity
                val _tmpFileId: Long
                _tmpFileId = _cursor.getLong(_cursorIndexOfId)
                val _tmpUserKey: String
                _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey)
                val _tmpContractId: String
                _tmpContractId = _cursor.getString(_cursorIndexOfContractId)
                val _tmpFileName: String
                _tmpFileName = _cursor.getString(_cursorIndexOfFileName)
                val _tmpMimeType: String?
                if (_cursor.isNull(_cursorIndexOfMimeType)) {
                    _tmpMimeType = null
                } else {
                    _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType)
                }
                val _tmpLinkId: String
                _tmpLinkId = _cursor.getString(_cursorIndexOfLinkId)
                val _tmpLink: Link?
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfLink)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfLink)
                }
                _tmpLink = linkConverter.deserialize(_tmp)
                if (_tmpLink == null) {
                    error("Expected NON-NULL 'fr.melrovik.database.business.fileUpload.entity.Link', but it was NULL.")
                }
                val _tmpPath: String
                _tmpPath = _cursor.getString(_cursorIndexOfPath)
                val _tmpUploadPercentage: Int
                _tmpUploadPercentage = _cursor.getInt(_cursorIndexOfUploadPercentage)
                val _tmpCreatedTime: Date?
                val _tmp_1: Long?
                if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedTime)
                }
                _tmpCreatedTime = Converters.toDate(_tmp_1)
                if (_tmpCreatedTime == null) {
                    error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                }
                val _tmpState: FileUploadEntity.UploadState?
                val _tmp_2: String
                _tmp_2 = _cursor.getString(_cursorIndexOfState)
                _tmpState = stateConverter.findByName(_tmp_2)
                if (_tmpState == null) {
                    error("Expected NON-NULL 'fr.melrovik.database.business.fileUpload.entity.FileUploadEntity.State', but it was NULL.")
                }
                val _tmpFileInfo: FileUploadInfo?
                val _tmp_3: String?
                if (_cursor.isNull(_cursorIndexOfFileInfo)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfFileInfo)
                }
                _tmpFileInfo = fileInfoConverter.deserialize(_tmp_3)
                val _tmpUpdatedTime: Date?
                val _tmp_4: Long?
                if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfUpdatedTime)
                }
                _tmpUpdatedTime = Converters.toDate(_tmp_4)
                _item_1 = FileUploadEntity(_tmpFileId,_tmpUserKey,_tmpContractId,_tmpFileName,_tmpMimeType,_tmpLinkId,_tmpLink,_tmpPath,_tmpUploadPercentage,_tmpCreatedTime,_tmpState,_tmpFileInfo,_tmpUpdatedTime)
                _result.add(_item_1)
            }
            return _result
        } finally {
            // The cursor and the pooled query object are both released here, also when mapping a
            // row throws.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Binds all thirteen columns of an entity into INSERT OR REPLACE, so saving an entity whose
     * key already exists replaces that row instead of failing.
     */
    private inner class InsertAdapter : EntityInsertionAdapter<FileUploadEntity> {
        constructor(database: RoomDatabase) : super(database) {
        }

        protected override fun createQuery(): String {
            // nullif(?, 0) turns an id of 0 into NULL, letting the database assign the key for
            // entities not yet stored.
            return "INSERT OR REPLACE INTO `file_upload` (`id`,`user_key`,`contract_id`,`file_name`,`content_type`,`link_id`,`link`,`path`,`upload_percent`,`created_time`,`state`,`file_info`,`updated_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"
        }

        /**
         * Bind indexes 1 to 13 must follow the column list in createQuery; nullable fields and
         * converter results bind NULL when absent.
         */
        protected override fun bind(stmt: SupportSQLiteStatement, entity: FileUploadEntity) {
            stmt.bindLong(1, entity.id)
            stmt.bindString(2, entity.userKey)
            stmt.bindString(3, entity.contractId)
            stmt.bindString(4, entity.fileName)
            val _tmpMimeType: String? = entity.mimeType
            if (_tmpMimeType == null) {
                stmt.bindNull(5)
            } else {
                stmt.bindString(5, _tmpMimeType)
            }
            stmt.bindString(6, entity.linkId)
            val _tmp: String? = linkConverter.serialize(entity.link)
            if (_tmp == null) {
                stmt.bindNull(7)
            } else {
                stmt.bindString(7, _tmp)
            }
            stmt.bindString(8, entity.path)
            stmt.bindLong(9, entity.uploadPercentage.toLong())
            val _tmp_1: Long? = Converters.toTimestamp(entity.createdTime)
            if (_tmp_1 == null) {
                stmt.bindNull(10)
            } else {
                stmt.bindLong(10, _tmp_1)
            }
            stmt.bindString(11, stateConverter.toName(entity.state))
            val _tmp_2: String? = fileInfoConverter.serialize(entity.fileInfo)
            if (_tmp_2 == null) {
                stmt.bindNull(12)
            } else {
                stmt.bindString(12, _tmp_2)
            }
            val _tmp_3: Long? = Converters.toTimestamp(entity.updatedTime)
            if (_tmp_3 == null) {
                stmt.bindNull(13)
            } else {
                stmt.bindLong(13, _tmp_3)
            }
        }
    }

    /**
     * Writes every column of an existing row matched by id; save is its only caller here.
     */
    private inner class UpdateAdapter : EntityDeletionOrUpdateAdapter<FileUploadEntity> {
        constructor(database: RoomDatabase) : super(database) {
        }

        protected override fun createQuery(): String {
            // UPDATE OR ABORT makes a constraint failure throw rather than skip the row.
            return "UPDATE OR ABORT `file_upload` SET `id` = ?,`user_key` = ?,`contract_id` = ?,`file_name` = ?,`content_type` = ?,`link_id` = ?,`link` = ?,`path` = ?,`upload_percent` = ?,`created_time` = ?,`state` = ?,`file_info` = ?,`updated_time` = ? WHERE `id` = ?"
        }

        protected override fun bind(stmt: SupportSQLiteStatement, entity: FileUploadEntity) {
            stmt.bindLong(1, entity.id)
            stmt.bindString(2, entity.userKey)
            stmt.bindString(3, entity.contractId)
            stmt.bindString(4, entity.fileName)
            val _tmpMimeType: String? = entity.mimeType
            if (_tmpMimeType == null) {
                stmt.bindNull(5)
            } else {
                stmt.bindString(5, _tmpMimeType)
            }
            stmt.bindString(6, entity.linkId)
            val _tmp: String? = linkConverter.serialize(entity.link)
            if (_tmp == null) {
                stmt.bindNull(7)
            } else {
                stmt.bindString(7, _tmp)
            }
            stmt.bindString(8, entity.path)
            stmt.bindLong(9, entity.uploadPercentage.toLong())
            val _tmp_1: Long? = Converters.toTimestamp(entity.createdTime)
            if (_tmp_1 == null) {
                stmt.bindNull(10)
            } else {
                stmt.bindLong(10, _tmp_1)
            }
            stmt.bindString(11, stateConverter.toName(entity.state))
            val _tmp_2: String? = fileInfoConverter.serialize(entity.fileInfo)
            if (_tmp_2 == null) {
                stmt.bindNull(12)
            } else {
                stmt.bindString(12, _tmp_2)
            }
            val _tmp_3: Long? = Converters.toTimestamp(entity.updatedTime)
            if (_tmp_3 == null) {
                stmt.bindNull(13)
            } else {
                stmt.bindLong(13, _tmp_3)
            }
            // Index 14 fills the WHERE clause with the same id bound at index 1, so the row keeps
            // its id.
            stmt.bindLong(14, entity.id)
        }
    }

    /**
     * Shared statement for updateState; its three placeholders are state, updated_time and id, in
     * that order.
     */
    private class UpdateStateStatement : SharedSQLiteStatement {
        constructor(database: RoomDatabase) : super(database) {
        }

        public override fun createQuery(): String {
            val _query: String = "UPDATE file_upload SET state = ?, updated_time = ? WHERE id = ?"
            return _query
        }
    }

    /**
     * Shared statement for updateProgress; its placeholders are upload_percent, file_info and id.
     */
    private class UpdatePercentStatement : SharedSQLiteStatement {
        constructor(database: RoomDatabase) : super(database) {
        }

        public override fun createQuery(): String {
            val _query: String = "UPDATE file_upload SET upload_percent = ?, file_info = ?  WHERE id = ?"
            return _query
        }
    }

    /**
     * Shared statement for setStateByLinkId; unlike updateState it leaves updated_time unchanged.
     */
    private class SetStateByLinkIdStatement : SharedSQLiteStatement {
        constructor(database: RoomDatabase) : super(database) {
        }

        public override fun createQuery(): String {
            val _query: String = "UPDATE file_upload SET state = ? WHERE link_id = ?"
            return _query
        }
    }

    /**
     * Deletes rows matching both a state and a link id; the state placeholder comes first, then
     * link_id.
     */
    private class DeleteByStateStatement : SharedSQLiteStatement {
        constructor(database: RoomDatabase) : super(database) {
        }

        public override fun createQuery(): String {
            val _query: String = "DELETE FROM file_upload WHERE state = ? and link_id = ?"
            return _query
        }
    }

    /**
     * Deletes a single row by its id.
     */
    private class DeleteByIdStatement : SharedSQLiteStatement {
        constructor(database: RoomDatabase) : super(database) {
        }

        public override fun createQuery(): String {
            val _query: String = "DELETE FROM file_upload WHERE id = ?"
            return _query
        }
    }
}
