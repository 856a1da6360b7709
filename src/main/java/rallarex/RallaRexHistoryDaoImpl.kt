/*
 * Implements the history DAO by hand against Room. insertAll binds each entity into an INSERT OR
 * REPLACE inside one transaction. observeByRallaRexId returns a Flow that runs its query again
 * each time the RallaRexHistoryEntity table changes and maps each row back to an entity. Dates go
 * through the same IsoDateConverter both ways, and the inspection type is stored as its enum name.
 */
package rallarex

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.serial.IsoDateConverter
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

class RallaRexHistoryDaoImpl(
    __db: RoomDatabase,
) : RallaRexHistoryDao {
    /**
     * One converter serves both formatDate on insert and parseDate on read, so stored dates read
     * back in the same format.
     */
    private val __converters = IsoDateConverter()

    private val __db: RoomDatabase = __db

    /**
     * Room reuses this adapter's compiled statement for every entity of a list insert, binding
     * each entity in turn.
     */
    private val __insertionAdapterOfRallaRexHistoryEntity: EntityInsertionAdapter<RallaRexHistoryEntity> =
        object : EntityInsertionAdapter<RallaRexHistoryEntity>(__db) {
            // A null id is bound as NULL, so SQLite assigns the next row id.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `RallaRexHistoryEntity` (`id`,`date`,`type`,`rallaRexId`) VALUES (?,?,?,?)"

            // Bind positions 1 to 4 follow the column order in createQuery.
            override fun bind(statement: SupportSQLiteStatement, entity: RallaRexHistoryEntity) {
                val _tmpId: Int? = entity.id
                if (_tmpId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, _tmpId.toLong())
                }
                // If the converter returns null, NULL is bound; the read side then throws on that
                // row through checkNotNull.
                val _tmpDate: String? = __converters.formatDate(entity.date)
                if (_tmpDate == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmpDate)
                }
                // The type is stored by enum name and read back with valueOf, so renaming a
                // constant makes rows already stored fail to load.
                statement.bindString(3, entity.type.name)
                statement.bindString(4, entity.rallaRexId)
            }
        }

    /**
     * All rows go in one transaction, so a failing row rolls back the whole list; a row whose id
     * already exists replaces the stored row.
     */
    override suspend fun insertAll(history: List<RallaRexHistoryEntity>) {
        CoroutinesRoom.execute(__db, true, Callable<Unit> {
            __db.beginTransaction()
            try {
                __insertionAdapterOfRallaRexHistoryEntity.insert(history)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    /**
     * The statement is acquired and bound once here; every run of the Flow reuses it.
     */
    override fun observeByRallaRexId(rallaRexId: String): Flow<List<RallaRexHistoryEntity>> {
        val _sql = "SELECT * FROM RallaRexHistoryEntity WHERE rallaRexId = ?"
        val _statement = RoomSQLiteQuery.acquire(_sql, 1)
        _statement.bindString(1, rallaRexId)
        // Watching the RallaRexHistoryEntity table makes the query run again after each insertAll,
        // so collectors get the whole new list.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("RallaRexHistoryEntity"),
            object : Callable<List<RallaRexHistoryEntity>> {
                override fun call(): List<RallaRexHistoryEntity> {
                    val _cursor = query(__db, _statement, false, null)
                    try {
                        // Column indexes are looked up by name on each run and throw if a column
                        // is missing.
                        val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfDate = getColumnIndexOrThrow(_cursor, "date")
                        val _cursorIndexOfType = getColumnIndexOrThrow(_cursor, "type")
                        val _cursorIndexOfRallaRexId = getColumnIndexOrThrow(_cursor, "rallaRexId")
                        val _result = ArrayList<RallaRexHistoryEntity>(_cursor.getCount())
                        while (_cursor.moveToNext()) {
                            // A NULL id stays null instead of becoming 0.
                            val _tmpId: Int? =
                                if (_cursor.isNull(_cursorIndexOfId)) null else _cursor.getInt(_cursorIndexOfId)
                            // The date column is NOT NULL, so a row that does not parse is an error.
                            val _tmpDate = checkNotNull(__converters.parseDate(_cursor.getString(_cursorIndexOfDate))) {
                                "Expected NON-NULL 'java.time.LocalDate', but it was NULL."
                            }
                            // A stored name that matches no InspectionType constant throws
                            // IllegalArgumentException, and this run of the query fails.
                            val _tmpType = InspectionType.valueOf(_cursor.getString(_cursorIndexOfType))
                            val _tmpRallaRexId = _cursor.getString(_cursorIndexOfRallaRexId)
                            _result.add(RallaRexHistoryEntity(_tmpId, _tmpDate, _tmpType, _tmpRallaRexId))
                        }
                        return _result
                    } finally {
                        // The cursor is closed even when a row throws.
                        _cursor.close()
                    }
                }

                // The shared statement goes back to Room's pool only when this callable is garbage
                // collected, because the Flow may run it many times.
                protected fun finalize() {
                    _statement.release()
                }
            })
    }

    companion object {
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
