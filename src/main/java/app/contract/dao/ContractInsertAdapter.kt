/*
 * Writes one ContractEntity row per call for Room. createQuery supplies an INSERT OR REPLACE with
 * 33 placeholders, and bind fills them from one entity. Along the way, bind turns booleans into 1
 * or 0, and the DAO's converters turn the state and creation date into text. The nested prices and
 * the optional subscription address are spread over flat columns. Room compiles the query text and
 * calls bind before each execution, so the two methods must agree on column order.
 */
package app.contract.dao

import app.contract18.ContractEntity
import fr.melrovik.database.business.address.AddressEntity
import fr.melrovik.database.business.price.entity.PricesEntity
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * The DAO is held only so bind can reach its stateConverter and dateTimeConverter.
 */
class ContractInsertAdapter(
    database: RoomDatabase,
   private val  dao: ContractDaoImpl4) : EntityInsertionAdapter<ContractEntity>(database) {
  /**
   * Placeholder n receives the value bound at index n, so adding a column means inserting it here
   * and shifting every later index in bind. If the new row conflicts on a unique constraint,
   * SQLite deletes the stored row and inserts this one, so the write acts as an upsert.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `ContractEntity` (`id`,`number`,`offerCode`,`offerName`,`state`,`adnState`,`isTerminationInitiated`,`subscriptionDate`,`validationDate`,`validityEndDate`,`effectDate`,`amendmentEffectDate`,`isPaidMonthly`,`certificateUnlocked`,`insurerName`,`autoDeclarationId`,`houseDeclarationId`,`motorbikeDeclarationId`,`mobileDeclarationId`,`creationDate`,`isOwner`,`monthly`,`initialMonthly`,`yearly`,`initialYearly`,`fees`,`yearlyCostSavingPercentage`,`subscription_address_identifier`,`subscription_address_town`,`subscription_address_zipCode`,`subscription_address_country`,`subscription_address_address`,`subscription_address_additional`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Every index from 1 to 33 is bound on each call, nulls included. Room can reuse one compiled
   * statement for a list of entities, and an index left unbound would keep the previous entity's
   * value.
   */
  protected override fun bind(statement: SupportSQLiteStatement, entity: ContractEntity) {
    // Several property and column names differ: contractId goes to id and contractNumber to
    // number. Below, isCertificateUnlocked goes to certificateUnlocked, carDeclarationId to
    // autoDeclarationId and housingDeclarationId to houseDeclarationId.
    statement.bindString(1, entity.contractId)
    statement.bindString(2, entity.contractNumber)
    statement.bindString(3, entity.offerCode)
    statement.bindString(4, entity.offerName)
    statement.bindString(5, entity.state)
    // adnState is stored as the text label returned by the converter, not as the object itself.
    statement.bindString(6, dao.stateConverter.toLabel(entity.adnState))
    // SQLite has no boolean type, so flags are stored as integers: true gives 1 and false gives 0.
    val _tmp: Int = if (entity.isTerminationInitiated) 1 else 0
    statement.bindLong(7, _tmp.toLong())
    // The four dates in columns 8 to 11 are nullable Longs; bindLong cannot take null, so absence
    // is bound explicitly as NULL.
    val _tmpSubscriptionDate: Long? = entity.subscriptionDate
    if (_tmpSubscriptionDate == null) {
      statement.bindNull(8)
    } else {
      statement.bindLong(8, _tmpSubscriptionDate)
    }
    val _tmpValidationDate: Long? = entity.validationDate
    if (_tmpValidationDate == null) {
      statement.bindNull(9)
    } else {
      statement.bindLong(9, _tmpValidationDate)
    }
    val _tmpValidityEndDate: Long? = entity.validityEndDate
    if (_tmpValidityEndDate == null) {
      statement.bindNull(10)
    } else {
      statement.bindLong(10, _tmpValidityEndDate)
    }
    val _tmpEffectDate: Long? = entity.effectDate
    if (_tmpEffectDate == null) {
      statement.bindNull(11)
    } else {
      statement.bindLong(11, _tmpEffectDate)
    }
    // amendmentEffectDate is text, unlike the Long dates above it.
    val _tmpAmendmentEffectDate: String? = entity.amendmentEffectDate
    if (_tmpAmendmentEffectDate == null) {
      statement.bindNull(12)
    } else {
      statement.bindString(12, _tmpAmendmentEffectDate)
    }
    val _tmp_1: Int = if (entity.isPaidMonthly) 1 else 0
    statement.bindLong(13, _tmp_1.toLong())
    val _tmp_2: Int = if (entity.isCertificateUnlocked) 1 else 0
    statement.bindLong(14, _tmp_2.toLong())
    val _tmpInsurerName: String? = entity.insurerName
    if (_tmpInsurerName == null) {
      statement.bindNull(15)
    } else {
      statement.bindString(15, _tmpInsurerName)
    }
    val _tmpCarDeclarationId: String? = entity.carDeclarationId
    if (_tmpCarDeclarationId == null) {
      statement.bindNull(16)
    } else {
      statement.bindString(16, _tmpCarDeclarationId)
    }
    val _tmpHousingDeclarationId: String? = entity.housingDeclarationId
    if (_tmpHousingDeclarationId == null) {
      statement.bindNull(17)
    } else {
      statement.bindString(17, _tmpHousingDeclarationId)
    }
    val _tmpMotorbikeDeclarationId: String? = entity.motorbikeDeclarationId
    if (_tmpMotorbikeDeclarationId == null) {
      statement.bindNull(18)
    } else {
      statement.bindString(18, _tmpMotorbikeDeclarationId)
    }
    val _tmpMobileDeclarationId: String? = entity.mobileDeclarationId
    if (_tmpMobileDeclarationId == null) {
      statement.bindNull(19)
    } else {
      statement.bindString(19, _tmpMobileDeclarationId)
    }
    // creationDate is required and is stored as the text the DAO's date-time converter produces.
    statement.bindString(20, dao.dateTimeConverter.formatDateTime(entity.creationDate))
    val _tmp_3: Int = if (entity.isOwner) 1 else 0
    statement.bindLong(21, _tmp_3.toLong())
    // Prices fill columns 22 to 27 with no name prefix; only the saving percentage may be null.
    val _cwpPrices: PricesEntity = entity.prices
    statement.bindDouble(22, _cwpPrices.monthly)
    statement.bindDouble(23, _cwpPrices.initialMonthly)
    statement.bindDouble(24, _cwpPrices.yearly)
    statement.bindDouble(25, _cwpPrices.initialYearly)
    statement.bindDouble(26, _cwpPrices.fees)
    val _tmpYearlyCostSavingPercentage: Double? = _cwpPrices.yearlyCostSavingPercentage
    if (_tmpYearlyCostSavingPercentage == null) {
      statement.bindNull(27)
    } else {
      statement.bindDouble(27, _tmpYearlyCostSavingPercentage)
    }
    // A missing address writes NULL to all six subscription_address columns. A present one is
    // checked field by field, so an address with only a town binds NULL at 28 and 30 to 33.
    val _tmpSubscriptionAddress: AddressEntity? = entity.subscriptionAddress
    if (_tmpSubscriptionAddress != null) {
      val _tmpIdentifier: String? = _tmpSubscriptionAddress.identifier
      if (_tmpIdentifier == null) {
        statement.bindNull(28)
      } else {
        statement.bindString(28, _tmpIdentifier)
      }
      val _tmpTown: String? = _tmpSubscriptionAddress.town
      if (_tmpTown == null) {
        statement.bindNull(29)
      } else {
        statement.bindString(29, _tmpTown)
      }
      val _tmpZipCode: String? = _tmpSubscriptionAddress.zipCode
      if (_tmpZipCode == null) {
        statement.bindNull(30)
      } else {
        statement.bindString(30, _tmpZipCode)
      }
      val _tmpCountry: String? = _tmpSubscriptionAddress.country
      if (_tmpCountry == null) {
        statement.bindNull(31)
      } else {
        statement.bindString(31, _tmpCountry)
      }
      val _tmpAddress: String? = _tmpSubscriptionAddress.address
      if (_tmpAddress == null) {
        statement.bindNull(32)
      } else {
        statement.bindString(32, _tmpAddress)
      }
      val _tmpAdditional: String? = _tmpSubscriptionAddress.additional
      if (_tmpAdditional == null) {
        statement.bindNull(33)
      } else {
        statement.bindString(33, _tmpAdditional)
      }
    } else {
      statement.bindNull(28)
      statement.bindNull(29)
      statement.bindNull(30)
      statement.bindNull(31)
      statement.bindNull(32)
      statement.bindNull(33)
    }
  }
}
