/*
 * Stores and reads contract document rows in a Room-managed SQLite table, implementing
 * DocumentRepository on top of the RoomDatabase passed in. All writes go through one shared
 * insertion adapter that replaces rows on conflict, either blocking in saveDocuments or on Room's
 * coroutine executor in insertDocuments. Reads build SQL with one placeholder per list element,
 * bind the contract id and type names, and map each cursor row to a ContractDocumentEntity.
 * One-shot reads release their statement when done, while the two observe methods return Flows
 * that rerun the same bound statement whenever the table changes. The document type is stored as
 * text, and encodeType and decodeType must stay exact inverses of each other.
 */
package app.contract.document

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.contracts.entity.ContractDocumentEntity
import app.contracts.entity.ContractDocumentType
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Keeps no state besides the database and the insertion adapter; each query method acquires and
 * binds its own RoomSQLiteQuery per call.
 */
class ContractDocumentDaoImpl(
    private val database: RoomDatabase,
) : DocumentRepository {

    /**
     * Shared by saveDocuments and insertDocuments, so both use the same SQL and the same column
     * binding.
     */
    private val insertionAdapter: EntityInsertionAdapter<ContractDocumentEntity> =
        object : EntityInsertionAdapter<ContractDocumentEntity>(database) {
            // INSERT OR REPLACE overwrites a row whose key already exists instead of failing.
            // nullif(?, 0) sends an id of 0 as NULL, which lets SQLite pick the key when the id
            // column is an integer primary key.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `ContractDocumentEntity` (`id`,`contractId`,`url`,`type`,`contractReference`) VALUES (nullif(?, 0),?,?,?,?)"

            // Parameter positions 1 to 5 must follow the column order in createQuery. For example,
            // an entity with id 0 is bound as 0, which nullif turns into NULL, while an entity
            // with id 7 replaces any existing row 7.
            override fun bind(statement: SupportSQLiteStatement, entity: ContractDocumentEntity) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, entity.contractId)
                statement.bindString(3, entity.url)
                // The type is stored as the text from encodeType, and the read filters bind the
                // same text, so stored and queried values always match.
                statement.bindString(4, encodeType(entity.type))
                statement.bindString(5, entity.contractReference)
            }
        }

    /**
     * Runs blocking on the caller's thread. assertNotSuspendingTransaction rejects a call made
     * from inside a suspending Room transaction. The explicit transaction makes the list
     * all-or-nothing: if any insert throws, endTransaction runs without setTransactionSuccessful
     * and everything rolls back. An empty list commits with no writes.
     */
    override fun saveDocuments(mDocuments: List<ContractDocumentEntity>) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertionAdapter.insert(mDocuments)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Returns the rows of one contract whose type is in documentType. For example, contractId "c1"
     * with two types builds "... in (?,?)", which gives three arguments: index 1 is "c1", and
     * indexes 2 and 3 are the encoded types. An empty array gives "in ()", which SQLite accepts
     * and which matches no rows.
     */
    override suspend fun fetchDocuments(
        contractId: String,
        documentType: Array<ContractDocumentType>
    ): List<ContractDocumentEntity> {
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("\n")
        _stringBuilder.append("        SELECT d.* FROM ContractDocumentEntity d ")
        _stringBuilder.append("\n")
        _stringBuilder.append("        WHERE d.contractId = ")
        _stringBuilder.append("?")
        _stringBuilder.append(" ")
        _stringBuilder.append("\n")
        _stringBuilder.append("        AND d.type in (")
        val _inputSize: Int = documentType.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(") ")
        val _sql: String = _stringBuilder.toString()
        val _argCount: Int = 1 + _inputSize
        // The statement comes from Room's pool and is returned by release in the finally block of
        // call.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, contractId)
        // Type arguments always start at index 2 because index 1 holds the contract id.
        _argIndex = 2
        for (_item: ContractDocumentType in documentType) {
            _statement.bindString(_argIndex, encodeType(_item))
            _argIndex++
        }
        // Lets cancellation of the calling coroutine cancel the running SQLite query.
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        // inTransaction is false, so call runs on Room's query executor and this function suspends
        // until it returns the list.
        return CoroutinesRoom.execute(
            database,
            false,
            _cancellationSignal,
            object : Callable<List<ContractDocumentEntity>> {
                override fun call(): List<ContractDocumentEntity> {
                    var _cursor: Cursor = query(database, _statement, false, null)
                    try {
                        // Column positions are looked up once before the loop.
                        // getColumnIndexOrThrow fails fast if the table lacks a column the entity
                        // needs.
                        var _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                        var _cursorIndexOfContractId: Int = getColumnIndexOrThrow(_cursor, "contractId")
                        var _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
                        var _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                        var _cursorIndexOfContractReference: Int =
                            getColumnIndexOrThrow(_cursor, "contractReference")
                        var _result: MutableList<ContractDocumentEntity> =
                            ArrayList(_cursor.count)
                        while (_cursor.moveToNext()) {
                            var _item: ContractDocumentEntity
                            var _tmpId: Int
                            var _tmpContractId: String
                            var _tmpUrl: String
                            var _tmpType: ContractDocumentType
                            var _tmp: String
                            var _tmpContractReference: String
                            _tmpId = _cursor.getInt(_cursorIndexOfId)
                            _tmpContractId = _cursor.getString(_cursorIndexOfContractId)
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                            _tmp = _cursor.getString(_cursorIndexOfType)
                            // decodeType throws on unknown text, which aborts the whole read. The
                            // finally block still closes the cursor and releases the statement.
                            _tmpType = decodeType(_tmp)
                            _tmpContractReference = _cursor.getString(_cursorIndexOfContractReference)
                            _item = ContractDocumentEntity(
                                _tmpId,
                                _tmpContractId,
                                _tmpUrl,
                                _tmpType,
                                _tmpContractReference
                            )
                            _result.add(_item)
                        }
                        return _result
                    } finally {
                        _cursor.close()
                        // After release the pooled statement must not be used again, which is why
                        // the one-shot reads release it here while the Flow-based reads keep
                        // theirs.
                        _statement.release()
                    }
                }
            })
    }

    /**
     * Blocking lookup for several contracts at once. The argument count is 0 + n because the SQL
     * has no fixed parameter. For example, ["a","b"] builds "IN (?,?)" with "a" at index 1 and "b"
     * at index 2. A repeated id only repeats a placeholder, and each row is still returned once.
     * An empty list gives "IN ()" and an empty result.
     */
    override fun getDocumentsByContractIds(contractIds: List<String>):
            List<ContractDocumentEntity> {
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("SELECT * FROM ContractDocumentEntity WHERE contractId IN (")
        val _inputSize: Int = contractIds.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(") ")
        val _sql: String = _stringBuilder.toString()
        val _argCount: Int = 0 + _inputSize
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        for (_item: String in contractIds) {
            _statement.bindString(_argIndex, _item)
            _argIndex++
        }
        // Checked only after binding, so a call from inside a suspending transaction still fails
        // before any query runs.
        database.assertNotSuspendingTransaction()
        var _cursor: Cursor = query(database, _statement, false, null)
        try {
            var _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            var _cursorIndexOfContractId: Int = getColumnIndexOrThrow(_cursor, "contractId")
            var _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
            var _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            var _cursorIndexOfContractReference: Int =
                getColumnIndexOrThrow(_cursor, "contractReference")
            var _result: MutableList<ContractDocumentEntity> = ArrayList(_cursor.count)
            while (_cursor.moveToNext()) {
                var _item_1: ContractDocumentEntity
                var _tmpId: Int
                var _tmpContractId: String
                var _tmpUrl: String
                var _tmpType: ContractDocumentType
                var _tmp: String
                var _tmpContractReference: String
                _tmpId = _cursor.getInt(_cursorIndexOfId)
                _tmpContractId = _cursor.getString(_cursorIndexOfContractId)
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                _tmp = _cursor.getString(_cursorIndexOfType)
                _tmpType = decodeType(_tmp)
                _tmpContractReference = _cursor.getString(_cursorIndexOfContractReference)
                _item_1 = ContractDocumentEntity(
                    _tmpId,
                    _tmpContractId,
                    _tmpUrl,
                    _tmpType,
                    _tmpContractReference
                )
                _result.add(_item_1)
            }
            return _result
        } finally {
            _cursor.close()
            // The statement is released even when mapping throws, so a failed read does not keep
            // the pooled statement.
            _statement.release()
        }
    }

    /**
     * Suspending form of saveDocuments. Passing true to execute runs the callable on Room's
     * transaction executor, and the transaction itself is opened in insert.
     */
    override suspend fun insertDocuments(
        documents: List<ContractDocumentEntity>
    ) {
        CoroutinesRoom.execute(
            database,
            true,
            object : Callable<Unit> {
                // Same all-or-nothing rule as saveDocuments: a failure in any element rolls back
                // the whole list.
                fun insert() {
                    database.beginTransaction()
                    try {
                        insertionAdapter.insert(documents)
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                }

                override fun call() {
                    insert()
                }
            })
    }

    /**
     * The statement is bound once here and reused by every emission. createFlow watches the
     * ContractDocumentEntity table, reruns call after each change to it, and emits the fresh list,
     * so an insert through either write method yields a new emission.
     */
    override fun observeDocuments(contractId: String): Flow<List<ContractDocumentEntity>> {
        val _sql: String =
            "\n        SELECT d.* FROM ContractDocumentEntity d \n        WHERE d.contractId = ? "
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, contractId)
        return CoroutinesRoom.createFlow(
            database,
            false,
            arrayOf("ContractDocumentEntity"),
            object : Callable<List<ContractDocumentEntity>> {
                override fun call(): List<ContractDocumentEntity> {
                    // Each run opens and closes its own cursor over the same statement. The
                    // statement stays unreleased, so it can serve later emissions.
                    var _cursor: Cursor = query(database, _statement, false, null)
                    try {
                        var _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                        var _cursorIndexOfContractId: Int = getColumnIndexOrThrow(_cursor, "contractId")
                        var _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
                        var _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                        var _cursorIndexOfContractReference: Int =
                            getColumnIndexOrThrow(_cursor, "contractReference")
                        var _result: MutableList<ContractDocumentEntity> =
                            ArrayList(_cursor.count)
                        while (_cursor.moveToNext()) {
                            var _item: ContractDocumentEntity
                            var _tmpId: Int
                            var _tmpContractId: String
                            var _tmpUrl: String
                            var _tmpType: ContractDocumentType
                            var _tmp: String
                            var _tmpContractReference: String
                            _tmpId = _cursor.getInt(_cursorIndexOfId)
                            _tmpContractId = _cursor.getString(_cursorIndexOfContractId)
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                            _tmp = _cursor.getString(_cursorIndexOfType)
                            _tmpType = decodeType(_tmp)
                            _tmpContractReference = _cursor.getString(_cursorIndexOfContractReference)
                            _item = ContractDocumentEntity(
                                _tmpId,
                                _tmpContractId,
                                _tmpUrl,
                                _tmpType,
                                _tmpContractReference
                            )
                            _result.add(_item)
                        }
                        return _result
                    } finally {
                        _cursor.close()
                    }
                }

                // The statement is reused by every flow emission, so it is released only on collection.
                protected fun finalize() {
                    _statement.release()
                }
            })
    }

    /**
     * Flow form of fetchDocuments with vararg types, for example observeDocumentsByType("c1",
     * ContractDocumentType.Contract, ContractDocumentType.Memo), which builds "in (?,?)". Called
     * with no types, it keeps emitting empty lists.
     */
    override fun observeDocumentsByType(
        contractId: String,
        vararg documentType: ContractDocumentType
    ): Flow<List<ContractDocumentEntity>> {
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("\n")
        _stringBuilder.append("        SELECT d.* FROM ContractDocumentEntity d ")
        _stringBuilder.append("\n")
        _stringBuilder.append("        WHERE d.contractId = ")
        _stringBuilder.append("?")
        _stringBuilder.append(" ")
        _stringBuilder.append("\n")
        _stringBuilder.append("        AND d.type in (")
        val _inputSize: Int = documentType.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(") ")
        val _sql: String = _stringBuilder.toString()
        val _argCount: Int = 1 + _inputSize
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, contractId)
        // Index 1 already holds contractId, so the types fill indexes 2 through 1 + n.
        _argIndex = 2
        for (_item: ContractDocumentType in documentType) {
            val _tmp: String = encodeType(_item)
            _statement.bindString(_argIndex, _tmp)
            _argIndex++
        }
        return CoroutinesRoom.createFlow(
            database, false, arrayOf("ContractDocumentEntity"),
            object : Callable<List<ContractDocumentEntity>> {
                override fun call(): List<ContractDocumentEntity> {
                    // The cursor is closed after every run, while the statement bound above lives
                    // as long as this callable.
                    var _cursor: Cursor = query(database, _statement, false, null)
                    try {
                        var _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                        var _cursorIndexOfContractId: Int = getColumnIndexOrThrow(_cursor, "contractId")
                        var _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
                        var _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                        var _cursorIndexOfContractReference: Int =
                            getColumnIndexOrThrow(_cursor, "contractReference")
                        var _result: MutableList<ContractDocumentEntity> =
                            ArrayList(_cursor.count)
                        while (_cursor.moveToNext()) {
                            var _item_1: ContractDocumentEntity
                            var _tmpId: Int
                            var _tmpContractId: String
                            var _tmpUrl: String
                            var _tmpType: ContractDocumentType
                            var _tmp_1: String
                            var _tmpContractReference: String
                            _tmpId = _cursor.getInt(_cursorIndexOfId)
                            _tmpContractId = _cursor.getString(_cursorIndexOfContractId)
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                            _tmp_1 = _cursor.getString(_cursorIndexOfType)
                            // An unknown stored type throws here and fails the collection of this
                            // Flow.
                            _tmpType = decodeType(_tmp_1)
                            _tmpContractReference = _cursor.getString(_cursorIndexOfContractReference)
                            _item_1 = ContractDocumentEntity(
                                _tmpId,
                                _tmpContractId,
                                _tmpUrl,
                                _tmpType,
                                _tmpContractReference
                            )
                            _result.add(_item_1)
                        }
                        return _result
                    } finally {
                        _cursor.close()
                    }
                }

                // As in observeDocuments, the shared statement is released only when this callable
                // is finalized, not after any single emission.
                protected fun finalize() {
                    _statement.release()
                }
            })
    }

    /**
     * The when is exhaustive over the enum, so a new ContractDocumentType constant does not
     * compile until it is mapped here. ContractDocumentType.MelvaVelCertificate2 is stored as
     * "SchoolInsuranceCertificate2", not under its own name, and decodeType maps that text back.
     * Changing any string here stops rows already stored under the old text from being read.
     */
    private fun encodeType(_value: ContractDocumentType): String {
        return when (_value) {
            ContractDocumentType.Contract -> "Contract"
            ContractDocumentType.PaymentSchedule -> "PaymentSchedule"
            ContractDocumentType.InformationNotice -> "InformationNotice"
            ContractDocumentType.SepaMandate -> "SepaMandate"
            ContractDocumentType.Report -> "Report"
            ContractDocumentType.WaterDamageReport -> "WaterDamageReport"
            ContractDocumentType.ProvisionalInsuranceCard -> "ProvisionalInsuranceCard"
            ContractDocumentType.CarInsuranceCertificate -> "CarInsuranceCertificate"
            ContractDocumentType.DefinitiveInsuranceCard -> "DefinitiveInsuranceCard"
            ContractDocumentType.InsuranceCertificate -> "InsuranceCertificate"
            ContractDocumentType.RalviZoCertificate -> "RalviZoCertificate"
            ContractDocumentType.MelvaVelCertificate -> "MelvaVelCertificate"
            ContractDocumentType.MelvaVelCertificate2 -> "SchoolInsuranceCertificate2"
            ContractDocumentType.MotorbikeProvisionalInsuranceCertificate ->
                "MotorbikeProvisionalInsuranceCertificate"
            ContractDocumentType.CivilLiability -> "CivilLiability"
            ContractDocumentType.AccompaniedDriversCertificate -> "AccompaniedDriversCertificate"
            ContractDocumentType.Memo -> "Memo"
        }
    }

    /**
     * Reverses encodeType exactly. Any other text, such as "MelvaVelCertificate2" or a different
     * letter case, reaches else and throws IllegalArgumentException naming the value. Because of
     * this, one bad row makes a whole list read fail.
     */
    private fun decodeType(_value: String): ContractDocumentType {
        return when (_value) {
            "Contract" -> ContractDocumentType.Contract
            "PaymentSchedule" -> ContractDocumentType.PaymentSchedule
            "InformationNotice" -> ContractDocumentType.InformationNotice
            "SepaMandate" -> ContractDocumentType.SepaMandate
            "Report" -> ContractDocumentType.Report
            "WaterDamageReport" -> ContractDocumentType.WaterDamageReport
            "ProvisionalInsuranceCard" -> ContractDocumentType.ProvisionalInsuranceCard
            "CarInsuranceCertificate" -> ContractDocumentType.CarInsuranceCertificate
            "DefinitiveInsuranceCard" -> ContractDocumentType.DefinitiveInsuranceCard
            "InsuranceCertificate" -> ContractDocumentType.InsuranceCertificate
            "RalviZoCertificate" -> ContractDocumentType.RalviZoCertificate
            "MelvaVelCertificate" -> ContractDocumentType.MelvaVelCertificate
            "SchoolInsuranceCertificate2" -> ContractDocumentType.MelvaVelCertificate2
            "MotorbikeProvisionalInsuranceCertificate" ->
                ContractDocumentType.MotorbikeProvisionalInsuranceCertificate
            "CivilLiability" -> ContractDocumentType.CivilLiability
            "AccompaniedDriversCertificate" -> ContractDocumentType.AccompaniedDriversCertificate
            "Memo" -> ContractDocumentType.Memo
            else -> throw IllegalArgumentException(
                "Can't convert value to enum, unknown value: " + _value)
        }
    }

    /**
     * The type column is converted by the private encodeType and decodeType, and
     * getRequiredConverters reports no converter classes.
     */
    companion object {
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
