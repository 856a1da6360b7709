/*
 * Turns a QuoteEntity into one row of the QuoteEntity table through Room's insertion adapter, and
 * also defines two shared delete statements. createQuery lists 17 placeholders, and bind fills
 * them 1-based in the same column order, so a new column means changing both together. Nullable
 * fields are bound as SQL NULL, and the embedded prices and birthplace are flattened into their
 * own columns.
 */
package app.quote4

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import app.quote5.QuoteEntity
import app.serial.IsoDateTimeConverter

/**
 * Writes a QuoteEntity as one row, its prices and birthplace flattened into columns. A quote with
 * an id already stored replaces it.
 */
class QuoteEntityInsertAdapter(
    database: RoomDatabase,
    private val dao: QuoteDaoImpl,
) : EntityInsertionAdapter<QuoteEntity>(database) {
    /**
     * Formats createdAt, which is stored as text in column 8.
     */
    private val dateTimeConverter = IsoDateTimeConverter()

    /**
     * This column order fixes the bind indexes: id is 1, createdAt is 8, monthly is 9 and
     * birthplace_countryCode is 17.
     */
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `QuoteEntity` (`id`,`number`,`offerCode`,`offerName`,`validityEndDate`,`insurerName`,`insuranceStatus`,`createdAt`,`monthly`,`initialMonthly`,`yearly`,`initialYearly`,`fees`,`yearlyCostSavingPercentage`,`birthplace_city`,`birthplace_zipCode`,`birthplace_countryCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SupportSQLiteStatement, entity: QuoteEntity) {
        statement.bindString(1, entity.id)
        statement.bindString(2, entity.number)
        statement.bindString(3, entity.offerCode)
        statement.bindString(4, entity.offerName)
        // validityEndDate is bound as a Long, so column 5 holds an integer or NULL.
        val _tmpValidityEndDate: Long? = entity.validityEndDate
        if (_tmpValidityEndDate == null) statement.bindNull(5) else statement.bindLong(5, _tmpValidityEndDate)
        val _tmpInsurerName: String? = entity.insurerName
        if (_tmpInsurerName == null) statement.bindNull(6) else statement.bindString(6, _tmpInsurerName)
        val _tmpInsuranceStatus = entity.insuranceStatus
        if (_tmpInsuranceStatus == null) {
            statement.bindNull(7)
        } else {
            // Column 7 holds the string the dao's insuranceStatusToString gives for the status,
            // not the status object itself.
            statement.bindString(7, dao.insuranceStatusToString(_tmpInsuranceStatus))
        }
        // createdAt is never null here, so column 8 is always bound.
        statement.bindString(8, dateTimeConverter.formatDateTime(entity.createdAt))
        // The five price amounts are always bound as doubles. Only yearlyCostSavingPercentage, in
        // column 14, can be NULL.
        statement.bindDouble(9, entity.prices.monthly)
        statement.bindDouble(10, entity.prices.initialMonthly)
        statement.bindDouble(11, entity.prices.yearly)
        statement.bindDouble(12, entity.prices.initialYearly)
        statement.bindDouble(13, entity.prices.fees)
        val _tmpSaving: Double? = entity.prices.yearlyCostSavingPercentage
        if (_tmpSaving == null) statement.bindNull(14) else statement.bindDouble(14, _tmpSaving)
        val _tmpBirthPlace = entity.birthPlace
        // A null birthplace nulls all three columns, so the stored row cannot tell it from a
        // birthplace whose three fields are all null.
        if (_tmpBirthPlace == null) {
            statement.bindNull(15)
            statement.bindNull(16)
            statement.bindNull(17)
        } else {
            val _tmpCity: String? = _tmpBirthPlace.city
            if (_tmpCity == null) statement.bindNull(15) else statement.bindString(15, _tmpCity)
            val _tmpZipCode: String? = _tmpBirthPlace.zipCode
            if (_tmpZipCode == null) statement.bindNull(16) else statement.bindString(16, _tmpZipCode)
            val _tmpCountryCode: String? = _tmpBirthPlace.countryCode
            if (_tmpCountryCode == null) statement.bindNull(17) else statement.bindString(17, _tmpCountryCode)
        }
    }
}

/** Deletes one quote; its guaranties go with it (ON DELETE CASCADE). */
class QuoteDeleteByIdQuery(database: RoomDatabase) : SharedSQLiteStatement(database) {
    /**
     * Its one placeholder, at index 1, takes the quote id that the caller binds.
     */
    protected override fun createQuery(): String = "DELETE FROM QuoteEntity WHERE id = ?"
}

/** Deletes every quote. */
class QuoteDeleteAllQuery(database: RoomDatabase) : SharedSQLiteStatement(database) {
    /**
     * Has no placeholder and empties the whole table.
     */
    protected override fun createQuery(): String = "DELETE FROM QuoteEntity"
}
