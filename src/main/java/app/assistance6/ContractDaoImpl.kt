package app.assistance6

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import assistance5.AssistanceCapabilities
import assistance5.AssistanceCapabilitiesLimitations
import assistance5.AssistanceCapability
import assistance5.AssistanceEntity
import assistance5.Insurer

/**
 * Column order in each SQL string must match the bind indexes below; reordering one without the
 * other stores values in the wrong columns.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class ContractDaoImpl(
  __db: RoomDatabase,
) {
  private val __insertAdapterOfAssistanceEntity: EntityInsertionAdapter<AssistanceEntity>

  private val __updateAdapterOfAssistanceEntity: EntityDeletionOrUpdateAdapter<AssistanceEntity>

  private val __deleteAdapterOfAssistanceEntity: EntityDeletionOrUpdateAdapter<AssistanceEntity>

  private val __preparedStmtOfDeleteByContractId: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__insertAdapterOfAssistanceEntity = object : EntityInsertionAdapter<AssistanceEntity>(__db) {
      protected override fun createQuery(): String {
        // Placeholders 1 to 12 follow this column list: 1 to 6 are top-level fields, 7 to 9 the
        // web app capability, 10 to 12 the breakdown capability.
        return "INSERT INTO `AssistanceEntity` (`contractId`,`isAvailable`,`assister`,`version`,`phoneNumber`,`convention`,`capabilities_webapp_isAvailable`,`capabilities_webapp_value`,`capabilities_webapp_limitations_duration`,`capabilities_breakdown_isAvailable`,`capabilities_breakdown_value`,`capabilities_breakdown_limitations_duration`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
      }

      protected override fun bind(statement: SupportSQLiteStatement, `value`: AssistanceEntity) {
        statement.bindString(1, value.contractId)
        // The flag is stored as the integer 1 or 0.
        val _tmp: Int = if (value.isAvailable) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        // The enum is saved by constant name, so renaming a constant leaves stored rows holding
        // the old name.
        statement.bindString(3, convertInsurerToString(value.assister))
        val _tmpVersion: String? = value.version
        if (_tmpVersion == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpVersion)
        }
        val _tmpPhoneNumber: String? = value.phoneNumber
        if (_tmpPhoneNumber == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpPhoneNumber)
        }
        val _tmpConvention: String? = value.convention
        if (_tmpConvention == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpConvention)
        }
        // Capabilities are flattened into columns 7 to 12. Every path below binds each of these
        // indexes, so none is left unbound.
        val _tmpCapabilities: AssistanceCapabilities? = value.capabilities
        if (_tmpCapabilities != null) {
          val _tmp_1: AssistanceCapability? = _tmpCapabilities.webAppCapabilities
          if (_tmp_1 != null) {
            val _tmp_2: Int = if (_tmp_1.isAvailable) 1 else 0
            statement.bindLong(7, _tmp_2.toLong())
            val _tmpValue: String? = _tmp_1.value
            if (_tmpValue == null) {
              statement.bindNull(8)
            } else {
              statement.bindString(8, _tmpValue)
            }
            // A null limitations object and a null duration both store NULL in column 9, so
            // reading back cannot tell them apart.
            val _tmpLimitations: AssistanceCapabilitiesLimitations? = _tmp_1.limitations
            if (_tmpLimitations != null) {
              val _tmpDuration: Int? = _tmpLimitations.duration
              if (_tmpDuration == null) {
                statement.bindNull(9)
              } else {
                // Int widened to Long for bindLong, e.g. 30 becomes 30L.
                statement.bindLong(9, _tmpDuration.toLong())
              }
            } else {
              statement.bindNull(9)
            }
          } else {
            // An absent capability stores NULL in column 7 rather than 0, so it stays distinct
            // from one marked unavailable.
            statement.bindNull(7)
            statement.bindNull(8)
            statement.bindNull(9)
          }
          val _tmp_3: AssistanceCapability? = _tmpCapabilities.breakdownCapabilities
          if (_tmp_3 != null) {
            val _tmp_4: Int = if (_tmp_3.isAvailable) 1 else 0
            statement.bindLong(10, _tmp_4.toLong())
            val _tmpValue_1: String? = _tmp_3.value
            if (_tmpValue_1 == null) {
              statement.bindNull(11)
            } else {
              statement.bindString(11, _tmpValue_1)
            }
            val _tmpLimitations_1: AssistanceCapabilitiesLimitations? = _tmp_3.limitations
            if (_tmpLimitations_1 != null) {
              val _tmpDuration_1: Int? = _tmpLimitations_1.duration
              if (_tmpDuration_1 == null) {
                statement.bindNull(12)
              } else {
                statement.bindLong(12, _tmpDuration_1.toLong())
              }
            } else {
              statement.bindNull(12)
            }
          } else {
            statement.bindNull(10)
            statement.bindNull(11)
            statement.bindNull(12)
          }
        } else {
          // Null capabilities clear all six flattened columns.
          statement.bindNull(7)
          statement.bindNull(8)
          statement.bindNull(9)
          statement.bindNull(10)
          statement.bindNull(11)
          statement.bindNull(12)
        }
      }
    }
    this.__updateAdapterOfAssistanceEntity = object :
        EntityDeletionOrUpdateAdapter<AssistanceEntity>(__db) {
      protected override fun createQuery(): String {
        // The 13th placeholder is the WHERE key. Only a row whose contractId equals the entity's
        // own is rewritten; if none matches, nothing changes.
        return "UPDATE `AssistanceEntity` SET `contractId` = ?,`isAvailable` = ?,`assister` = ?,`version` = ?,`phoneNumber` = ?,`convention` = ?,`capabilities_webapp_isAvailable` = ?,`capabilities_webapp_value` = ?,`capabilities_webapp_limitations_duration` = ?,`capabilities_breakdown_isAvailable` = ?,`capabilities_breakdown_value` = ?,`capabilities_breakdown_limitations_duration` = ? WHERE `contractId` = ?"
      }

      protected override fun bind(statement: SupportSQLiteStatement, `value`: AssistanceEntity) {
        statement.bindString(1, value.contractId)
        val _tmp: Int = if (value.isAvailable) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        statement.bindString(3, convertInsurerToString(value.assister))
        val _tmpVersion: String? = value.version
        if (_tmpVersion == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpVersion)
        }
        val _tmpPhoneNumber: String? = value.phoneNumber
        if (_tmpPhoneNumber == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpPhoneNumber)
        }
        val _tmpConvention: String? = value.convention
        if (_tmpConvention == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpConvention)
        }
        val _tmpCapabilities: AssistanceCapabilities? = value.capabilities
        if (_tmpCapabilities != null) {
          val _tmp_1: AssistanceCapability? = _tmpCapabilities.webAppCapabilities
          if (_tmp_1 != null) {
            val _tmp_2: Int = if (_tmp_1.isAvailable) 1 else 0
            statement.bindLong(7, _tmp_2.toLong())
            val _tmpValue: String? = _tmp_1.value
            if (_tmpValue == null) {
              statement.bindNull(8)
            } else {
              statement.bindString(8, _tmpValue)
            }
            val _tmpLimitations: AssistanceCapabilitiesLimitations? = _tmp_1.limitations
            if (_tmpLimitations != null) {
              val _tmpDuration: Int? = _tmpLimitations.duration
              if (_tmpDuration == null) {
                statement.bindNull(9)
              } else {
                statement.bindLong(9, _tmpDuration.toLong())
              }
            } else {
              statement.bindNull(9)
            }
          } else {
            statement.bindNull(7)
            statement.bindNull(8)
            statement.bindNull(9)
          }
          val _tmp_3: AssistanceCapability? = _tmpCapabilities.breakdownCapabilities
          if (_tmp_3 != null) {
            val _tmp_4: Int = if (_tmp_3.isAvailable) 1 else 0
            statement.bindLong(10, _tmp_4.toLong())
            val _tmpValue_1: String? = _tmp_3.value
            if (_tmpValue_1 == null) {
              statement.bindNull(11)
            } else {
              statement.bindString(11, _tmpValue_1)
            }
            val _tmpLimitations_1: AssistanceCapabilitiesLimitations? = _tmp_3.limitations
            if (_tmpLimitations_1 != null) {
              val _tmpDuration_1: Int? = _tmpLimitations_1.duration
              if (_tmpDuration_1 == null) {
                statement.bindNull(12)
              } else {
                statement.bindLong(12, _tmpDuration_1.toLong())
              }
            } else {
              statement.bindNull(12)
            }
          } else {
            statement.bindNull(10)
            statement.bindNull(11)
            statement.bindNull(12)
          }
        } else {
          statement.bindNull(7)
          statement.bindNull(8)
          statement.bindNull(9)
          statement.bindNull(10)
          statement.bindNull(11)
          statement.bindNull(12)
        }
        // The same contractId as index 1, so the key column is rewritten with its current value.
        statement.bindString(13, value.contractId)
      }
    }
    this.__deleteAdapterOfAssistanceEntity = object :
        EntityDeletionOrUpdateAdapter<AssistanceEntity>(__db) {
      protected override fun createQuery(): String {
        // Only contractId is used to match; other fields of the entity are ignored.
        return "DELETE FROM `AssistanceEntity` WHERE `contractId` = ?"
      }

      protected override fun bind(statement: SupportSQLiteStatement, `value`: AssistanceEntity) {
        statement.bindString(1, value.contractId)
      }
    }
    // Same delete as the adapter above, but takes a bare contractId instead of an entity.
    this.__preparedStmtOfDeleteByContractId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM AssistanceEntity WHERE contractId = ?"
        return _query
      }
    }
    // Clears every row in the table.
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM AssistanceEntity"
        return _query
      }
    }
  }

  // Stores the assister enum by its constant name
  private fun convertInsurerToString(_value: Insurer): String = _value.name
}
