/*
 * Implements ArticleDao directly on Room's lower-level API. An insertion adapter binds the five
 * columns of each entity, a shared statement deletes every row, and a cursor query maps rows back
 * to entities. Writes are suspending calls run in a transaction through CoroutinesRoom.execute.
 * Reads come as a Flow that runs the query again whenever the ArticleEntity table changes. Ids go
 * through convertUUIDToByte and convertByteToUUID, and dates go through one converter, so insert
 * and read must keep the same columns and conversions.
 */
package article

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.convertByteToUUID
import androidx.room.util.convertUUIDToByte
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.serial.IsoDateTimeConverter
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

class ArticleDaoImpl(
    __db: RoomDatabase,
) : ArticleDao {
    private val __db: RoomDatabase = __db

    /**
     * The same instance formats dates on insert and parses them on read, so a stored date reads
     * back only while both sides use one format.
     */
    private val __dateTimeConverter = IsoDateTimeConverter()

    private val __insertionAdapterOfArticleEntity: EntityInsertionAdapter<ArticleEntity> =
        object : EntityInsertionAdapter<ArticleEntity>(__db) {
            // With OR REPLACE, an article whose id is already stored overwrites that row instead
            // of failing, as the REPLACE strategy on insertAll declares.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `ArticleEntity` (`id`,`imageURL`,`title`,`link`,`date`) VALUES (?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: ArticleEntity) {
                // The id is stored as its 16 bytes.
                statement.bindBlob(1, convertUUIDToByte(entity.id))
                // Placeholders are 1-based and follow the column list of createQuery: id,
                // imageURL, title, link, date.
                statement.bindString(2, entity.imageURL)
                statement.bindString(3, entity.title)
                statement.bindString(4, entity.link)
                statement.bindString(5, __dateTimeConverter.formatDateTime(entity.date))
            }
        }

    /**
     * Reuses one compiled DELETE statement across calls, so each acquire must be paired with a
     * release.
     */
    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement =
        object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "DELETE FROM ArticleEntity"
        }

    override suspend fun insertAll(articles: List<ArticleEntity>) {
        // True runs the block as transactional work on Room's transaction executor.
        CoroutinesRoom.execute(__db, true, Callable<Unit> {
            __db.beginTransaction()
            try {
                __insertionAdapterOfArticleEntity.insert(articles)
                // Only a successful insert of the whole list reaches this line. If any row throws,
                // endTransaction rolls back the batch and no part of it is stored.
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    override suspend fun deleteAll() {
        CoroutinesRoom.execute(__db, true, Callable<Unit> {
            val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                // Released even when the delete throws, so the next call can acquire the statement
                // again.
                __preparedStmtOfDeleteAll.release(_stmt)
            }
        })
    }

    override fun getAll(): Flow<List<ArticleEntity>> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM ArticleEntity", 0)
        // False reads outside a transaction. The table name makes the flow run the query again and
        // emit a new list after each change to ArticleEntity.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("ArticleEntity"),
            object : Callable<List<ArticleEntity>> {
                override fun call(): List<ArticleEntity> {
                    val _cursor = query(__db, _statement, false, null)
                    try {
                        // Indices are looked up by name once per run, and a missing column throws
                        // before any row is read.
                        val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfImageURL = getColumnIndexOrThrow(_cursor, "imageURL")
                        val _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title")
                        val _cursorIndexOfLink = getColumnIndexOrThrow(_cursor, "link")
                        val _cursorIndexOfDate = getColumnIndexOrThrow(_cursor, "date")
                        // The list is sized to the row count, so an empty table gives an empty
                        // list.
                        val _result = ArrayList<ArticleEntity>(_cursor.getCount())
                        while (_cursor.moveToNext()) {
                            _result.add(
                                ArticleEntity(
                                    convertByteToUUID(_cursor.getBlob(_cursorIndexOfId)),
                                    _cursor.getString(_cursorIndexOfImageURL),
                                    _cursor.getString(_cursorIndexOfTitle),
                                    _cursor.getString(_cursorIndexOfLink),
                                    __dateTimeConverter.parseDateTime(_cursor.getString(_cursorIndexOfDate))
                                )
                            )
                        }
                        return _result
                    } finally {
                        _cursor.close()
                    }
                }

                // The acquired query is kept for every run of the flow and goes back to
                // RoomSQLiteQuery's pool only when this callable is finalized.
                protected fun finalize() {
                    _statement.release()
                }
            })
    }

    companion object {
        /**
         * The empty list means no type converter class is declared; dates go through the converter
         * field instead.
         */
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
