/*
 * Stores and reads service availability rows in the Room table ServiceAvailabilityEntity, one row
 * per contractId and serviceKey pair. Writes run their adapters or shared statement inside an
 * explicit transaction on Room's transaction dispatcher. Reads come in two forms: Flows that run
 * the query again whenever the table changes, and suspend calls that read once. Both enums are
 * stored as TEXT holding the constant's exact name and are converted by the private when-mappings,
 * so a stored string with no matching constant makes a read throw. The init block builds every
 * adapter and statement before any DAO method can run.
 */
package app.availability
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import serviceavailability.AvailabilityStatus
import serviceavailability.ServiceAvailabilityEntity as ServiceAvailability
import serviceavailability.ServiceKey

/**
 * Every adapter and statement holds the same RoomDatabase passed in here, so all of them work
 * against one connection pool and one invalidation tracker.
 */
class ServiceAvailabilityDao_Impl(
  __db: RoomDatabase,
) : ServiceAvailabilityDao {
  private val database: RoomDatabase

  /**
   * Tries the INSERT adapter first and falls back to the UPDATE adapter on a unique-constraint
   * failure. Because the UPDATE matches on contractId and serviceKey, that pair acts as the row's
   * identity for upserts.
   */
  private val upsertAdapter: EntityUpsertionAdapter<ServiceAvailability>

  private val deleteAdapter: EntityDeletionOrUpdateAdapter<ServiceAvailability>

  /**
   * Reuses one compiled DELETE statement across calls. Each acquire() must be paired with
   * release() so that later callers can reuse it.
   */
  private val deleteAllQuery: SharedSQLiteStatement

  /**
   * database must be assigned before the adapters are built, because each adapter constructor
   * receives it.
   */
  init {
    this.database = __db
    this.upsertAdapter = EntityUpsertionAdapter<ServiceAvailability>(InsertionAdapter(database),
        EntityUpdateAdapter(database))
    this.deleteAdapter = EntityDeletionAdapter(database)
    this.deleteAllQuery = DeleteAllQuery(database)
  }

  /**
   * Upserts the whole list in one transaction. For example, with three rows where two pairs are
   * new and one already exists, two INSERTs and one UPDATE run. If any row throws, the transaction
   * ends without being marked successful and none of the rows persist. An empty list commits an
   * empty transaction.
   */
  public override suspend fun insertAvailabilities(availabilities: List<ServiceAvailability>):
      Unit = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
    public override fun call() {
      // execute() with inTransaction = true only moves the work onto the transaction dispatcher.
      // The begin and end calls here are what make the batch atomic.
      database.beginTransaction()
      try {
        upsertAdapter.upsert(availabilities)
        database.setTransactionSuccessful()
      } finally {
        // Runs even when upsert throws, so the transaction is never left open. The changes are
        // rolled back unless setTransactionSuccessful was reached first.
        database.endTransaction()
      }
    }
  })

  /**
   * In one transaction, deletes every row whose contractId and serviceKey match an element of the
   * list. The status field is only carried along and never used for matching. Elements with no
   * matching row change nothing, and an empty list commits an empty transaction.
   */
  public override suspend fun replaceAvailabilities(availabilities: List<ServiceAvailability>):
      Unit = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
    public override fun call() {
      database.beginTransaction()
      try {
        // Binds and runs the DELETE once per element. The total row count it returns is discarded.
        deleteAdapter.handleMultiple(availabilities)
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    }
  })

  public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(database, true,
      object : Callable<Unit> {
    public override fun call() {
      // The statement is acquired before the transaction begins. The outer finally then hands it
      // back even if beginTransaction or the delete throws.
      val _stmt: SupportSQLiteStatement = deleteAllQuery.acquire()
      try {
        database.beginTransaction()
        try {
          // Removes every row for every contract. The affected-row count is not used.
          _stmt.executeUpdateDelete()
          database.setTransactionSuccessful()
        } finally {
          database.endTransaction()
        }
      } finally {
        deleteAllQuery.release(_stmt)
      }
    }
  })

  /**
   * Returns a cold Flow. It emits the full current list for contractId when collected and emits
   * again whenever any write touches ServiceAvailabilityEntity, including writes for other
   * contracts. A contract with no rows emits an empty list.
   */
  public override fun getAvailabilitiesByContract(contractId: String):
      Flow<List<ServiceAvailability>> {
    // The query is acquired and bound once, when this method is called, not once per collection.
    // Every later emission reuses the same bound argument.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("""
        SELECT * FROM ServiceAvailabilityEntity WHERE contractId = ?
        """.trimIndent(), 1)
    var _argIndex: Int = 1
    // SQLite argument indexes start at 1. This binds the single placeholder in the WHERE clause.
    _statement.bindString(_argIndex, contractId)
    // false means each emission's query runs outside a transaction. The table array tells the
    // invalidation tracker which table's changes trigger a new query.
    return CoroutinesRoom.createFlow(database, false, arrayOf("ServiceAvailabilityEntity"), object :
        Callable<List<ServiceAvailability>> {
      public override fun call(): List<ServiceAvailability> {
        // Runs the query directly, without copying the cursor into memory and without a
        // cancellation signal.
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
          // Columns are looked up by name, so the column order returned by SELECT * does not
          // matter. A missing column throws IllegalArgumentException.
          val _cursorIndexOfContractId: Int = getColumnIndexOrThrow(_cursor, "contractId")
          val _cursorIndexOfServiceKey: Int = getColumnIndexOrThrow(_cursor, "serviceKey")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          // The list is sized from the row count up front. Zero rows gives an empty list, not
          // null.
          val _result: MutableList<ServiceAvailability> = ArrayList<ServiceAvailability>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ServiceAvailability
            val _tmpContractId: String
            _tmpContractId = _cursor.getString(_cursorIndexOfContractId)
            val _tmpServiceKey: ServiceKey
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfServiceKey)
            // A serviceKey text with no matching constant throws here. The exception surfaces to
            // whoever is collecting the Flow.
            _tmpServiceKey = __ServiceKey_stringToEnum(_tmp)
            val _tmpStatus: AvailabilityStatus
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfStatus)
            _tmpStatus = __AvailabilityStatus_stringToEnum(_tmp_1)
            _item = ServiceAvailability(_tmpContractId,_tmpServiceKey,_tmpStatus)
            _result.add(_item)
          }
          return _result
        } finally {
          // Closes the cursor after every emission. The shared statement stays alive for the next
          // emission.
          _cursor.close()
        }
      }

      // The query is shared by every emission of the flow, so it is released only here.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Same emission rules as getAvailabilitiesByContract, but the query has no arguments and returns
   * every row in the table.
   */
  public override fun getAllAvailabilities(): Flow<List<ServiceAvailability>> {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("""
        SELECT * FROM ServiceAvailabilityEntity
        """.trimIndent(), 0)
    return CoroutinesRoom.createFlow(database, false, arrayOf("ServiceAvailabilityEntity"), object :
        Callable<List<ServiceAvailability>> {
      public override fun call(): List<ServiceAvailability> {
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
          val _cursorIndexOfContractId: Int = getColumnIndexOrThrow(_cursor, "contractId")
          val _cursorIndexOfServiceKey: Int = getColumnIndexOrThrow(_cursor, "serviceKey")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _result: MutableList<ServiceAvailability> = ArrayList<ServiceAvailability>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ServiceAvailability
            val _tmpContractId: String
            _tmpContractId = _cursor.getString(_cursorIndexOfContractId)
            val _tmpServiceKey: ServiceKey
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfServiceKey)
            _tmpServiceKey = __ServiceKey_stringToEnum(_tmp)
            val _tmpStatus: AvailabilityStatus
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfStatus)
            _tmpStatus = __AvailabilityStatus_stringToEnum(_tmp_1)
            _item = ServiceAvailability(_tmpContractId,_tmpServiceKey,_tmpStatus)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The query is shared by every emission of the flow, so it is released only here.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Reads the rows for contractId once and returns them. Unlike the Flow version, a new query is
   * acquired and bound on every call.
   */
  public override suspend fun getAvailabilitiesForContractNow(contractId: String):
      List<ServiceAvailability> {
    val _sql: String = "SELECT * FROM ServiceAvailabilityEntity WHERE contractId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, contractId)
    // Room cancels this signal when the calling coroutine is cancelled, which lets a running query
    // be aborted.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(database, false, _cancellationSignal,
        object : Callable<List<ServiceAvailability>> {
      public override fun call(): List<ServiceAvailability> {
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
          val _cursorIndexOfContractId: Int = getColumnIndexOrThrow(_cursor, "contractId")
          val _cursorIndexOfServiceKey: Int = getColumnIndexOrThrow(_cursor, "serviceKey")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _result: MutableList<ServiceAvailability> = ArrayList<ServiceAvailability>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ServiceAvailability
            val _tmpContractId: String
            _tmpContractId = _cursor.getString(_cursorIndexOfContractId)
            val _tmpServiceKey: ServiceKey
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfServiceKey)
            _tmpServiceKey = __ServiceKey_stringToEnum(_tmp)
            val _tmpStatus: AvailabilityStatus
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfStatus)
            _tmpStatus = __AvailabilityStatus_stringToEnum(_tmp_1)
            _item = ServiceAvailability(_tmpContractId,_tmpServiceKey,_tmpStatus)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // This query serves only one read, so it is released together with the cursor, whether
          // the read succeeds or throws.
          _statement.release()
        }
      }
    })
  }

  /**
   * Reads once and returns every row for all contracts. It follows the same cursor, conversion and
   * release steps as getAvailabilitiesForContractNow.
   */
  public override suspend fun getAllAvailabilitiesNow(): List<ServiceAvailability> {
    val _sql: String = "SELECT * FROM ServiceAvailabilityEntity"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(database, false, _cancellationSignal,
        object : Callable<List<ServiceAvailability>> {
      public override fun call(): List<ServiceAvailability> {
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
          val _cursorIndexOfContractId: Int = getColumnIndexOrThrow(_cursor, "contractId")
          val _cursorIndexOfServiceKey: Int = getColumnIndexOrThrow(_cursor, "serviceKey")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _result: MutableList<ServiceAvailability> = ArrayList<ServiceAvailability>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ServiceAvailability
            val _tmpContractId: String
            _tmpContractId = _cursor.getString(_cursorIndexOfContractId)
            val _tmpServiceKey: ServiceKey
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfServiceKey)
            _tmpServiceKey = __ServiceKey_stringToEnum(_tmp)
            val _tmpStatus: AvailabilityStatus
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfStatus)
            _tmpStatus = __AvailabilityStatus_stringToEnum(_tmp_1)
            _item = ServiceAvailability(_tmpContractId,_tmpServiceKey,_tmpStatus)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Writes each constant as its own name. The when has no else branch, so adding a constant to
   * AvailabilityStatus stops compilation until a branch is added here. The matching string must
   * also be added to __AvailabilityStatus_stringToEnum, or rows written with it cannot be read
   * back.
   */
  private fun __AvailabilityStatus_enumToString(_value: AvailabilityStatus): String = when (_value) {
    AvailabilityStatus.Available -> "Available"
    AvailabilityStatus.NotAvailable -> "NotAvailable"
    AvailabilityStatus.NotImplemented -> "NotImplemented"
    AvailabilityStatus.ExclusionEffectDateInFuture -> "ExclusionEffectDateInFuture"
    AvailabilityStatus.ExclusionNotParkedInside -> "ExclusionNotParkedInside"
    AvailabilityStatus.ExclusionOfferNotF2NorF3 -> "ExclusionOfferNotF2NorF3"
    AvailabilityStatus.ExclusionClaim -> "ExclusionClaim"
    AvailabilityStatus.ExclusionSolvency -> "ExclusionSolvency"
    AvailabilityStatus.ExclusionCompliance -> "ExclusionCompliance"
    AvailabilityStatus.ExclusionYoungTalsaBex -> "ExclusionYoungTalsaBex"
    AvailabilityStatus.ExclusionMaxTelroTra -> "ExclusionMaxTelroTra"
    AvailabilityStatus.ExclusionMaxAccompaniedDrivers -> "ExclusionMaxAccompaniedDrivers"
    AvailabilityStatus.ExclusionNoValidAccompanyingDriver -> "ExclusionNoValidAccompanyingDriver"
    AvailabilityStatus.ExclusionHighSraGroup -> "ExclusionHighSraGroup"
    AvailabilityStatus.ExclusionDeclareClaimByChat -> "ExclusionDeclareClaimByChat"
    AvailabilityStatus.ExclusionMaxChildren -> "ExclusionMaxChildren"
    AvailabilityStatus.ExclusionCellinksMoto -> "ExclusionCellinksMoto"
    AvailabilityStatus.ExclusionAikanMoto -> "ExclusionAikanMoto"
    AvailabilityStatus.ExclusionAikanCarRag -> "ExclusionAikanCarRag"
    AvailabilityStatus.ExclusionAikanCarStandard -> "ExclusionAikanCarStandard"
    AvailabilityStatus.ExclusionMilaPno -> "ExclusionMilaPno"
    AvailabilityStatus.ExclusionAmendmentInFuture -> "ExclusionAmendmentInFuture"
    AvailabilityStatus.ExclusionTransferPending -> "ExclusionTransferPending"
    AvailabilityStatus.ExclusionTerminationPending -> "ExclusionTerminationPending"
  }

  /**
   * The inverse of __AvailabilityStatus_enumToString, using exact, case-sensitive matching. For
   * example, "Available" gives Available, while "available" or an empty string throws
   * IllegalArgumentException. Renaming a constant therefore makes rows already stored under the
   * old name unreadable.
   */
  private fun __AvailabilityStatus_stringToEnum(_value: String): AvailabilityStatus = when (_value) {
    "Available" -> AvailabilityStatus.Available
    "NotAvailable" -> AvailabilityStatus.NotAvailable
    "NotImplemented" -> AvailabilityStatus.NotImplemented
    "ExclusionEffectDateInFuture" -> AvailabilityStatus.ExclusionEffectDateInFuture
    "ExclusionNotParkedInside" -> AvailabilityStatus.ExclusionNotParkedInside
    "ExclusionOfferNotF2NorF3" -> AvailabilityStatus.ExclusionOfferNotF2NorF3
    "ExclusionClaim" -> AvailabilityStatus.ExclusionClaim
    "ExclusionSolvency" -> AvailabilityStatus.ExclusionSolvency
    "ExclusionCompliance" -> AvailabilityStatus.ExclusionCompliance
    "ExclusionYoungTalsaBex" -> AvailabilityStatus.ExclusionYoungTalsaBex
    "ExclusionMaxTelroTra" -> AvailabilityStatus.ExclusionMaxTelroTra
    "ExclusionMaxAccompaniedDrivers" -> AvailabilityStatus.ExclusionMaxAccompaniedDrivers
    "ExclusionNoValidAccompanyingDriver" -> AvailabilityStatus.ExclusionNoValidAccompanyingDriver
    "ExclusionHighSraGroup" -> AvailabilityStatus.ExclusionHighSraGroup
    "ExclusionDeclareClaimByChat" -> AvailabilityStatus.ExclusionDeclareClaimByChat
    "ExclusionMaxChildren" -> AvailabilityStatus.ExclusionMaxChildren
    "ExclusionCellinksMoto" -> AvailabilityStatus.ExclusionCellinksMoto
    "ExclusionAikanMoto" -> AvailabilityStatus.ExclusionAikanMoto
    "ExclusionAikanCarRag" -> AvailabilityStatus.ExclusionAikanCarRag
    "ExclusionAikanCarStandard" -> AvailabilityStatus.ExclusionAikanCarStandard
    "ExclusionMilaPno" -> AvailabilityStatus.ExclusionMilaPno
    "ExclusionAmendmentInFuture" -> AvailabilityStatus.ExclusionAmendmentInFuture
    "ExclusionTransferPending" -> AvailabilityStatus.ExclusionTransferPending
    "ExclusionTerminationPending" -> AvailabilityStatus.ExclusionTerminationPending
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Same scheme as the status mapping: the constant's name is the stored text, and the when has no
   * else branch, so every ServiceKey constant must have a branch here.
   */
  private fun __ServiceKey_enumToString(_value: ServiceKey): String = when (_value) {
    ServiceKey.Dalbeno -> "Dalbeno"
    ServiceKey.AmendmentAlveNex -> "AmendmentAlveNex"
    ServiceKey.AmendmentAddressModification -> "AmendmentAddressModification"
    ServiceKey.EvdaVo -> "EvdaVo"
    ServiceKey.ObvaNixAdd -> "ObvaNixAdd"
    ServiceKey.ObvaNixList -> "ObvaNixList"
    ServiceKey.AmendmentTalsaBexActivation -> "AmendmentTalsaBexActivation"
    ServiceKey.AmendmentTalsaBexList -> "AmendmentTalsaBexList"
    ServiceKey.AmendmentTalsaBexAdd -> "AmendmentTalsaBexAdd"
    ServiceKey.ClaimCareDeclaration -> "ClaimCareDeclaration"
    ServiceKey.ClaimCareFollowUp -> "ClaimCareFollowUp"
    ServiceKey.ClaimCareGarage -> "ClaimCareGarage"
    ServiceKey.AmendmentAddChild -> "AmendmentAddChild"
    ServiceKey.AmendmentEldeTec -> "AmendmentEldeTec"
    ServiceKey.CivilLiabilityDocGeneration -> "CivilLiabilityDocGeneration"
    ServiceKey.BriroNo -> "BriroNo"
    ServiceKey.WarrantiesView -> "WarrantiesView"
    ServiceKey.RenbeBex -> "RenbeBex"
    ServiceKey.AmendmentRemoveChild -> "AmendmentRemoveChild"
    ServiceKey.PaymentMethod -> "PaymentMethod"
    ServiceKey.ConformityUpload -> "ConformityUpload"
  }

  /**
   * Exact-match inverse of __ServiceKey_enumToString. Any stored text outside these branches, such
   * as a name from a removed constant, throws IllegalArgumentException and fails the whole read.
   */
  private fun __ServiceKey_stringToEnum(_value: String): ServiceKey = when (_value) {
    "Dalbeno" -> ServiceKey.Dalbeno
    "AmendmentAlveNex" -> ServiceKey.AmendmentAlveNex
    "AmendmentAddressModification" -> ServiceKey.AmendmentAddressModification
    "EvdaVo" -> ServiceKey.EvdaVo
    "ObvaNixAdd" -> ServiceKey.ObvaNixAdd
    "ObvaNixList" -> ServiceKey.ObvaNixList
    "AmendmentTalsaBexActivation" -> ServiceKey.AmendmentTalsaBexActivation
    "AmendmentTalsaBexList" -> ServiceKey.AmendmentTalsaBexList
    "AmendmentTalsaBexAdd" -> ServiceKey.AmendmentTalsaBexAdd
    "ClaimCareDeclaration" -> ServiceKey.ClaimCareDeclaration
    "ClaimCareFollowUp" -> ServiceKey.ClaimCareFollowUp
    "ClaimCareGarage" -> ServiceKey.ClaimCareGarage
    "AmendmentAddChild" -> ServiceKey.AmendmentAddChild
    "AmendmentEldeTec" -> ServiceKey.AmendmentEldeTec
    "CivilLiabilityDocGeneration" -> ServiceKey.CivilLiabilityDocGeneration
    "BriroNo" -> ServiceKey.BriroNo
    "WarrantiesView" -> ServiceKey.WarrantiesView
    "RenbeBex" -> ServiceKey.RenbeBex
    "AmendmentRemoveChild" -> ServiceKey.AmendmentRemoveChild
    "PaymentMethod" -> ServiceKey.PaymentMethod
    "ConformityUpload" -> ServiceKey.ConformityUpload
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * A plain INSERT with no conflict clause, so a duplicate contractId and serviceKey pair fails
   * with a constraint error. The upsert adapter catches that error to switch to an update.
   */
  inner class InsertionAdapter(
    database: RoomDatabase,
  ) : EntityInsertionAdapter<ServiceAvailability>(database) {
    /**
     * trimMargin strips the leading "|" and surrounding whitespace, leaving the SQL on a single
     * line.
     */
    protected override fun createQuery(): String = """
        |INSERT INTO `ServiceAvailabilityEntity` (`contractId`,`serviceKey`,`status`) VALUES (?,?,?)
        """.trimMargin()

    /**
     * Bind indexes 1 to 3 follow the column list order: contractId, then serviceKey, then status.
     */
    protected override fun bind(statement: SupportSQLiteStatement, entity: ServiceAvailability) {
      statement.bindString(1, entity.contractId)
      val _tmp: String = __ServiceKey_enumToString(entity.serviceKey)
      statement.bindString(2, _tmp)
      val _tmp_1: String = __AvailabilityStatus_enumToString(entity.status)
      statement.bindString(3, _tmp_1)
    }
  }

  /**
   * The UPDATE used by the upsert fallback. It rewrites all three columns of the row that has the
   * same key pair.
   */
  inner class EntityUpdateAdapter(
    database: RoomDatabase,
  ) : EntityDeletionOrUpdateAdapter<ServiceAvailability>(database) {
    protected override fun createQuery(): String = """
        |UPDATE `ServiceAvailabilityEntity` SET `contractId` = ?,`serviceKey` = ?,`status` = ? WHERE `contractId` = ? AND `serviceKey` = ?
        """.trimMargin()

    /**
     * Positions 1 to 3 fill the SET list and positions 4 and 5 fill the WHERE clause. With
     * contractId "c1", key Dalbeno and status Available, the bound values are "c1", "Dalbeno",
     * "Available", "c1", "Dalbeno". In effect only status changes.
     */
    protected override fun bind(statement: SupportSQLiteStatement, entity: ServiceAvailability) {
      statement.bindString(1, entity.contractId)
      val _tmp: String = __ServiceKey_enumToString(entity.serviceKey)
      statement.bindString(2, _tmp)
      val _tmp_1: String = __AvailabilityStatus_enumToString(entity.status)
      statement.bindString(3, _tmp_1)
      statement.bindString(4, entity.contractId)
      val _tmp_2: String = __ServiceKey_enumToString(entity.serviceKey)
      statement.bindString(5, _tmp_2)
    }
  }

  /**
   * Deletes by the key pair alone. The status of the passed entity is never bound.
   */
  inner class EntityDeletionAdapter(
    database: RoomDatabase,
  ) : EntityDeletionOrUpdateAdapter<ServiceAvailability>(database) {
    protected override fun createQuery(): String = """
        |DELETE FROM `ServiceAvailabilityEntity` WHERE `contractId` = ? AND `serviceKey` = ?
        """.trimMargin()

    /**
     * Binds contractId at position 1 and serviceKey's stored name at position 2, matching the
     * placeholder order in the WHERE clause.
     */
    protected override fun bind(statement: SupportSQLiteStatement, entity: ServiceAvailability) {
      statement.bindString(1, entity.contractId)
      val _tmp: String = __ServiceKey_enumToString(entity.serviceKey)
      statement.bindString(2, _tmp)
    }
  }

  /**
   * A nested class rather than an inner class, since this statement has no arguments and needs
   * neither enum conversion.
   */
  class DeleteAllQuery(
    database: RoomDatabase,
  ) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String {
      val _query: String = "DELETE FROM ServiceAvailabilityEntity"
      return _query
    }
  }

  /**
   * The enums are converted by the private mappings above, so no Room TypeConverter classes are
   * reported as required.
   */
  public companion object {
    public fun getRequiredConverters(): List<Class<out Any?>> = emptyList<Class<out Any?>>()
  }
}
