/*
 * Writes GuarantyEntity rows through Room with INSERT OR REPLACE, binding the id, the required
 * adnCode and name, and the optional quote and contract ids.
 */
package app.contract.dao

import guaranty.GuarantyEntity
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

class GuarantyInsertAdapter(database: RoomDatabase) : EntityInsertionAdapter<GuarantyEntity>(database)
    {
  /**
   * nullif(?, 0) turns a bound id of 0 into NULL, while any other id, such as 7, is stored as
   * given. Under the REPLACE clause, a row conflicting on a unique column is removed first.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `GuarantyEntity` (`id`,`adnCode`,`quoteId`,`contractId`,`name`) VALUES (nullif(?, 0),?,?,?,?)"

  protected override fun bind(statement: SupportSQLiteStatement, entity: GuarantyEntity) {
    statement.bindLong(1, entity.id)
    statement.bindString(2, entity.adnCode)
    // quoteId and contractId are each optional, so either can be NULL independently of the other.
    val _tmpQuoteId: String? = entity.quoteId
    if (_tmpQuoteId == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmpQuoteId)
    }
    val _tmpContractId: String? = entity.contractId
    if (_tmpContractId == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, _tmpContractId)
    }
    statement.bindString(5, entity.name)
  }
}
