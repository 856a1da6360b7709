/*
 * Produces the same INSERT OR REPLACE for ContractEntity as the other insert adapter, filling 33
 * placeholders from one entity. Here the converters come from a ContractDaoImpl3 through its
 * __stateConverter and __dateTimeConverter fields. bind converts flags to 1 or 0 and the state and
 * creation date to text, and it flattens prices and the optional subscription address into
 * columns. A present address ends bind early with a return, so the trailing NULL bindings run only
 * when the address is absent.
 */
package app.contract.dao

import app.contract18.ContractEntity
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * The DAO is used only to reach its two converters while binding.
 */
class ContractInsertAdapterAlt(
    db: RoomDatabase,
    private val dao: ContractDaoImpl3
) : EntityInsertionAdapter<ContractEntity>(db) {
    /**
     * Column order here must match the indexes in bind one to one. A unique-key conflict replaces
     * the stored row instead of failing the insert.
     */
    protected override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `ContractEntity` (`id`,`number`,`offerCode`,`offerName`,`state`,`adnState`,`isTerminationInitiated`,`subscriptionDate`,`validationDate`,`validityEndDate`,`effectDate`,`amendmentEffectDate`,`isPaidMonthly`,`certificateUnlocked`,`insurerName`,`autoDeclarationId`,`houseDeclarationId`,`motorbikeDeclarationId`,`mobileDeclarationId`,`creationDate`,`isOwner`,`monthly`,`initialMonthly`,`yearly`,`initialYearly`,`fees`,`yearlyCostSavingPercentage`,`subscription_address_identifier`,`subscription_address_town`,`subscription_address_zipCode`,`subscription_address_country`,`subscription_address_address`,`subscription_address_additional`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    // Binds the entity's fields to the query's parameters in column order.
    override fun bind(statement: SupportSQLiteStatement, entity: ContractEntity) {
        // Index 1 is the id column, taken from contractId. Property and column names also differ
        // for number, certificateUnlocked, autoDeclarationId and houseDeclarationId.
        statement.bindString(1, entity.contractId)
        statement.bindString(2, entity.contractNumber)
        statement.bindString(3, entity.offerCode)
        statement.bindString(4, entity.offerName)
        statement.bindString(5, entity.state)
        // The state is stored as the converter's text label.
        statement.bindString(6, this.dao.__stateConverter.toLabel(entity.adnState))
        // Booleans become 1 or 0 because SQLite stores them as integers.
        statement.bindLong(7, (if (entity.isTerminationInitiated) 1 else 0).toLong())
        // Copying each nullable date into a local lets the null check smart-cast it to Long for
        // bindLong; a missing date is bound as NULL.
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
        // Unlike the four Long dates, amendmentEffectDate is bound as text.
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
        // creationDate cannot be null and is written as the converter's formatted text.
        statement.bindString(20, this.dao.__dateTimeConverter.formatDateTime(entity.creationDate))
        statement.bindLong(21, (if (entity.isOwner) 1 else 0).toLong())
        // The embedded prices take columns 22 to 27; of these, only yearlyCostSavingPercentage can
        // be NULL.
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
        // Each address field is null-checked on its own, so a partial address stores NULL only in
        // its empty columns.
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
                // Returning here skips the six NULL bindings below, which are meant only for an
                // absent address. Without these returns, the address just bound would be
                // overwritten with NULL.
                return
            } else {
                statement.bindString(33, additional)
                return
            }
        }
        // Reached only when subscriptionAddress is null, clearing every address column.
        statement.bindNull(28)
        statement.bindNull(29)
        statement.bindNull(30)
        statement.bindNull(31)
        statement.bindNull(32)
        statement.bindNull(33)
    }
}
