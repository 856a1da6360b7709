/*
 * Stores and reads contract bills and their lines in two Room tables, IxtaDorEntity and
 * IxtaDorLineEntity. Reads that return a contract with its lines run inside a transaction in two
 * passes. The first pass over the contract rows collects their ids, attachLines then loads all
 * matching lines with one IN query into per-contract lists, and a second pass pairs each contract
 * row with its list. Writes are upserts through paired insert and update adapters, or delete
 * statements built from a key list, each inside its own transaction. One shared date converter
 * turns LocalDate values into stored strings and back for the row readers and binders.
 */
package app.ixtador.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.room.util.recursiveFetchHashMap
import androidx.sqlite.db.SupportSQLiteStatement
import app.serial.IsoDateConverter
import app.obrirex.IxtaDorEntity
import app.obrirex.IxtaDorLineEntity
import app.obrirex.IxtaDorWithDetails
import java.time.LocalDate
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room-style implementation of BillRepository over the given database; every suspend method hands
 * its work to CoroutinesRoom.execute, and each Flow method re-runs its query when the named tables
 * change.
 */
class IxtaDorDaoImpl(private val database: RoomDatabase) : BillRepository {

    /**
     * Shared by the cursor readers and all four bind adapters, so stored dates are parsed with the
     * same format they were written in.
     */
    private val dateConverter = IsoDateConverter()
    /**
     * Reused across calls with a single placeholder; callers must bind the contract id at index 1
     * and release the statement after use.
     */
    private val deleteByContractStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM IxtaDorEntity WHERE contractId = ?"
    }
    /**
     * Has no parameters, so it can be executed right after acquire.
     */
    private val deleteAllStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM IxtaDorEntity"
    }
    /**
     * An upsert first tries the insert adapter, and Room falls back to the update adapter when the
     * insert hits a unique or primary-key conflict, so an existing contractId is overwritten in
     * place.
     */
    private val billUpsertAdapter: EntityUpsertionAdapter<IxtaDorEntity> =
        EntityUpsertionAdapter(
            BillInsertionAdapter(database),
            BillUpdateAdapter(database)
        )
    /**
     * Same insert-then-update fallback, keyed on the line id.
     */
    private val lineUpsertAdapter: EntityUpsertionAdapter<IxtaDorLineEntity> =
        EntityUpsertionAdapter(
            LineInsertionAdapter(database),
            LineUpdateAdapter(database)
        )

    override fun observeContracts(): Flow<List<IxtaDorWithDetails>> {
        // The query is acquired once for the whole lifetime of the flow and reused on every
        // emission, so it is released only in finalize below and not after each call.
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM IxtaDorEntity", 0)
        // Passing true runs the callable in a transaction, and listing both tables makes the flow
        // query again when either contracts or lines change.
        return CoroutinesRoom.createFlow(database, true, arrayOf("IxtaDorLineEntity", "IxtaDorEntity"),
            object : Callable<List<IxtaDorWithDetails>> {
                override fun call(): List<IxtaDorWithDetails> {
                    database.beginTransaction()
                    try {
                        val _cursor = query(database, _statement, true, null)
                        try {
                            val _cursorIndexOfContractId = getColumnIndexOrThrow(_cursor, "contractId")
                            val _cursorIndexOfTotalAmount = getColumnIndexOrThrow(_cursor, "totalAmount")
                            val _cursorIndexOfTotalFeesAmount = getColumnIndexOrThrow(_cursor, "totalFeesAmount")
                            val _cursorIndexOfStartingDate = getColumnIndexOrThrow(_cursor, "startingDate")
                            val _cursorIndexOfLitigationLetterExpectedDate =
                                getColumnIndexOrThrow(_cursor, "litigationLetterExpectedDate")
                            // First pass collects the contract ids whose lines are loaded in one query
                            val _collectionLines = HashMap<String, ArrayList<IxtaDorLineEntity>>()
                            while (_cursor.moveToNext()) {
                                val _tmpKey = _cursor.getString(_cursorIndexOfContractId)
                                if (!_collectionLines.containsKey(_tmpKey)) {
                                    _collectionLines[_tmpKey] = ArrayList()
                                }
                            }
                            // Rewinds the cursor to before its first row so the second loop below
                            // reads every row again from the start.
                            _cursor.moveToPosition(-1)
                            // Must run before the second pass, because it fills the lists in place
                            // and those same list objects are handed to the results.
                            attachLines(_collectionLines)
                            val _result = ArrayList<IxtaDorWithDetails>(_cursor.count)
                            while (_cursor.moveToNext()) {
                                val _tmpContractId = _cursor.getString(_cursorIndexOfContractId)
                                val _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount)
                                val _tmpTotalFeesAmount = _cursor.getDouble(_cursorIndexOfTotalFeesAmount)
                                val _tmpStartingDate = dateConverter.parseDate(
                                    if (_cursor.isNull(_cursorIndexOfStartingDate)) null
                                    else _cursor.getString(_cursorIndexOfStartingDate)
                                )
                                val _tmpLitigationLetterExpectedDate = dateConverter.parseDate(
                                    if (_cursor.isNull(_cursorIndexOfLitigationLetterExpectedDate)) null
                                    else _cursor.getString(_cursorIndexOfLitigationLetterExpectedDate)
                                )
                                val _tmpBill = IxtaDorEntity(
                                    _tmpContractId, _tmpTotalAmount, _tmpTotalFeesAmount,
                                    _tmpStartingDate, _tmpLitigationLetterExpectedDate
                                )
                                // getValue cannot miss here, because the first pass added a key
                                // for every contract id this cursor returns.
                                val _tmpLines = _collectionLines.getValue(_cursor.getString(_cursorIndexOfContractId))
                                _result.add(IxtaDorWithDetails(_tmpBill, _tmpLines))
                            }
                            // Marks the read transaction successful, so the endTransaction in the
                            // finally block commits instead of rolling back.
                            database.setTransactionSuccessful()
                            return _result
                        } finally {
                            _cursor.close()
                        }
                    } finally {
                        database.endTransaction()
                    }
                }

                // Runs when the callable is garbage collected, after the flow no longer needs the
                // shared query.
                protected fun finalize() {
                    _statement.release()
                }
            })
    }

    override suspend fun getContract(contractId: String): IxtaDorWithDetails? {
        // Unlike the flow version, this statement is used once and is released in the inner
        // finally block after the cursor closes.
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM IxtaDorEntity WHERE contractId = ?", 1)
        _statement.bindString(1, contractId)
        val _cancellationSignal = createCancellationSignal()
        // Runs in a transaction with a cancellation signal, so cancelling the coroutine can abort
        // the running query.
        return CoroutinesRoom.execute(database, true, _cancellationSignal, object : Callable<IxtaDorWithDetails?> {
            override fun call(): IxtaDorWithDetails? {
                database.beginTransaction()
                try {
                    val _cursor = query(database, _statement, true, null)
                    try {
                        val _cursorIndexOfContractId = getColumnIndexOrThrow(_cursor, "contractId")
                        val _cursorIndexOfTotalAmount = getColumnIndexOrThrow(_cursor, "totalAmount")
                        val _cursorIndexOfTotalFeesAmount = getColumnIndexOrThrow(_cursor, "totalFeesAmount")
                        val _cursorIndexOfStartingDate = getColumnIndexOrThrow(_cursor, "startingDate")
                        val _cursorIndexOfLitigationLetterExpectedDate =
                            getColumnIndexOrThrow(_cursor, "litigationLetterExpectedDate")
                        // Same two-pass loading as observeContracts, so the lines are read in the
                        // same transaction as the contract row.
                        val _collectionLines = HashMap<String, ArrayList<IxtaDorLineEntity>>()
                        while (_cursor.moveToNext()) {
                            val _tmpKey = _cursor.getString(_cursorIndexOfContractId)
                            if (!_collectionLines.containsKey(_tmpKey)) {
                                _collectionLines[_tmpKey] = ArrayList()
                            }
                        }
                        _cursor.moveToPosition(-1)
                        attachLines(_collectionLines)
                        var _result: IxtaDorWithDetails? = null
                        // Only the first row is turned into a result; when the cursor is empty the
                        // method returns null.
                        if (_cursor.moveToFirst()) {
                            val _tmpContractId = _cursor.getString(_cursorIndexOfContractId)
                            val _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount)
                            val _tmpTotalFeesAmount = _cursor.getDouble(_cursorIndexOfTotalFeesAmount)
                            val _tmpStartingDate = dateConverter.parseDate(
                                if (_cursor.isNull(_cursorIndexOfStartingDate)) null
                                else _cursor.getString(_cursorIndexOfStartingDate)
                            )
                            val _tmpLitigationLetterExpectedDate = dateConverter.parseDate(
                                if (!_cursor.isNull(_cursorIndexOfLitigationLetterExpectedDate))
                                    _cursor.getString(_cursorIndexOfLitigationLetterExpectedDate)
                                else null
                            )
                            val _tmpBill = IxtaDorEntity(
                                _tmpContractId, _tmpTotalAmount, _tmpTotalFeesAmount,
                                _tmpStartingDate, _tmpLitigationLetterExpectedDate
                            )
                            val _tmpLines = _collectionLines.getValue(_cursor.getString(_cursorIndexOfContractId))
                            _result = IxtaDorWithDetails(_tmpBill, _tmpLines)
                        }
                        database.setTransactionSuccessful()
                        return _result
                    } finally {
                        _cursor.close()
                        _statement.release()
                    }
                } finally {
                    database.endTransaction()
                }
            }
        })
    }

    override suspend fun hasPendingBills(): Boolean {
        // EXISTS yields a single row holding 1 when the table has any row and 0 when it is empty.
        val _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT contractId FROM IxtaDorEntity)", 0)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(database, false, _cancellationSignal, object : Callable<Boolean> {
            override fun call(): Boolean {
                val _cursor = query(database, _statement, false, null)
                try {
                    // Returns false both when there is no row and when the value is 0; for
                    // example, an empty table gives 0, so the result is false.
                    return _cursor.moveToFirst() && _cursor.getInt(0) != 0
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    override suspend fun saveUnpaidBills(entities: List<IxtaDorEntity>) {
        // The upsert runs in one transaction, so if any entity fails, endTransaction without the
        // success mark rolls back the whole list.
        CoroutinesRoom.execute(database, true, object : Callable<Unit> {
            override fun call() {
                database.beginTransaction()
                try {
                    billUpsertAdapter.upsert(entities)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        })
    }

    // Deletes the contract's lines whose id is not in the given list
    override suspend fun deleteBills(contractId: String, ids: List<String>) {
        CoroutinesRoom.execute(database, true, object : Callable<Unit> {
            override fun call() {
                // The SQL is built per call because the number of placeholders depends on
                // ids.size.
                val _stringBuilder = newStringBuilder()
                _stringBuilder.append("DELETE FROM IxtaDorLineEntity WHERE contractId = ")
                _stringBuilder.append("?")
                _stringBuilder.append(" AND id NOT IN (")
                // For contractId "C1" and ids ["a","b"], this produces "... WHERE contractId = ?
                // AND id NOT IN (?,?)", with "C1" bound at index 1, "a" at 2 and "b" at 3.
                appendPlaceholders(_stringBuilder, ids.size)
                val _sql = _stringBuilder.append(")").toString()
                val _stmt = database.compileStatement(_sql)
                _stmt.bindString(1, contractId)
                // Starts at 2 because index 1 already holds the contract id.
                var _argIndex = 2
                for (_item: String in ids) {
                    _stmt.bindString(_argIndex, _item)
                    _argIndex++
                }
                // The statement is compiled and bound before the transaction starts; only the
                // delete itself runs inside it.
                database.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        })
    }

    /**
     * This is the same existence check as hasPendingBills, re-run whenever IxtaDorEntity
     * changes. Changes to lines alone do not make it emit again.
     */
    override fun observeUnpaidState(): Flow<Boolean> {
        val _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT contractId FROM IxtaDorEntity)", 0)
        // Runs outside a transaction and watches only IxtaDorEntity.
        return CoroutinesRoom.createFlow(database, false, arrayOf("IxtaDorEntity"), object : Callable<Boolean> {
            override fun call(): Boolean {
                val _cursor = query(database, _statement, false, null)
                try {
                    return _cursor.moveToFirst() && _cursor.getInt(0) != 0
                } finally {
                    _cursor.close()
                }
            }

            // Releases the query shared by all emissions once the callable is garbage collected.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    override suspend fun saveIxtaDorLines(entities: List<IxtaDorLineEntity>) {
        // Each line is inserted, or updated when its id already exists, and all of them are
        // committed together or none are.
        CoroutinesRoom.execute(database, true, object : Callable<Unit> {
            override fun call() {
                database.beginTransaction()
                try {
                    lineUpsertAdapter.upsert(entities)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        })
    }

    // Deletes every contract whose id is not in the given list
    override suspend fun deleteContracts(contractIds: List<String>) {
        CoroutinesRoom.execute(database, true, object : Callable<Unit> {
            override fun call() {
                val _stringBuilder = newStringBuilder()
                _stringBuilder.append("DELETE FROM IxtaDorEntity WHERE contractId NOT IN (")
                // For ["X","Y","Z"] this gives "NOT IN (?,?,?)", and the values are bound at
                // indexes 1, 2 and 3.
                appendPlaceholders(_stringBuilder, contractIds.size)
                val _sql = _stringBuilder.append(")").toString()
                val _stmt = database.compileStatement(_sql)
                var _argIndex = 1
                for (_item: String in contractIds) {
                    _stmt.bindString(_argIndex, _item)
                    _argIndex++
                }
                database.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        })
    }

    /**
     * This statement touches only IxtaDorEntity; line rows are not named in it.
     */
    override suspend fun clearContractBills(contractId: String) {
        CoroutinesRoom.execute(database, true, object : Callable<Unit> {
            override fun call() {
                // The contract id is bound before the try, and the outer finally returns the
                // shared statement even when the delete or the transaction throws.
                val _stmt = deleteByContractStatement.acquire()
                _stmt.bindString(1, contractId)
                try {
                    database.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    deleteByContractStatement.release(_stmt)
                }
            }
        })
    }

    /**
     * Removes every contract row in one statement; it names only IxtaDorEntity.
     */
    override suspend fun clear() {
        CoroutinesRoom.execute(database, true, object : Callable<Unit> {
            override fun call() {
                // The outer finally releases the shared statement whether or not the delete
                // succeeds.
                val _stmt = deleteAllStatement.acquire()
                try {
                    database.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    deleteAllStatement.release(_stmt)
                }
            }
        })
    }

    // Fills each contract's list with its lines, keyed by contract id
    private fun attachLines(_mapTable: HashMap<String, ArrayList<IxtaDorLineEntity>>) {
        val _keys: Set<String> = _mapTable.keys
        // An empty map means no contract rows were read, so no line query is issued.
        if (_keys.isEmpty()) {
            return
        }
        // Too many keys for one query's bound parameters: fetch in slices
        if (_mapTable.size > 999) {
            // Splits the map into chunks that fit the bound-parameter limit and calls this method
            // again on each chunk; for example, 2500 keys are fetched as 999, 999 and 502.
            recursiveFetchHashMap(_mapTable, true) {
                attachLines(it)
            }
            return
        }
        val _stringBuilder = newStringBuilder()
        // The column order is fixed by this SELECT list, which is why the reads below use the
        // indexes 0 to 5 directly.
        _stringBuilder.append("SELECT `id`,`contractId`,`date`,`feesAmount`,`amount`,`reason` FROM `IxtaDorLineEntity` WHERE `contractId` IN (")
        val _inputSize = _keys.size
        appendPlaceholders(_stringBuilder, _inputSize)
        val _stmtSql = _stringBuilder.append(")").toString()
        // The keys are bound in set order, one per placeholder, starting at index 1.
        val _stmt = RoomSQLiteQuery.acquire(_stmtSql, _inputSize)
        var _argIndex = 1
        for (_item: String in _keys) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        val _cursor = query(database, _stmt, false, null)
        try {
            val _itemKeyIndex = getColumnIndex(_cursor, "contractId")
            // Without a contractId column no row can be matched to a list, so the lists are left
            // empty.
            if (_itemKeyIndex == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                // A row whose contract id is not a key in the map is skipped.
                val _collection: ArrayList<IxtaDorLineEntity>? = _mapTable[_cursor.getString(_itemKeyIndex)]
                if (_collection != null) {
                    val _tmpId = _cursor.getString(0)
                    val _tmpContractId = _cursor.getString(1)
                    val _tmpDate: LocalDate? =
                        dateConverter.parseDate(if (_cursor.isNull(2)) null else _cursor.getString(2))
                    // A line with a NULL or unparseable date throws IllegalStateException; in the
                    // transactional callers this skips setTransactionSuccessful, and the error
                    // reaches the caller.
                    if (_tmpDate == null) {
                        error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
                    }
                    val _tmpFeesAmount = _cursor.getDouble(3)
                    val _tmpAmount = _cursor.getDouble(4)
                    // The reason column may be NULL and stays null in the entity.
                    val _tmpReason = if (_cursor.isNull(5)) null else _cursor.getString(5)
                    _collection.add(
                        IxtaDorLineEntity(
                            id = _tmpId, contractId = _tmpContractId, date = _tmpDate,
                            feesAmount = _tmpFeesAmount, amount = _tmpAmount, reason = _tmpReason
                        )
                    )
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Binds a contract into the five-column insert used by the upsert; null dates become SQL NULL.
     */
    private inner class BillInsertionAdapter(database: RoomDatabase) : EntityInsertionAdapter<IxtaDorEntity>(database) {
        override fun createQuery(): String = "INSERT INTO `IxtaDorEntity` (`contractId`,`totalAmount`,`totalFeesAmount`,`startingDate`,`litigationLetterExpectedDate`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: IxtaDorEntity) {
            statement.bindString(1, entity.contractId)
            statement.bindDouble(2, entity.totalAmount)
            statement.bindDouble(3, entity.totalFeesAmount)
            val _tmpDate: String?
            _tmpDate = dateConverter.formatDate(entity.startingDate)
            if (_tmpDate == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, _tmpDate)
            }
            val _tmpDate_1: String?
            _tmpDate_1 = dateConverter.formatDate(entity.litigationLetterExpectedDate)
            if (_tmpDate_1 == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, _tmpDate_1)
            }
        }

    }
    /**
     * Binds a line into the six-column insert; the date and reason are the nullable columns.
     */
    private inner class LineInsertionAdapter(database: RoomDatabase) : EntityInsertionAdapter<IxtaDorLineEntity>(database) {
        override fun createQuery(): String = "INSERT INTO `IxtaDorLineEntity` (`id`,`contractId`,`date`,`feesAmount`,`amount`,`reason`) VALUES (?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: IxtaDorLineEntity) {
            statement.bindString(1, entity.id)
            statement.bindString(2, entity.contractId)
            val _tmpDate: String?
            _tmpDate = dateConverter.formatDate(entity.date)
            if (_tmpDate == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, _tmpDate)
            }
            statement.bindDouble(4, entity.feesAmount)
            statement.bindDouble(5, entity.amount)
            val _tmpReason: String?
            _tmpReason = entity.reason
            if (_tmpReason == null) {
                statement.bindNull(6)
            } else {
                statement.bindString(6, _tmpReason)
            }
        }

    }
    /**
     * The update rewrites every column of the row matched by contractId; parameter 6 repeats the
     * key for the WHERE clause.
     */
    private inner class BillUpdateAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<IxtaDorEntity>(database) {
        override fun createQuery(): String = "UPDATE `IxtaDorEntity` SET `contractId` = ?,`totalAmount` = ?,`totalFeesAmount` = ?,`startingDate` = ?,`litigationLetterExpectedDate` = ? WHERE `contractId` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: IxtaDorEntity) {
            statement.bindString(1, entity.contractId)
            statement.bindDouble(2, entity.totalAmount)
            statement.bindDouble(3, entity.totalFeesAmount)
            val _tmpDate: String?
            _tmpDate = dateConverter.formatDate(entity.startingDate)
            if (_tmpDate == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, _tmpDate)
            }
            val _tmpDate_1: String?
            _tmpDate_1 = dateConverter.formatDate(entity.litigationLetterExpectedDate)
            if (_tmpDate_1 == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, _tmpDate_1)
            }
            // The key is bound again here for the WHERE clause, after the five SET values.
            statement.bindString(6, entity.contractId)
        }

    }
    /**
     * Updates every column of the line matched by id, which is bound again as parameter 7.
     */
    private inner class LineUpdateAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<IxtaDorLineEntity>(database) {
        override fun createQuery(): String = "UPDATE `IxtaDorLineEntity` SET `id` = ?,`contractId` = ?,`date` = ?,`feesAmount` = ?,`amount` = ?,`reason` = ? WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: IxtaDorLineEntity) {
            statement.bindString(1, entity.id)
            statement.bindString(2, entity.contractId)
            val _tmpDate: String?
            _tmpDate = dateConverter.formatDate(entity.date)
            if (_tmpDate == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, _tmpDate)
            }
            statement.bindDouble(4, entity.feesAmount)
            statement.bindDouble(5, entity.amount)
            val _tmpReason: String?
            _tmpReason = entity.reason
            if (_tmpReason == null) {
                statement.bindNull(6)
            } else {
                statement.bindString(6, _tmpReason)
            }
            // The WHERE clause matches on the same id that was written into the SET list at index
            // 1.
            statement.bindString(7, entity.id)
        }

    }

    companion object {
        /**
         * Reports that this class needs no externally supplied type converters; the date converter
         * is created directly in the field above.
         */
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
