/*
 * Updates a stored ContractEntity row in place, matching it by id. It uses the same UPDATE OR
 * ABORT text as the other update adapter, but takes its converters from a ContractDaoImpl3 through
 * the __stateConverter and __dateTimeConverter fields. bind turns flags into 1 or 0, dates into
 * Long, text or NULL, and the prices and optional address into flat columns. The id is bound last
 * for the match.
 */
package app.contract.dao

import app.contract18.ContractEntity
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * The DAO reference exists so bind can call its converters.
 */
class ContractUpdateAdapterAlt(
    db: RoomDatabase,
    private val dao: ContractDaoImpl3
) : EntityDeletionOrUpdateAdapter<ContractEntity>(db) {
    /**
     * A constraint violation aborts this statement and rolls back its own changes. An entity whose
     * id is absent from the table updates zero rows rather than inserting one.
     */
    protected override fun createQuery(): String {
        return "UPDATE OR ABORT `ContractEntity` SET `id` = ?,`number` = ?,`offerCode` = ?,`offerName` = ?,`state` = ?,`adnState` = ?,`isTerminationInitiated` = ?,`subscriptionDate` = ?,`validationDate` = ?,`validityEndDate` = ?,`effectDate` = ?,`amendmentEffectDate` = ?,`isPaidMonthly` = ?,`certificateUnlocked` = ?,`insurerName` = ?,`autoDeclarationId` = ?,`houseDeclarationId` = ?,`motorbikeDeclarationId` = ?,`mobileDeclarationId` = ?,`creationDate` = ?,`isOwner` = ?,`monthly` = ?,`initialMonthly` = ?,`yearly` = ?,`initialYearly` = ?,`fees` = ?,`yearlyCostSavingPercentage` = ?,`subscription_address_identifier` = ?,`subscription_address_town` = ?,`subscription_address_zipCode` = ?,`subscription_address_country` = ?,`subscription_address_address` = ?,`subscription_address_additional` = ? WHERE `id` = ?"
    }

    // Binds the entity's fields in column order, then its id for the WHERE clause.
    override fun bind(statement: SupportSQLiteStatement, entity: ContractEntity) {
        // The id column is set to contractId, the same value later used to find the row, so the id
        // never changes through this path.
        statement.bindString(1, entity.contractId)
        statement.bindString(2, entity.contractNumber)
        statement.bindString(3, entity.offerCode)
        statement.bindString(4, entity.offerName)
        statement.bindString(5, entity.state)
        // The state is stored as the label text its converter returns.
        statement.bindString(6, this.dao.__stateConverter.toLabel(entity.adnState))
        // Booleans are stored as integers, 1 for true and 0 for false.
        statement.bindLong(7, (if (entity.isTerminationInitiated) 1 else 0).toLong())
        // The local copy lets the null check smart-cast the date to Long; an absent date becomes
        // NULL.
        val subscriptionDate = entity.subscriptionDate
        if (subscriptionDate == null) {
            statement.bindNull(8)
        } else {
            statement.bindLong(8, subscriptionDate)
        }
        val validationDate = entity.validationDate
        if (validationDate == null) {
            statement.bindNull(9)
        } else {
            statement.bindLong(9, validationDate)
        }
        val validityEndDate = entity.validityEndDate
        if (validityEndDate == null) {
            statement.bindNull(10)
        } else {
            statement.bindLong(10, validityEndDate)
        }
        val effectDate = entity.effectDate
        if (effectDate == null) {
            statement.bindNull(11)
        } else {
            statement.bindLong(11, effectDate)
        }
        // amendmentEffectDate is text, while the four dates above are Long.
        val amendmentEffectDate = entity.amendmentEffectDate
        if (amendmentEffectDate == null) {
            statement.bindNull(12)
        } else {
            statement.bindString(12, amendmentEffectDate)
        }
        statement.bindLong(13, (if (entity.isPaidMonthly) 1 else 0).toLong())
        statement.bindLong(14, (if (entity.isCertificateUnlocked) 1 else 0).toLong())
        val insurerName = entity.insurerName
        if (insurerName == null) {
            statement.bindNull(15)
        } else {
            statement.bindString(15, insurerName)
        }
        // The property carDeclarationId fills the autoDeclarationId column, and
        // housingDeclarationId fills houseDeclarationId.
        val carDeclarationId = entity.carDeclarationId
        if (carDeclarationId == null) {
            statement.bindNull(16)
        } else {
            statement.bindString(16, carDeclarationId)
        }
        val housingDeclarationId = entity.housingDeclarationId
        if (housingDeclarationId == null) {
            statement.bindNull(17)
        } else {
            statement.bindString(17, housingDeclarationId)
        }
        val motorbikeDeclarationId = entity.motorbikeDeclarationId
        if (motorbikeDeclarationId == null) {
            statement.bindNull(18)
        } else {
            statement.bindString(18, motorbikeDeclarationId)
        }
        val mobileDeclarationId = entity.mobileDeclarationId
        if (mobileDeclarationId == null) {
            statement.bindNull(19)
        } else {
            statement.bindString(19, mobileDeclarationId)
        }
        // creationDate is required and stored as the converter's formatted text.
        statement.bindString(20, this.dao.__dateTimeConverter.formatDateTime(entity.creationDate))
        statement.bindLong(21, (if (entity.isOwner) 1 else 0).toLong())
        // Prices occupy columns 22 to 27, and only the saving percentage may be NULL.
        val prices = entity.prices
        statement.bindDouble(22, prices.monthly)
        statement.bindDouble(23, prices.initialMonthly)
        statement.bindDouble(24, prices.yearly)
        statement.bindDouble(25, prices.initialYearly)
        statement.bindDouble(26, prices.fees)
        val yearlyCostSavingPercentage = prices.yearlyCostSavingPercentage
        if (yearlyCostSavingPercentage == null) {
            statement.bindNull(27)
        } else {
            statement.bindDouble(27, yearlyCostSavingPercentage)
        }
        // A present address is bound field by field, so it can leave some columns NULL and fill
        // others.
        val addressEntity = entity.subscriptionAddress
        if (addressEntity != null) {
            val identifier = addressEntity.identifier
            if (identifier == null) {
                statement.bindNull(28)
            } else {
                statement.bindString(28, identifier)
            }
            val town = addressEntity.town
            if (town == null) {
                statement.bindNull(29)
            } else {
                statement.bindString(29, town)
            }
            val zipCode = addressEntity.zipCode
            if (zipCode == null) {
                statement.bindNull(30)
            } else {
                statement.bindString(30, zipCode)
            }
            val country = addressEntity.country
            if (country == null) {
                statement.bindNull(31)
            } else {
                statement.bindString(31, country)
            }
            val address = addressEntity.address
            if (address == null) {
                statement.bindNull(32)
            } else {
                statement.bindString(32, address)
            }
            val additional = addressEntity.additional
            if (additional == null) {
                statement.bindNull(33)
            } else {
                statement.bindString(33, additional)
            }
        } else {
            // A missing address clears all six address columns, replacing whatever was stored
            // before.
            statement.bindNull(28)
            statement.bindNull(29)
            statement.bindNull(30)
            statement.bindNull(31)
            statement.bindNull(32)
            statement.bindNull(33)
        }
        // Index 34 must stay last because the WHERE placeholder follows the 33 SET placeholders.
        statement.bindString(34, entity.contractId)
    }
}
