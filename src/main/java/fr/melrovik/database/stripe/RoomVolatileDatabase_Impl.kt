/*
 * Implements RoomVolatileDatabase over one table, Stripe_Error_Table, at schema version 1.
 * createOpenHelper builds a RoomOpenHelper delegate that creates, drops, validates and opens the
 * schema, then hands it to the configured helper factory. onOpen stores the connection and starts
 * the invalidation tracker, which watches only that table. The DAO is built lazily and shared by
 * every dao() call.
 */
package fr.melrovik.database.stripe

import androidx.room.util.dropFtsSyncTriggers
import androidx.room.migration.Migration
import androidx.room.migration.AutoMigrationSpec
import androidx.room.InvalidationTracker
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import solrilia.dao.VolatileDao
import solrilia.dao.VolatileDaoImpl

class RoomVolatileDatabase_Impl : RoomVolatileDatabase() {
  /**
   * Created on first access and bound to this database.
   */
  private val lazyImpl: Lazy<VolatileDao> = lazy {
      VolatileDaoImpl(this@RoomVolatileDatabase_Impl)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The first hash passed after the delegate is the value createAllTables stores, letting a
    // later open tell whether the schema on disk matches.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // code is the NOT NULL primary key, so there is one row per code; the other columns accept
        // null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Stripe_Error_Table` (`code` TEXT NOT NULL, `description` TEXT, `next_steps` TEXT, `localize_key` TEXT, PRIMARY KEY(`code`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // OR REPLACE keeps a single identity row at id 42.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c45273aca60745f7aaee25d126c819fc')")
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `Stripe_Error_Table`")
        // Callbacks hear of the destructive migration after the drop; a null list skips them.
        val _callbacks: kotlin.collections.List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: kotlin.collections.List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // Set first, since the tracker and callbacks below use this connection.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: kotlin.collections.List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // FTS sync triggers are dropped before any migration step runs.
        dropFtsSyncTriggers(db)
      }

      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsStripeError: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        // The arguments are name, type, notNull, primary key position and default; only code is
        // NOT NULL, at key position 1.
        _columnsStripeError["code"] = TableInfo.Column("code", "TEXT", true, 1, null, 1)
        _columnsStripeError["description"] = TableInfo.Column("description", "TEXT", false, 0, null, 1)
        _columnsStripeError["next_steps"] = TableInfo.Column("next_steps", "TEXT", false, 0, null, 1)
        _columnsStripeError["localize_key"] = TableInfo.Column("localize_key", "TEXT", false, 0, null, 1)
        val _foreignKeysStripeError: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesStripeError: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoStripeError: TableInfo = TableInfo("Stripe_Error_Table", _columnsStripeError,
            _foreignKeysStripeError, _indicesStripeError)
        // Any difference from the table on disk in columns, keys or indices fails validation.
        val _existingStripeError: TableInfo = TableInfo.read(db, "Stripe_Error_Table")
        if (!_infoStripeError.equals(_existingStripeError)) {
          // The message lists the expected and found layouts so the mismatch can be diagnosed.
          return RoomOpenHelper.ValidationResult(false,
              """
              |Stripe_Error_Table(fr.melrovik.database.stripe.stripeError.entity.StripeError).
              | Expected:
              |${_infoStripeError}
              | Found:
              |${_existingStripeError}
              """.trimMargin())
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "c45273aca60745f7aaee25d126c819fc", "10bef18f29a789e8af604ffdf37ce9d3")
    val _cLiteC: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration
            .builder(config.context).name(config.name).callback(_openCallback).build()
    val _cArgC: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_cLiteC)
    return _cArgC
  }

  public override fun clearAllTables() {
    // Checks that this is off the main thread, because the delete, checkpoint and VACUUM block on
    // disk.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `Stripe_Error_Table`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Runs even if the delete failed; a FULL checkpoint copies WAL pages into the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite cannot VACUUM inside a transaction, so it is skipped while an outer one is open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // No shadow tables or views are mapped, so observers see changes to Stripe_Error_Table only.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Stripe_Error_Table")
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, kotlin.collections.List<Class<*>>> = HashMap<Class<*>, kotlin.collections.List<Class<*>>>()
    // Registers, under VolatileDao, the converters its implementation reports as required.
    _typeConvertersMap[VolatileDao::class.java] = VolatileDaoImpl.getRequiredConverters()
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    // Version 1 has no auto-migrations, so this set and the list below stay empty.
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: kotlin.collections.MutableList<Migration> = mutableListOf<Migration>()
    return _autoMigrations
  }

  public override fun dao(): VolatileDao = lazyImpl.value
}
