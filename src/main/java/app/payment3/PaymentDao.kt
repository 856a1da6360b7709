/*
 * Stores and reads PaymentEntity rows in a Room database through SQLite statements that are built
 * once in the constructor. Writes go through an insertion adapter that binds each entity's ten
 * fields, turning the date into text with IsoDateConverter and the four enum fields into their
 * constant names. The two delete methods reuse shared statements. Reads return a Flow that reruns
 * its query whenever the paymentEntity table changes and maps each cursor row back into a
 * PaymentEntity with the matching from-string functions. Each blocking method opens its own
 * transaction and first checks that no suspending transaction is active.
 */
package app.payment3
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import app.serial.IsoDateConverter
import kotlinx.coroutines.flow.Flow
import payment.model.PaymentEntity
import java.util.concurrent.Callable

/**
 * Every statement object below is tied to the database passed in here, so one instance serves
 * exactly one database.
 */
public class PaymentDao_Impl_PRE_ROOM_2_5_0(
  __db: RoomDatabase
) : ContractPaymentSource() {
  private val __db: RoomDatabase

  /**
   * Built once and reused by every savePayments call, so the insert SQL is compiled only when the
   * adapter first needs it.
   */
  private val __insertionAdapterOfPaymentEntity: EntityInsertionAdapter<PaymentEntity>

  /**
   * One instance serves both directions: it formats dates when binding inserts and parses them
   * when mapping query rows.
   */
  private val __isoDateConverter: IsoDateConverter = IsoDateConverter()

  /**
   * Shared statement that each use must acquire and then release, so that concurrent callers do
   * not bind the same compiled statement.
   */
  private val __preparedStmtOfClear: SharedSQLiteStatement

  /**
   * Despite the field name, this statement deletes the rows whose contractId equals its one bound
   * argument.
   */
  private val __preparedStmtOfSelectContract: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfPaymentEntity = object : EntityInsertionAdapter<PaymentEntity>(__db) {
      // nullif turns an id of 0 into NULL before insertion, so id 0 stores NULL in that slot and
      // id 7 stores 7. OR ABORT makes a constraint violation abort this statement and throw.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `PaymentEntity` (`id`,`contractId`,`invoiceNumber`,`paymentDate`,`price`,`options`,`typeContract`,`state`,`paymentMethod`,`nature`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

      // Placeholder positions 1 to 10 follow the column order in createQuery, so adding or
      // reordering a column means changing both places together.
      protected override fun bind(statement: SupportSQLiteStatement, entity: PaymentEntity) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.contractId)
        statement.bindString(3, entity.invoiceNumber)
        // A null result is bound as SQL NULL, but getPayments throws on a NULL paymentDate, so
        // such a row cannot be read back.
        val _tmp: String? = __isoDateConverter.formatDate(entity.paymentDate)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp)
        }
        statement.bindDouble(5, entity.price)
        val _tmpOptions: String? = entity.options
        if (_tmpOptions == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpOptions)
        }
        // contractType is the only optional enum and is written to the typeContract column. The
        // three enums below are always bound as strings.
        val _tmpTypeContract: payment.model.ContractType2? = entity.contractType
        if (_tmpTypeContract == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, payment3_model_ContractType2ToString(_tmpTypeContract))
        }
        // Enums are stored as their constant names, and each stored name must match one in the
        // from-string functions, or later reads throw.
        statement.bindString(8, payment3_model_PaymentStateToString(entity.state))
        statement.bindString(9, payment3_model_PaymentMethodToString(entity.paymentMethod))
        statement.bindString(10, payment3_model_PaymentNatureToString(entity.nature))
      }
    }
    // Having no WHERE clause, this statement removes every row in the table.
    this.__preparedStmtOfClear = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM paymentEntity"
    }
    this.__preparedStmtOfSelectContract = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM paymentEntity WHERE contractId=?"
    }
  }

  /**
   * Inserts the whole list in one transaction. If any entity fails, setTransactionSuccessful is
   * never reached, so endTransaction rolls back every row of the batch. An empty list commits an
   * empty transaction.
   */
  public override fun savePayments(payment: List<PaymentEntity>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfPaymentEntity.insert(payment)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * The statement is acquired before the transaction and released in the outer finally, so it goes
   * back to the pool even if the delete or the commit throws.
   */
  public override fun clear() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfClear.acquire()
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfClear.release(_stmt)
    }
  }

  /**
   * Deletes every payment of the given contract inside a transaction and returns nothing. A
   * contractId with no rows deletes nothing and still commits.
   */
  public override fun selectContract(contractId: String) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfSelectContract.acquire()
    var _argIndex: Int = 1
    // The statement has a single placeholder, at index 1.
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
      __preparedStmtOfSelectContract.release(_stmt)
    }
  }

  /**
   * Returns a cold Flow. The argument is bound once here, and the Callable runs on first
   * collection and again after each write that invalidates the paymentEntity table, emitting a
   * fresh list every time.
   */
  public override fun getPayments(contractId: String): Flow<List<PaymentEntity>> {
    val _sql: String = " SELECT * FROM paymentEntity WHERE contractId = ? "
    // The query comes from a pool but is only returned in finalize below, because every rerun of
    // the Flow needs the same bound argument.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, contractId)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("paymentEntity"), object : Callable<List<PaymentEntity>> {
      public override fun call(): List<PaymentEntity> {
        // The false argument leaves the cursor unwrapped, and the null passes no cancellation
        // signal.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column indexes are looked up by name on every run. A missing column throws before any
          // row is read.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfContractId: Int = getColumnIndexOrThrow(_cursor, "contractId")
          val _cursorIndexOfInvoiceNumber: Int = getColumnIndexOrThrow(_cursor,
              "invoiceNumber")
          val _cursorIndexOfPaymentDate: Int = getColumnIndexOrThrow(_cursor,
              "paymentDate")
          val _cursorIndexOfPrice: Int = getColumnIndexOrThrow(_cursor, "price")
          val _cursorIndexOfOptions: Int = getColumnIndexOrThrow(_cursor, "options")
          val _cursorIndexOfTypeContract: Int = getColumnIndexOrThrow(_cursor,
              "typeContract")
          val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
          val _cursorIndexOfPaymentMethod: Int = getColumnIndexOrThrow(_cursor,
              "paymentMethod")
          val _cursorIndexOfNature: Int = getColumnIndexOrThrow(_cursor, "nature")
          // Capacity is the row count. An unknown contract yields an empty list, not null.
          val _result: MutableList<PaymentEntity> = ArrayList<PaymentEntity>(_cursor.getCount())
          while(_cursor.moveToNext()) {
            val _item: PaymentEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpContractId: String
            _tmpContractId = _cursor.getString(_cursorIndexOfContractId)
            val _tmpInvoiceNumber: String
            _tmpInvoiceNumber = _cursor.getString(_cursorIndexOfInvoiceNumber)
            val _tmpPaymentDate: java.time.LocalDate?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfPaymentDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPaymentDate)
            }
            // When parseDate returns null, for example for a NULL column, error throws
            // IllegalStateException. That exception ends this run and reaches the Flow's
            // collector.
            val _tmp_1: java.time.LocalDate? = __isoDateConverter.parseDate(_tmp)
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
            } else {
              _tmpPaymentDate = _tmp_1
            }
            val _tmpPrice: Double
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice)
            val _tmpOptions: String?
            if (_cursor.isNull(_cursorIndexOfOptions)) {
              _tmpOptions = null
            } else {
              _tmpOptions = _cursor.getString(_cursorIndexOfOptions)
            }
            val _tmpTypeContract: payment.model.ContractType2?
            if (_cursor.isNull(_cursorIndexOfTypeContract)) {
              _tmpTypeContract = null
            } else {
              val __tmp: String
              __tmp = _cursor.getString(_cursorIndexOfTypeContract)
              // A NULL typeContract stays null. Any other value must be one of the five constant
              // names, or an IllegalArgumentException ends the read.
              _tmpTypeContract = payment3_model_ContractType2FromString(__tmp)
            }
            val _tmpState: payment.model.PaymentState
            val __tmp_1: String
            // state, paymentMethod and nature are read without any NULL check, unlike options and
            // typeContract.
            __tmp_1 = _cursor.getString(_cursorIndexOfState)
            _tmpState = payment3_model_PaymentStateFromString(__tmp_1)
            val _tmpPaymentMethod: payment.model.PaymentMethod
            val __tmp_2: String
            __tmp_2 = _cursor.getString(_cursorIndexOfPaymentMethod)
            _tmpPaymentMethod = payment3_model_PaymentMethodFromString(__tmp_2)
            val _tmpNature: payment.model.PaymentNature
            val __tmp_3: String
            __tmp_3 = _cursor.getString(_cursorIndexOfNature)
            _tmpNature = payment3_model_PaymentNatureFromString(__tmp_3)
            // The values are passed by position, so their order must match the PaymentEntity
            // constructor.
            _item = PaymentEntity(_tmpId,_tmpContractId,_tmpInvoiceNumber,_tmpPaymentDate,_tmpPrice,_tmpOptions,_tmpTypeContract,_tmpState,_tmpPaymentMethod,_tmpNature)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed after each run, while the bound query stays alive for the next
          // rerun.
          _cursor.close()
        }
      }

      // The pooled query is released only when this Callable is garbage collected, since the Flow
      // may rerun it any number of times before then.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * The when has no else branch, so it must cover every constant. Adding a ContractType2 constant
   * fails to compile until a branch is added here and in the matching from-string function.
   */
  private fun payment3_model_ContractType2ToString(_value: payment.model.ContractType2): String  {
    val _result: String = when (_value) {
      payment.model.ContractType2.Unknown -> "Unknown"
      payment.model.ContractType2.Car -> "Car"
      payment.model.ContractType2.Moto -> "Moto"
      payment.model.ContractType2.House -> "House"
      payment.model.ContractType2.Smartphone -> "Smartphone"
    }
    return _result
  }

  /**
   * Matching is exact and case-sensitive: "Car" maps to Car, but "car" throws
   * IllegalArgumentException.
   */
  private fun payment3_model_ContractType2FromString(_value: String): payment.model.ContractType2  {
    val _result: payment.model.ContractType2 = when (_value) {
      "Unknown" -> payment.model.ContractType2.Unknown
      "Car" -> payment.model.ContractType2.Car
      "Moto" -> payment.model.ContractType2.Moto
      "House" -> payment.model.ContractType2.House
      "Smartphone" -> payment.model.ContractType2.Smartphone
      else -> throw java.lang.IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
    return _result
  }

  /**
   * Each of the eighteen constants maps to its own name, and the exhaustive when forces an update
   * here whenever PaymentMethod gains a constant.
   */
  private fun payment3_model_PaymentMethodToString(_value: payment.model.PaymentMethod): String  {
    val _result: String = when (_value) {
      payment.model.PaymentMethod.DebitCard -> "DebitCard"
      payment.model.PaymentMethod.PaymentCheck -> "PaymentCheck"
      payment.model.PaymentMethod.DirectDebit -> "DirectDebit"
      payment.model.PaymentMethod.BankTransfer -> "BankTransfer"
      payment.model.PaymentMethod.Conf -> "Conf"
      payment.model.PaymentMethod.PartnerAccount -> "PartnerAccount"
      payment.model.PaymentMethod.CompanyAccount -> "CompanyAccount"
      payment.model.PaymentMethod.Compensation -> "Compensation"
      payment.model.PaymentMethod.CompensationContract -> "CompensationContract"
      payment.model.PaymentMethod.CompensationOther -> "CompensationOther"
      payment.model.PaymentMethod.Free -> "Free"
      payment.model.PaymentMethod.FreeCompany -> "FreeCompany"
      payment.model.PaymentMethod.FreePartner -> "FreePartner"
      payment.model.PaymentMethod.DiverseOperation -> "DiverseOperation"
      payment.model.PaymentMethod.CashDeposit -> "CashDeposit"
      payment.model.PaymentMethod.Cash -> "Cash"
      payment.model.PaymentMethod.MoneyOrder -> "MoneyOrder"
      payment.model.PaymentMethod.CompanyAccountOther -> "CompanyAccountOther"
    }
    return _result
  }

  /**
   * The inverse of the function above. A stored name that no longer matches a constant, such as
   * one left over from a renamed constant, makes every read of its row throw.
   */
  private fun payment3_model_PaymentMethodFromString(_value: String): payment.model.PaymentMethod  {
    val _result: payment.model.PaymentMethod = when (_value) {
      "DebitCard" -> payment.model.PaymentMethod.DebitCard
      "PaymentCheck" -> payment.model.PaymentMethod.PaymentCheck
      "DirectDebit" -> payment.model.PaymentMethod.DirectDebit
      "BankTransfer" -> payment.model.PaymentMethod.BankTransfer
      "Conf" -> payment.model.PaymentMethod.Conf
      "PartnerAccount" -> payment.model.PaymentMethod.PartnerAccount
      "CompanyAccount" -> payment.model.PaymentMethod.CompanyAccount
      "Compensation" -> payment.model.PaymentMethod.Compensation
      "CompensationContract" -> payment.model.PaymentMethod.CompensationContract
      "CompensationOther" -> payment.model.PaymentMethod.CompensationOther
      "Free" -> payment.model.PaymentMethod.Free
      "FreeCompany" -> payment.model.PaymentMethod.FreeCompany
      "FreePartner" -> payment.model.PaymentMethod.FreePartner
      "DiverseOperation" -> payment.model.PaymentMethod.DiverseOperation
      "CashDeposit" -> payment.model.PaymentMethod.CashDeposit
      "Cash" -> payment.model.PaymentMethod.Cash
      "MoneyOrder" -> payment.model.PaymentMethod.MoneyOrder
      "CompanyAccountOther" -> payment.model.PaymentMethod.CompanyAccountOther
      else -> throw java.lang.IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
    return _result
  }

  /**
   * Writes the constant name, for example Upfront becomes "Upfront". Some names such as "Free" and
   * "DiverseOperation" also occur in PaymentMethod, and only the column they are stored in tells
   * them apart.
   */
  private fun payment3_model_PaymentNatureToString(_value: payment.model.PaymentNature): String  {
    val _result: String = when (_value) {
      payment.model.PaymentNature.AdvancePayment -> "AdvancePayment"
      payment.model.PaymentNature.Upfront -> "Upfront"
      payment.model.PaymentNature.Free -> "Free"
      payment.model.PaymentNature.Discount -> "Discount"
      payment.model.PaymentNature.DiscountAnnual -> "DiscountAnnual"
      payment.model.PaymentNature.DiverseOperation -> "DiverseOperation"
      payment.model.PaymentNature.Litigation -> "Litigation"
      payment.model.PaymentNature.Term -> "Term"
      payment.model.PaymentNature.Termination -> "Termination"
      payment.model.PaymentNature.Cancellation -> "Cancellation"
      payment.model.PaymentNature.Fee -> "Fee"
      payment.model.PaymentNature.Amendment -> "Amendment"
      payment.model.PaymentNature.PartnerDiscount -> "PartnerDiscount"
      payment.model.PaymentNature.Service -> "Service"
    }
    return _result
  }

  /**
   * Exact, case-sensitive lookup. Any other text throws IllegalArgumentException and ends the
   * current getPayments run.
   */
  private fun payment3_model_PaymentNatureFromString(_value: String): payment.model.PaymentNature  {
    val _result: payment.model.PaymentNature = when (_value) {
      "AdvancePayment" -> payment.model.PaymentNature.AdvancePayment
      "Upfront" -> payment.model.PaymentNature.Upfront
      "Free" -> payment.model.PaymentNature.Free
      "Discount" -> payment.model.PaymentNature.Discount
      "DiscountAnnual" -> payment.model.PaymentNature.DiscountAnnual
      "DiverseOperation" -> payment.model.PaymentNature.DiverseOperation
      "Litigation" -> payment.model.PaymentNature.Litigation
      "Term" -> payment.model.PaymentNature.Term
      "Termination" -> payment.model.PaymentNature.Termination
      "Cancellation" -> payment.model.PaymentNature.Cancellation
      "Fee" -> payment.model.PaymentNature.Fee
      "Amendment" -> payment.model.PaymentNature.Amendment
      "PartnerDiscount" -> payment.model.PaymentNature.PartnerDiscount
      "Service" -> payment.model.PaymentNature.Service
      else -> throw java.lang.IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
    return _result
  }

  /**
   * Stores the state as its constant name. The exhaustive when means a new PaymentState constant
   * needs a branch here before the code compiles.
   */
  private fun payment3_model_PaymentStateToString(_value: payment.model.PaymentState): String  {
    val _result: String = when (_value) {
      payment.model.PaymentState.Unknown -> "Unknown"
      payment.model.PaymentState.Coming -> "Coming"
      payment.model.PaymentState.Paid -> "Paid"
      payment.model.PaymentState.PaymentInProgress -> "PaymentInProgress"
      payment.model.PaymentState.NotPaid -> "NotPaid"
      payment.model.PaymentState.PreLitigation -> "PreLitigation"
      payment.model.PaymentState.Litigation -> "Litigation"
      payment.model.PaymentState.CompanyLitigation -> "CompanyLitigation"
      payment.model.PaymentState.Cancelled -> "Cancelled"
      payment.model.PaymentState.WithoutEffect -> "WithoutEffect"
    }
    return _result
  }

  /**
   * The inverse of the function above. "Paid" maps to Paid, while "paid" or any unlisted text
   * throws IllegalArgumentException.
   */
  private fun payment3_model_PaymentStateFromString(_value: String): payment.model.PaymentState  {
    val _result: payment.model.PaymentState = when (_value) {
      "Unknown" -> payment.model.PaymentState.Unknown
      "Coming" -> payment.model.PaymentState.Coming
      "Paid" -> payment.model.PaymentState.Paid
      "PaymentInProgress" -> payment.model.PaymentState.PaymentInProgress
      "NotPaid" -> payment.model.PaymentState.NotPaid
      "PreLitigation" -> payment.model.PaymentState.PreLitigation
      "Litigation" -> payment.model.PaymentState.Litigation
      "CompanyLitigation" -> payment.model.PaymentState.CompanyLitigation
      "Cancelled" -> payment.model.PaymentState.Cancelled
      "WithoutEffect" -> payment.model.PaymentState.WithoutEffect
      else -> throw java.lang.IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
    return _result
  }

  public companion object {
    /**
     * @return the classes for all types that are required by this class.
     */
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
