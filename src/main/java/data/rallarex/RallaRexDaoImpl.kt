/*
 * Implements RallaRexDao directly on Room's low-level APIs, mapping RallaRexEntity to and from
 * seven table columns. Writes go through one reusable INSERT OR REPLACE adapter and one shared
 * DELETE statement, each wrapped in a transaction and run by CoroutinesRoom.execute. Both date
 * fields pass through a single IsoDateConverter as nullable strings in both directions. The two
 * observe methods build Flows that re-run their cursor mapping whenever the RallaRexEntity table
 * is invalidated, so writes made here push fresh results to collectors.
 */
package data.rallarex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import app.serial.IsoDateConverter
import rallarex.RallaRexEntity
import kotlinx.coroutines.flow.Flow
import java.time.LocalDate
import java.util.concurrent.Callable

/**
 * The adapter and delete statement below are created against the RoomDatabase passed in, so it
 * must be the database that holds the RallaRexEntity table.
 */
class RallaRexDaoImpl(
    __db: RoomDatabase,
) : RallaRexDao {
    /**
     * One instance serves both paths: formatDate yields String? when binding and parseDate takes
     * String? when reading.
     */
    private val __converters = IsoDateConverter()

    private val __db: RoomDatabase

    /**
     * Its bind callback fills placeholders 1 to 7 in the same order as the column list in
     * createQuery, so adding or reordering a column means changing both together.
     */
    private val __preparedStmtOfInsert: EntityInsertionAdapter<RallaRexEntity>

    /**
     * Acquired and released around each deleteAll call; the release sits in a finally so the
     * cached statement is handed back even when the delete throws.
     */
    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

    init {
        this.__db = __db
        this.__preparedStmtOfInsert =
            object : EntityInsertionAdapter<RallaRexEntity>(__db) {
                // OR REPLACE deletes any row that clashes on a key and writes the new one,
                // matching the REPLACE strategy on the interface.
                override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `RallaRexEntity` (`id`,`vehicleId`,`registrationNumber`,`make`,`model`,`futureInspectionDate`,`registrationDate`) VALUES (?,?,?,?,?,?,?)"

                override fun bind(
                    statement: SupportSQLiteStatement,
                    entity: RallaRexEntity,
                ) {
                    // Indexes are 1-based; the five text columns take non-null Strings from the
                    // entity, so only the two dates need a null branch.
                    statement.bindString(1, entity.id)
                    statement.bindString(2, entity.vehicleId)
                    statement.bindString(3, entity.registrationNumber)
                    statement.bindString(4, entity.make)
                    statement.bindString(5, entity.model)
                    // A date that formatDate turns into null is stored as SQL NULL; for example, a
                    // vehicle with no futureInspectionDate gets NULL in column 6.
                    val _tmpFutureInspectionDate: String? =
                        __converters.formatDate(entity.futureInspectionDate)
                    if (_tmpFutureInspectionDate == null) {
                        statement.bindNull(6)
                    } else {
                        statement.bindString(6, _tmpFutureInspectionDate)
                    }
                    val _tmpRegistrationDate: String? =
                        __converters.formatDate(entity.registrationDate)
                    if (_tmpRegistrationDate == null) {
                        statement.bindNull(7)
                    } else {
                        statement.bindString(7, _tmpRegistrationDate)
                    }
                }
            }
        this.__preparedStmtOfDeleteAll =
            object : SharedSQLiteStatement(__db) {
                override fun createQuery(): String = "DELETE FROM RallaRexEntity"
            }
    }

    /**
     * The true flag marks the block as transactional; when called from deleteAllThenInsert it runs
     * inside that outer transaction.
     */
    override suspend fun deleteAll() {
        CoroutinesRoom.execute(__db, true, Callable<Unit> {
            // Acquired before beginTransaction so the outer finally can release it even if opening
            // the transaction fails.
            val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    // Without this mark endTransaction rolls back, so the delete commits only if
                    // executeUpdateDelete returns normally.
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfDeleteAll.release(_stmt)
            }
        })
    }

    override suspend fun insert(goodVehicle: RallaRexEntity) {
        CoroutinesRoom.execute(__db, true, Callable<Unit> {
            __db.beginTransaction()
            try {
                __preparedStmtOfInsert.insert(goodVehicle)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    override suspend fun insertAll(goodsVehicles: List<RallaRexEntity>) {
        CoroutinesRoom.execute(__db, true, Callable<Unit> {
            __db.beginTransaction()
            try {
                // The adapter binds every element in turn on one statement; if any element fails,
                // the whole batch rolls back, and an empty list inserts nothing.
                __preparedStmtOfInsert.insert(goodsVehicles)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    /**
     * withTransaction opens a suspending transaction, then super runs the interface's default
     * body, whose deleteAll and insertAll calls nest inside it; with three entities, the delete
     * and all three inserts commit or roll back together.
     */
    override suspend fun deleteAllThenInsert(goodsVehiclesToInsert: List<RallaRexEntity>) {
        __db.withTransaction {
            super.deleteAllThenInsert(goodsVehiclesToInsert = goodsVehiclesToInsert)
        }
    }

    /**
     * Emits the entire table as a list; an empty table emits an empty list, not null.
     */
    override fun observeAll(): Flow<List<RallaRexEntity>> {
        val _sql = "SELECT * FROM RallaRexEntity"
        // No arguments are bound; the Callable keeps this pooled query and reuses it on every
        // re-run.
        val _statement = RoomSQLiteQuery.acquire(_sql, 0)
        // The query re-runs whenever the RallaRexEntity table is invalidated; false means it
        // does not run inside a transaction.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("RallaRexEntity"),
            object : Callable<List<RallaRexEntity>> {
                override fun call(): List<RallaRexEntity> {
                    val _cursor = query(__db, _statement, false, null)
                    try {
                        // Columns are found by name, not position, so a missing column throws
                        // IllegalArgumentException instead of reading the wrong field.
                        val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfVehicleId = getColumnIndexOrThrow(_cursor, "vehicleId")
                        val _cursorIndexOfRegistrationNumber =
                            getColumnIndexOrThrow(_cursor, "registrationNumber")
                        val _cursorIndexOfMake = getColumnIndexOrThrow(_cursor, "make")
                        val _cursorIndexOfModel = getColumnIndexOrThrow(_cursor, "model")
                        val _cursorIndexOfFutureInspectionDate =
                            getColumnIndexOrThrow(_cursor, "futureInspectionDate")
                        val _cursorIndexOfRegistrationDate =
                            getColumnIndexOrThrow(_cursor, "registrationDate")
                        val _result = ArrayList<RallaRexEntity>(_cursor.getCount())
                        while (_cursor.moveToNext()) {
                            val _item: RallaRexEntity
                            val _tmpId: String
                            _tmpId = _cursor.getString(_cursorIndexOfId)
                            val _tmpVehicleId: String
                            _tmpVehicleId = _cursor.getString(_cursorIndexOfVehicleId)
                            val _tmpRegistrationNumber: String
                            _tmpRegistrationNumber = _cursor.getString(_cursorIndexOfRegistrationNumber)
                            val _tmpMake: String
                            _tmpMake = _cursor.getString(_cursorIndexOfMake)
                            val _tmpModel: String
                            _tmpModel = _cursor.getString(_cursorIndexOfModel)
                            // Each nullable column is checked with isNull first, so NULL reaches
                            // parseDate as Kotlin null rather than being read as a string.
                            val _tmpFutureInspectionDate: LocalDate?
                            val _tmp: String?
                            if (_cursor.isNull(_cursorIndexOfFutureInspectionDate)) {
                                _tmp = null
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfFutureInspectionDate)
                            }
                            _tmpFutureInspectionDate = __converters.parseDate(_tmp)
                            val _tmpRegistrationDate: LocalDate?
                            val _tmp_1: String?
                            if (_cursor.isNull(_cursorIndexOfRegistrationDate)) {
                                _tmp_1 = null
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfRegistrationDate)
                            }
                            _tmpRegistrationDate = __converters.parseDate(_tmp_1)
                            // Arguments are positional, so this order must follow RallaRexEntity's
                            // constructor; swapping two String fields would still compile and
                            // silently mix their values.
                            _item =
                                RallaRexEntity(_tmpId,
                                    _tmpVehicleId,
                                    _tmpRegistrationNumber,
                                    _tmpMake,
                                    _tmpModel,
                                    _tmpFutureInspectionDate,
                                    _tmpRegistrationDate)
                            _result.add(_item)
                        }
                        return _result
                    } finally {
                        _cursor.close()
                    }
                }

                // Returns the query to its pool only when the Callable is garbage-collected, since
                // every re-run of the Flow reuses it.
                protected fun finalize() {
                    _statement.release()
                }
            })
    }

    /**
     * Re-evaluated on any change to the table, not just to this row; emits null while no row has
     * the id.
     */
    override fun observeById(rallaRexId: String): Flow<RallaRexEntity?> {
        val _sql = "SELECT * FROM RallaRexEntity WHERE id = ? LIMIT 1"
        val _statement = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex = 1
        // Bound once here, so every later re-run of the Flow queries the same id.
        _statement.bindString(_argIndex, rallaRexId)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("RallaRexEntity"),
            object : Callable<RallaRexEntity?> {
                override fun call(): RallaRexEntity? {
                    val _cursor = query(__db, _statement, false, null)
                    try {
                        val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfVehicleId = getColumnIndexOrThrow(_cursor, "vehicleId")
                        val _cursorIndexOfRegistrationNumber =
                            getColumnIndexOrThrow(_cursor, "registrationNumber")
                        val _cursorIndexOfMake = getColumnIndexOrThrow(_cursor, "make")
                        val _cursorIndexOfModel = getColumnIndexOrThrow(_cursor, "model")
                        val _cursorIndexOfFutureInspectionDate =
                            getColumnIndexOrThrow(_cursor, "futureInspectionDate")
                        val _cursorIndexOfRegistrationDate =
                            getColumnIndexOrThrow(_cursor, "registrationDate")
                        val _result: RallaRexEntity?
                        if (_cursor.moveToFirst()) {
                            val _tmpId: String
                            _tmpId = _cursor.getString(_cursorIndexOfId)
                            val _tmpVehicleId: String
                            _tmpVehicleId = _cursor.getString(_cursorIndexOfVehicleId)
                            val _tmpRegistrationNumber: String
                            _tmpRegistrationNumber = _cursor.getString(_cursorIndexOfRegistrationNumber)
                            val _tmpMake: String
                            _tmpMake = _cursor.getString(_cursorIndexOfMake)
                            val _tmpModel: String
                            _tmpModel = _cursor.getString(_cursorIndexOfModel)
                            val _tmpFutureInspectionDate: LocalDate?
                            val _tmp: String?
                            if (_cursor.isNull(_cursorIndexOfFutureInspectionDate)) {
                                _tmp = null
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfFutureInspectionDate)
                            }
                            _tmpFutureInspectionDate = __converters.parseDate(_tmp)
                            val _tmpRegistrationDate: LocalDate?
                            val _tmp_1: String?
                            if (_cursor.isNull(_cursorIndexOfRegistrationDate)) {
                                _tmp_1 = null
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfRegistrationDate)
                            }
                            _tmpRegistrationDate = __converters.parseDate(_tmp_1)
                            _result =
                                RallaRexEntity(_tmpId,
                                    _tmpVehicleId,
                                    _tmpRegistrationNumber,
                                    _tmpMake,
                                    _tmpModel,
                                    _tmpFutureInspectionDate,
                                    _tmpRegistrationDate)
                        } else {
                            _result = null
                        }
                        return _result
                    } finally {
                        _cursor.close()
                    }
                }

                // Same release rule as observeAll, keeping the bound id alive for all re-runs.
                protected fun finalize() {
                    _statement.release()
                }
            })
    }

    /**
     * Returns an empty list; the only converter used here is the IsoDateConverter created in the
     * field above.
     */
    companion object {
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
