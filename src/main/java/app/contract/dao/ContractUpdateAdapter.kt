package app.contract.dao

import app.contract18.ContractEntity
import q2.i_2
import q2.s_2
import u2.k_2

/**
 * Updates a ContractEntity row, with its prices and subscription address flattened into columns.
 */
class ContractUpdateAdapter(
    db: s_2,
    private val dao: ContractDaoImpl2
) : i_2<ContractEntity>(db) {
    protected override fun e(): String {
        // UPDATE OR ABORT makes a constraint violation fail this statement and back out its
        // changes. Earlier changes in the same transaction are kept.
        return "UPDATE OR ABORT `ContractEntity` SET `id` = ?,`number` = ?,`offerCode` = ?,`offerName` = ?,`state` = ?,`adnState` = ?,`isTerminationInitiated` = ?,`subscriptionDate` = ?,`validationDate` = ?,`validityEndDate` = ?,`effectDate` = ?,`amendmentEffectDate` = ?,`isPaidMonthly` = ?,`certificateUnlocked` = ?,`insurerName` = ?,`autoDeclarationId` = ?,`houseDeclarationId` = ?,`motorbikeDeclarationId` = ?,`mobileDeclarationId` = ?,`creationDate` = ?,`isOwner` = ?,`monthly` = ?,`initialMonthly` = ?,`yearly` = ?,`initialYearly` = ?,`fees` = ?,`yearlyCostSavingPercentage` = ?,`subscription_address_identifier` = ?,`subscription_address_town` = ?,`subscription_address_zipCode` = ?,`subscription_address_country` = ?,`subscription_address_address` = ?,`subscription_address_additional` = ? WHERE `id` = ?"
    }

    // Binds the entity's fields in column order, then its id for the WHERE clause.
    override fun i(statement: k_2, entity: ContractEntity) {
        statement.W0(1, entity.contractId)
        statement.W0(2, entity.contractNumber)
        statement.W0(3, entity.offerCode)
        statement.W0(4, entity.offerName)
        statement.W0(5, entity.state)
        // adnState is stored through the DAO's state converter, so reads must use the same
        // converter.
        statement.W0(6, this.dao.stateConverter.fromState(entity.adnState))
        // SQLite has no boolean type, so flags are stored as 1 or 0.
        statement.p1(7, (if (entity.isTerminationInitiated) 1 else 0).toLong())
        // Each nullable field takes one of two bindings, so positions 1 to 33 are each set exactly
        // once, in column order.
        val subscriptionDate = entity.subscriptionDate
        if (subscriptionDate == null) {
            statement.H1(8)
        } else {
            statement.p1(8, subscriptionDate)
        }
        val validationDate = entity.validationDate
        if (validationDate == null) {
            statement.H1(9)
        } else {
            statement.p1(9, validationDate)
        }
        val validityEndDate = entity.validityEndDate
        if (validityEndDate == null) {
            statement.H1(10)
        } else {
            statement.p1(10, validityEndDate)
        }
        val effectDate = entity.effectDate
        if (effectDate == null) {
            statement.H1(11)
        } else {
            statement.p1(11, effectDate)
        }
        val amendmentEffectDate = entity.amendmentEffectDate
        if (amendmentEffectDate == null) {
            statement.H1(12)
        } else {
            statement.W0(12, amendmentEffectDate)
        }
        statement.p1(13, (if (entity.isPaidMonthly) 1 else 0).toLong())
        statement.p1(14, (if (entity.isCertificateUnlocked) 1 else 0).toLong())
        val insurerName = entity.insurerName
        if (insurerName == null) {
            statement.H1(15)
        } else {
            statement.W0(15, insurerName)
        }
        val carDeclarationId = entity.carDeclarationId
        if (carDeclarationId == null) {
            statement.H1(16)
        } else {
            statement.W0(16, carDeclarationId)
        }
        val housingDeclarationId = entity.housingDeclarationId
        if (housingDeclarationId == null) {
            statement.H1(17)
        } else {
            statement.W0(17, housingDeclarationId)
        }
        val motorbikeDeclarationId = entity.motorbikeDeclarationId
        if (motorbikeDeclarationId == null) {
            statement.H1(18)
        } else {
            statement.W0(18, motorbikeDeclarationId)
        }
        val mobileDeclarationId = entity.mobileDeclarationId
        if (mobileDeclarationId == null) {
            statement.H1(19)
        } else {
            statement.W0(19, mobileDeclarationId)
        }
        // creationDate goes through the DAO's date converter, unlike the dates above.
        statement.W0(20, this.dao.dateConverter.fromDate(entity.creationDate))
        statement.p1(21, (if (entity.isOwner) 1 else 0).toLong())
        val prices = entity.prices
        statement.o(22, prices.getMonthly())
        statement.o(23, prices.getInitialMonthly())
        statement.o(24, prices.getYearly())
        statement.o(25, prices.getInitialYearly())
        statement.o(26, prices.getFees())
        val yearlyCostSavingPercentage = prices.getYearlyCostSavingPercentage()
        if (yearlyCostSavingPercentage == null) {
            statement.H1(27)
        } else {
            statement.o(27, yearlyCostSavingPercentage)
        }
        val addressEntity = entity.subscriptionAddress
        // Neither branch returns early, because parameter 34 must still be bound after the address
        // columns.
        if (addressEntity != null) {
            val identifier = addressEntity.getIdentifier()
            if (identifier == null) {
                statement.H1(28)
            } else {
                statement.W0(28, identifier)
            }
            val town = addressEntity.getTown()
            if (town == null) {
                statement.H1(29)
            } else {
                statement.W0(29, town)
            }
            val zipCode = addressEntity.getZipCode()
            if (zipCode == null) {
                statement.H1(30)
            } else {
                statement.W0(30, zipCode)
            }
            val country = addressEntity.getCountry()
            if (country == null) {
                statement.H1(31)
            } else {
                statement.W0(31, country)
            }
            val address = addressEntity.getAddress()
            if (address == null) {
                statement.H1(32)
            } else {
                statement.W0(32, address)
            }
            val additional = addressEntity.getAdditional()
            if (additional == null) {
                statement.H1(33)
            } else {
                statement.W0(33, additional)
            }
        } else {
            statement.H1(28)
            statement.H1(29)
            statement.H1(30)
            statement.H1(31)
            statement.H1(32)
            statement.H1(33)
        }
        // Parameter 34 fills the WHERE clause. It holds the same contractId as position 1, so the
        // row keeps its id, and nothing changes if no row has that id.
        statement.W0(34, entity.contractId)
    }
}
