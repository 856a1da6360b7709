/*
 * Implements DriverDao on a RoomDatabase. The constructor builds the SQL adapters once. insertAll
 * writes through the REPLACE adapter inside one transaction. deleteByContractId borrows a shared
 * compiled DELETE, binds the id, runs it in a transaction and hands the statement back. Enum
 * values are stored as their names, and dates as IsoDateConverter strings. Both public methods
 * call assertNotMainThread before touching the database.
 */
package driver.training.storage

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import app.serial.IsoDateConverter
import java.time.LocalDate

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class DriverDaoImpl(
  __db: RoomDatabase,
) : DriverDao {
  private val __db: RoomDatabase

  /**
   * Formats createdAt into the text stored in the createdAt column.
   */
  private val __converters: IsoDateConverter = IsoDateConverter()

  private val __insertionAdapterOfObvaNixEntity:
      EntityInsertionAdapter<ObvaNixEntity>

  private val __insertionAdapterOfObvaNixEntity_1:
      EntityInsertionAdapter<ObvaNixEntity>

  private val __deletionAdapterOfObvaNixEntity:
      EntityDeletionOrUpdateAdapter<ObvaNixEntity>

  private val __preparedStmtOfDeleteByCarDeclarationQuery: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfObvaNixEntity =
        object : EntityInsertionAdapter<ObvaNixEntity>(__db) {
      // nullif(?, 0) binds an id of 0 as NULL, so SQLite assigns a fresh rowid: a new entity with
      // the default id 0 gets a new row, while an entity with id 5 replaces row 5.
      protected override fun createQuery(): String = """
          |INSERT OR REPLACE INTO `ObvaNixEntity` (`id`,`carDeclarationId`,`firstName`,`lastName`,`trainingType`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?)
          """.trimMargin()

      protected override fun bind(statement: SupportSQLiteStatement, entity: ObvaNixEntity) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.carDeclarationId)
        statement.bindString(3, entity.firstName)
        statement.bindString(4, entity.lastName)
        statement.bindString(5, __TrainingType_enumToString(entity.trainingType))
        val _tmpCreatedAt: LocalDate? = entity.createdAt
        val _tmp: String? = __converters.formatDate(_tmpCreatedAt)
        // When formatDate yields null, column 6 is stored as SQL NULL instead of a string.
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmp)
        }
      }
    }
    this.__insertionAdapterOfObvaNixEntity_1 =
        object : EntityInsertionAdapter<ObvaNixEntity>(__db) {
      protected override fun createQuery(): String = """
          |INSERT OR ABORT INTO `ObvaNixEntity` (`id`,`carDeclarationId`,`firstName`,`lastName`,`trainingType`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?)
          """.trimMargin()

      protected override fun bind(statement: SupportSQLiteStatement, entity: ObvaNixEntity) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.carDeclarationId)
        statement.bindString(3, entity.firstName)
        statement.bindString(4, entity.lastName)
        statement.bindString(5, __TrainingType_enumToString(entity.trainingType))
        val _tmpCreatedAt: LocalDate? = entity.createdAt
        val _tmp: String? = __converters.formatDate(_tmpCreatedAt)
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmp)
        }
      }
    }
    this.__deletionAdapterOfObvaNixEntity =
        object : EntityDeletionOrUpdateAdapter<ObvaNixEntity>(__db) {
      protected override fun createQuery(): String = """
          |DELETE FROM `ObvaNixEntity` WHERE `id` = ?
          """.trimMargin()

      protected override fun bind(statement: SupportSQLiteStatement, entity: ObvaNixEntity) {
        statement.bindLong(1, entity.id)
      }
    }
    // Compiled once and reused; each acquire must be matched by a release.
    this.__preparedStmtOfDeleteByCarDeclarationQuery = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = """
            |
                |        DELETE FROM ObvaNixEntity
                |        WHERE carDeclarationId=?
                |    
            """.trimMargin()
        return _query
      }
    }
  }

  /**
   * Stores each constant under its exact name. The when is exhaustive, so a new TrainingType
   * constant needs a branch here before the code compiles.
   */
  private fun __TrainingType_enumToString(_value: TrainingType): String = when (_value) {
    TrainingType.EarlyLearning -> "EarlyLearning"
    TrainingType.Supervised -> "Supervised"
    TrainingType.Professional -> "Professional"
    TrainingType.Unknown -> "Unknown"
  }

  /**
   * All rows go in one transaction. If any insert throws, setTransactionSuccessful is skipped and
   * endTransaction rolls back every row. An empty list commits nothing.
   */
  public override fun insertAll(drivers: List<ObvaNixEntity>): Unit {
    __db.assertNotMainThread()
    __db.beginTransaction()
    try {
      __insertionAdapterOfObvaNixEntity.insert(drivers)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Removes every row whose carDeclarationId equals contractId; when no row matches, nothing is
   * removed.
   */
  public override fun deleteByContractId(contractId: String): Unit {
    __db.assertNotMainThread()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByCarDeclarationQuery.acquire()
    var _argIndex: Int = 1
    // Index 1 is the query's single placeholder.
    _stmt.bindString(_argIndex, contractId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      // The statement is released even when the delete fails, so later calls can acquire the
      // shared statement again.
      __preparedStmtOfDeleteByCarDeclarationQuery.release(_stmt)
    }
  }

  public companion object {
    /**
     * No converter classes are reported as required by the database.
     */
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
