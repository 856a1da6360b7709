package app.contract.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.contract18.ContractEntity
import fr.melrovik.database.business.address.AddressEntity
import guaranty.GuarantyEntity

@Suppress("unused", "UNUSED_PARAMETER", "MemberVisibilityCanPrivate", "ClassName")
class ContractDaoImpl(__db: RoomDatabase) : ContractDao {
    private val __db: RoomDatabase = __db

    private val __insertAdapterOfContractEntity: EntityInsertionAdapter<ContractEntity> = object :
            EntityInsertionAdapter<ContractEntity>(__db) {
        // INSERT OR REPLACE makes a second insert with an existing key overwrite the whole row
        // instead of failing. The 33 placeholders follow the column list, so bind indexes 1 to 33
        // must keep that order.
        override fun createQuery(): String = "INSERT OR REPLACE INTO `ContractEntity` (`id`,`number`,`offerCode`,`offerName`,`state`,`adnState`,`isTerminationInitiated`,`subscriptionDate`,`validationDate`,`validityEndDate`,`effectDate`,`amendmentEffectDate`,`isPaidMonthly`,`certificateUnlocked`,`insurerName`,`autoDeclarationId`,`houseDeclarationId`,`motorbikeDeclarationId`,`mobileDeclarationId`,`creationDate`,`isOwner`,`monthly`,`initialMonthly`,`yearly`,`initialYearly`,`fees`,`yearlyCostSavingPercentage`,`subscription_address_identifier`,`subscription_address_town`,`subscription_address_zipCode`,`subscription_address_country`,`subscription_address_address`,`subscription_address_additional`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: ContractEntity) {
            statement.bindString(1, entity.contractId)
            statement.bindString(2, entity.contractNumber)
            statement.bindString(3, entity.offerCode)
            statement.bindString(4, entity.offerName)
            statement.bindString(5, entity.state)
            // The state is stored as the converter's string form, not as the object itself.
            statement.bindString(6, stateConverter.toDatabaseValue(entity.adnState))
            // Booleans are stored as integers, true as 1 and false as 0, because SQLite has no
            // boolean type.
            val _tmp: Int = if (entity.getTerminationInitiated()) 1 else 0
            statement.bindLong(7, _tmp.toLong())
            // Every nullable value binds NULL when absent instead of skipping its index, so each
            // placeholder always gets a value.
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
            val _tmpAmendmentEffectDate: String? = entity.amendmentEffectDate
            if (_tmpAmendmentEffectDate == null) {
                statement.bindNull(12)
            } else {
                statement.bindString(12, _tmpAmendmentEffectDate)
            }
            val _tmp_1: Int = if (entity.getPaidMonthly()) 1 else 0
            statement.bindLong(13, _tmp_1.toLong())
            val _tmp_2: Int = if (entity.getCertificateUnlocked()) 1 else 0
            statement.bindLong(14, _tmp_2.toLong())
            val _tmpInsurerName: String? = entity.insurerName
            if (_tmpInsurerName == null) {
                statement.bindNull(15)
            } else {
                statement.bindString(15, _tmpInsurerName)
            }
            // The property carDeclarationId is written to the autoDeclarationId column, and
            // housingDeclarationId to houseDeclarationId. Renaming either side means keeping this
            // pairing.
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
            // creationDate is stored as the converter's string, while the other dates are stored
            // as Long values.
            statement.bindString(20, dateTimeConverter.toDatabaseValue(entity.creationDate))
            val _tmp_3: Int = if (entity.getOwner()) 1 else 0
            statement.bindLong(21, _tmp_3.toLong())
            // The price fields are flattened into columns 22 to 27. Five are always bound as
            // doubles, and only the saving percentage can be NULL.
            statement.bindDouble(22, entity.prices.monthly)
            statement.bindDouble(23, entity.prices.initialMonthly)
            statement.bindDouble(24, entity.prices.yearly)
            statement.bindDouble(25, entity.prices.initialYearly)
            statement.bindDouble(26, entity.prices.fees)
            val _tmpYearlyCostSavingPercentage: Double? =
                entity.prices.yearlyCostSavingPercentage
            if (_tmpYearlyCostSavingPercentage == null) {
                statement.bindNull(27)
            } else {
                statement.bindDouble(27, _tmpYearlyCostSavingPercentage)
            }
            // The address is flattened into the six subscription_address columns. A null address
            // binds NULL to all six, so it is stored the same way as an address whose fields are
            // all null.
            val _tmpSubscriptionAddress: AddressEntity? = entity.subscriptionAddress
            if (_tmpSubscriptionAddress != null) {
                // let returns Unit, which is never null, so the run branch binds NULL only when
                // the identifier itself is null.
                _tmpSubscriptionAddress.identifier?.let { statement.bindString(28, it) }
                    ?: run { statement.bindNull(28) }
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

    private val __insertAdapterOfGuarantyEntity: EntityInsertionAdapter<GuarantyEntity> = object :
            EntityInsertionAdapter<GuarantyEntity>(__db) {
        // nullif turns an id of 0 into NULL so the database assigns the key. For example, id 0
        // inserts a new row, while id 5 replaces the row with key 5.
        override fun createQuery(): String = "INSERT OR REPLACE INTO `GuarantyEntity` (`id`,`adnCode`,`quoteId`,`contractId`,`name`) VALUES (nullif(?, 0),?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: GuarantyEntity) {
            // The id is always bound as a number, and the query itself turns the value 0 into
            // NULL.
            statement.bindLong(1, entity.id)
            statement.bindString(2, entity.adnCode)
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

    private val __updateAdapterOfContractEntity: EntityDeletionOrUpdateAdapter<ContractEntity> = object :
            EntityDeletionOrUpdateAdapter<ContractEntity>(__db) {
        // UPDATE OR ABORT makes a constraint violation fail this statement and undo its changes.
        // The 34 placeholders are the 33 SET values followed by the WHERE key.
        override fun createQuery(): String = "UPDATE OR ABORT `ContractEntity` SET `id` = ?,`number` = ?,`offerCode` = ?,`offerName` = ?,`state` = ?,`adnState` = ?,`isTerminationInitiated` = ?,`subscriptionDate` = ?,`validationDate` = ?,`validityEndDate` = ?,`effectDate` = ?,`amendmentEffectDate` = ?,`isPaidMonthly` = ?,`certificateUnlocked` = ?,`insurerName` = ?,`autoDeclarationId` = ?,`houseDeclarationId` = ?,`motorbikeDeclarationId` = ?,`mobileDeclarationId` = ?,`creationDate` = ?,`isOwner` = ?,`monthly` = ?,`initialMonthly` = ?,`yearly` = ?,`initialYearly` = ?,`fees` = ?,`yearlyCostSavingPercentage` = ?,`subscription_address_identifier` = ?,`subscription_address_town` = ?,`subscription_address_zipCode` = ?,`subscription_address_country` = ?,`subscription_address_address` = ?,`subscription_address_additional` = ? WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: ContractEntity) {
            // Indexes 1 to 33 repeat the insert adapter's bindings, and the two must change
            // together.
            statement.bindString(1, entity.contractId)
            statement.bindString(2, entity.contractNumber)
            statement.bindString(3, entity.offerCode)
            statement.bindString(4, entity.offerName)
            statement.bindString(5, entity.state)
            statement.bindString(6, stateConverter.toDatabaseValue(entity.adnState))
            val _tmp: Int = if (entity.getTerminationInitiated()) 1 else 0
            statement.bindLong(7, _tmp.toLong())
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
            val _tmpAmendmentEffectDate: String? = entity.amendmentEffectDate
            if (_tmpAmendmentEffectDate == null) {
                statement.bindNull(12)
            } else {
                statement.bindString(12, _tmpAmendmentEffectDate)
            }
            val _tmp_1: Int = if (entity.getPaidMonthly()) 1 else 0
            statement.bindLong(13, _tmp_1.toLong())
            val _tmp_2: Int = if (entity.getCertificateUnlocked()) 1 else 0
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
            statement.bindString(20, dateTimeConverter.toDatabaseValue(entity.creationDate))
            val _tmp_3: Int = if (entity.getOwner()) 1 else 0
            statement.bindLong(21, _tmp_3.toLong())
            statement.bindDouble(22, entity.prices.monthly)
            statement.bindDouble(23, entity.prices.initialMonthly)
            statement.bindDouble(24, entity.prices.yearly)
            statement.bindDouble(25, entity.prices.initialYearly)
            statement.bindDouble(26, entity.prices.fees)
            val _tmpYearlyCostSavingPercentage: Double? =
                entity.prices.yearlyCostSavingPercentage
            if (_tmpYearlyCostSavingPercentage == null) {
                statement.bindNull(27)
            } else {
                statement.bindDouble(27, _tmpYearlyCostSavingPercentage)
            }
            val _tmpSubscriptionAddress: AddressEntity? = entity.subscriptionAddress
            if (_tmpSubscriptionAddress != null) {
                _tmpSubscriptionAddress.identifier?.let { statement.bindString(28, it) }
                    ?: run { statement.bindNull(28) }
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
            // The WHERE key is bound from contractId, the same value as index 1, so the update
            // never changes a row's id. If no row has that id, nothing is updated.
            statement.bindString(34, entity.contractId)
        }
    }
}
