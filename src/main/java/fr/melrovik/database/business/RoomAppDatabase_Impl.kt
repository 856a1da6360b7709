/*
 * Implements the Room database behind the app's local store: 29 tables at schema version 92, the
 * open helper that creates, drops, opens and checks them, and the DAO objects that wrap this
 * database. Room calls createOpenHelper. The first connection then runs createAllTables or a
 * migration, the table-by-table check in onValidateSchema, and onOpen, which stores the connection
 * and turns on foreign keys. The 25 DAO fields are lazy, so each DAO is built the first time its
 * field is read and is reused after that. The table DDL, the validation, clearAllTables,
 * dropAllTables and the invalidation tracker each name the same 29 tables, so a new table has to
 * be added to all five.
 */
package fr.melrovik.database.business

import androidx.room.util.dropFtsSyncTriggers
import androidx.room.InvalidationTracker
import app.appointment2.AppointmentDao
import app.appointment2.AppointmentDaoImpl
import article.ArticleDao
import article.ArticleDaoImpl
import app.assistance6.AssistanceDao
import app.assistance6.ContractDaoImpl as AssistanceDaoImpl
import app.availability.ServiceAvailabilityDao
import app.availability.ServiceAvailabilityDao_Impl
import app.beneficiary.BeneficiaryDao
import app.beneficiary.BeneficiaryDaoImpl
import app.quavinix.options.QuaviNixOptionsDao
import app.quavinix.options.QuaviNixOptionsDaoImpl
import ixdafen.IxdaFenDao
import ixdafen.IxdaFenDaoImpl
import app.claim.dao.ClaimDaoImpl
import app.claim.dao.ClaimRepository
import contract.compliance.ContractComplianceStatusDao
import contract.compliance.ContractComplianceStatusDaoImpl
import app.contract.dao.ContractDao
import app.contract.dao.ContractDao2
import app.contract.dao.ContractDaoImpl
import app.contract.dao.ContractDaoImpl2
import app.contract.dao.ContractDaoImpl3
import app.contract.dao.ContractDaoImpl4
import app.contract.dao.ContractListDao
import app.contract.dao.ContractProofDaoImpl
import app.contract.dao.GuarantyDao
import app.contract.dao.GuarantyDaoImpl
import app.contract.dao.MemberListDao
import app.contract.dao.ProofRepository
import app.declaration.dao.DeclarationDao
import app.declaration.dao.DeclarationRepository
import app.contract.document.ContractDocumentDaoImpl
import app.contract.document.DocumentRepository
import driver.training.storage.DriverDao
import driver.training.storage.DriverDaoImpl
import app.fileupload.data.FileUploadDao
import app.fileupload.data.FileUploadDaoImpl
import data.rallarex.RallaRexDao
import data.rallarex.RallaRexDaoImpl
import rallarex.RallaRexHistoryDao
import rallarex.RallaRexHistoryDaoImpl
import app.payment3.ContractPaymentSource
import app.payment3.PaymentDao_Impl_PRE_ROOM_2_5_0
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import app.quote4.QuoteDao
import app.quote4.QuoteDaoImpl
import androidx.room.util.TableInfo
import app.driver.dao.TalsaBexDao
import app.driver.dao.TalsaBexDaoImpl
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.ixtador.dao.BillRepository
import app.ixtador.dao.IxtaDorDaoImpl

/**
 * Concrete database class. The DAO getters here override members of RoomAppDatabase, and the
 * schema hooks override RoomDatabase. Each DAO receives this instance in its constructor, so every
 * DAO built from one database object shares that object's open helper, connection and invalidation
 * tracker. A second instance of this class builds its own helper and its own set of DAOs.
 */
class RoomAppDatabase_Impl : RoomAppDatabase() {
    /**
     * Holds the QuoteDao, built as QuoteDaoImpl around this database the first time getOrderDao
     * reads it. Kotlin's default lazy mode is synchronized, so two threads that call the getter at
     * the same moment still end up sharing one instance. The initializer runs only after this
     * object is fully constructed, so the impl never receives a half-built database.
     */
    private val _quoteDao: Lazy<QuoteDao> = lazy {
        QuoteDaoImpl(this@RoomAppDatabase_Impl)
    }
    
    /**
     * DeclarationRepository is the interface and DeclarationDao is the class that implements it
     * here, which reverses the Dao and Impl naming that most other fields use. getNotificationDao
     * is the getter that reads this field. getRequiredTypeConverters pairs the same two types.
     */
    private val _declarationRepository: Lazy<DeclarationRepository> = lazy {
        DeclarationDao(this@RoomAppDatabase_Impl)
    }
    
    /**
     * Built on first use of getCustomerDao, which returns this IxdaFenDao.
     */
    private val _ixdaFenDao: Lazy<IxdaFenDao> = lazy {
        // The lambda passes the outer database object explicitly. It runs only when the lazy value
        // is first read, and it never runs again, even after clearAllTables has emptied every
        // table or the database has been closed.
        IxdaFenDaoImpl(this@RoomAppDatabase_Impl)
    }
    
    /**
     * Built on first use of getDocumentDao, which returns this TalsaBexDao.
     */
    private val _talsaBexDao: Lazy<TalsaBexDao> = lazy {
        // getRequiredTypeConverters also keys TalsaBexDao against TalsaBexDaoImpl's converter
        // list. If the impl class built here changes, that entry has to change with it.
        TalsaBexDaoImpl(this@RoomAppDatabase_Impl)
    }
    
    /**
     * Holds the DriverDao, built as DriverDaoImpl and returned by getProductDao. Like the other
     * lazy fields it is never reset: clearAllTables removes rows but leaves every DAO that was
     * already built in place.
     */
    private val _driverDao: Lazy<DriverDao> = lazy {
        DriverDaoImpl(this@RoomAppDatabase_Impl)
    }
    
    /**
     * Built on first use of getPriceDao, which returns this QuaviNixOptionsDao.
     */
    private val _quaviNixOptionsDao: Lazy<QuaviNixOptionsDao> = lazy {
        // If the QuaviNixOptionsDaoImpl constructor throws, the lazy value stays unset. The
        // exception reaches the caller of getPriceDao, and the next call runs the constructor
        // again rather than returning a cached failure.
        QuaviNixOptionsDaoImpl(this@RoomAppDatabase_Impl)
    }
    
    /**
     * Typed as MemberListDao but built as ContractDaoImpl2 from the contract DAO package.
     * getContractDao is the getter that returns it, and getRequiredTypeConverters pairs the same
     * interface with ContractDaoImpl2's converters.
     */
    private val _memberListDao: Lazy<MemberListDao> = lazy {
        ContractDaoImpl2(this@RoomAppDatabase_Impl)
    }
    
    /**
     * Typed as ContractListDao but built as ContractDaoImpl, from the contract DAO package. R
     * pairs the same two types.
     */
    private val _contractListDao: Lazy<ContractListDao> = lazy {
        // getSettingsDao returns this value. The ContractDaoImpl built here is the one imported
        // from app.contract.dao. It is a different class from the app.assistance6 ContractDaoImpl,
        // which the imports rename to AssistanceDaoImpl.
        ContractDaoImpl(this@RoomAppDatabase_Impl)
    }
    
    /**
     * Holds a ContractDao2 built as ContractDaoImpl4. getRequiredTypeConverters lists ContractDao2
     * with ContractDaoImpl4's converters, keyed on the interface type used for this field.
     */
    private val _contractDao2: Lazy<ContractDao2> = lazy {
        ContractDaoImpl4(this@RoomAppDatabase_Impl)
    }
    
    /**
     * Typed as ContractDao and built as ContractDaoImpl3. It is returned by getQuoteDao.
     */
    private val _contractDao: Lazy<ContractDao> = lazy {
        // ContractDaoImpl3 is constructed on the first read only. The QuoteDao interface itself is
        // served by getOrderDao through _quoteDao, so the name of the getter does not tell which
        // of these two DAOs a caller receives.
        ContractDaoImpl3(this@RoomAppDatabase_Impl)
    }
    
    /**
     * Holds the ProofRepository, implemented by ContractProofDaoImpl and returned by getHouseDao.
     * The converter map keys its converters under ProofRepository, the interface.
     */
    private val _proofRepository: Lazy<ProofRepository> = lazy {
        ContractProofDaoImpl(this@RoomAppDatabase_Impl)
    }
    
    /**
     * Holds the ClaimRepository, implemented by ClaimDaoImpl and returned by getPaymentDao. The
     * payment-related ContractPaymentSource is a separate field, reached through getTaskDao.
     */
    private val _claimRepository: Lazy<ClaimRepository> = lazy {
        ClaimDaoImpl(this@RoomAppDatabase_Impl)
    }
    
    /**
     * Holds the FileUploadDao, built as FileUploadDaoImpl for getClientDao. The file_upload table
     * in the schema below has lower-case underscore column names, no foreign key and no index.
     */
    private val _fileUploadDao: Lazy<FileUploadDao> = lazy {
        FileUploadDaoImpl(this@RoomAppDatabase_Impl)
    }
    
    /**
     * Holds the RallaRexDao, built as RallaRexDaoImpl and read by getSyncDao. The history DAO in
     * the next field is a separate lazy value read by getAccountDao, so building one of them never
     * builds the other.
     */
    private val _rallaRexDao: Lazy<RallaRexDao> = lazy {
        RallaRexDaoImpl(this@RoomAppDatabase_Impl)
    }
    
    /**
     * Holds the RallaRexHistoryDao, built as RallaRexHistoryDaoImpl for getAccountDao. In the
     * schema, RallaRexHistoryEntity rows hang off RallaRexEntity through a cascading foreign key
     * on rallaRexId.
     */
    private val _rallaRexHistoryDao: Lazy<RallaRexHistoryDao> = lazy {
        RallaRexHistoryDaoImpl(this@RoomAppDatabase_Impl)
    }
    
    /**
     * Holds the AppointmentDao, built as AppointmentDaoImpl and returned by getInsurerDao.
     * AppointmentEntity has contractId and claimId columns but no foreign keys, so appointment
     * rows remain when contract or claim rows are deleted.
     */
    private val _appointmentDao: Lazy<AppointmentDao> = lazy {
        AppointmentDaoImpl(this@RoomAppDatabase_Impl)
    }
    
    /**
     * ContractPaymentSource is implemented by PaymentDao_Impl_PRE_ROOM_2_5_0 and reached through
     * getTaskDao. getRequiredTypeConverters reads that same class's converters for the interface.
     */
    private val _contractPaymentSource: Lazy<ContractPaymentSource> = lazy {
        PaymentDao_Impl_PRE_ROOM_2_5_0(this@RoomAppDatabase_Impl)
    }
    
    /**
     * Holds the DocumentRepository, built as ContractDocumentDaoImpl and returned by getBankDao.
     * As with every field here, the declared type is the interface, and callers never see the impl
     * class through the getter.
     */
    private val _documentRepository: Lazy<DocumentRepository> = lazy {
        ContractDocumentDaoImpl(this@RoomAppDatabase_Impl)
    }
    
    /**
     * Holds the GuarantyDao, built as GuarantyDaoImpl. getMobileDao is the only getter typed
     * GuarantyDao; getGuaranteeDao returns the compliance status DAO instead.
     */
    private val _guarantyDao: Lazy<GuarantyDao> = lazy {
        GuarantyDaoImpl(this@RoomAppDatabase_Impl)
    }
    
    /**
     * Typed as ServiceAvailabilityDao and built as ServiceAvailabilityDao_Impl. It is returned by
     * getSessionDao.
     */
    private val _serviceAvailabilityDao: Lazy<ServiceAvailabilityDao> = lazy {
        // The value is created on the first getSessionDao call and kept for the life of this
        // database object. Closing the database does not clear this private field.
        ServiceAvailabilityDao_Impl(this@RoomAppDatabase_Impl)
    }
    
    /**
     * Typed as BillRepository and built as IxtaDorDaoImpl. It is returned by
     * getSubscriptionDao.
     */
    private val _billRepository: Lazy<BillRepository> = lazy {
        // IxtaDorDaoImpl receives this database object. getRequiredTypeConverters keys its
        // converter list under BillRepository, the interface type, not under IxtaDorDaoImpl.
        IxtaDorDaoImpl(this@RoomAppDatabase_Impl)
    }
    
    /**
     * AssistanceDaoImpl is the import alias for app.assistance6.ContractDaoImpl, not for the
     * app.contract.dao ContractDaoImpl used by _contractListDao. Editing those two imports changes
     * which class is built here. getAddressDao returns this value.
     */
    private val _assistanceDao: Lazy<AssistanceDao> = lazy {
        AssistanceDaoImpl(this@RoomAppDatabase_Impl)
    }
    
    /**
     * Holds the ContractComplianceStatusDao, built as ContractComplianceStatusDaoImpl and returned
     * by getGuaranteeDao. In the schema, ContractComplianceStatusEntity is keyed on contractId
     * alone, so it holds at most one row per contract id.
     */
    private val _contractComplianceStatusDao: Lazy<ContractComplianceStatusDao> = lazy {
        ContractComplianceStatusDaoImpl(this@RoomAppDatabase_Impl)
    }
    
    /**
     * Holds the ArticleDao, built as ArticleDaoImpl and returned by getVehicleDao. ArticleEntity,
     * further down, is the only table with a BLOB primary key.
     */
    private val _articleDao: Lazy<ArticleDao> = lazy {
        ArticleDaoImpl(this@RoomAppDatabase_Impl)
    }
    
    /**
     * Holds the BeneficiaryDao, built as BeneficiaryDaoImpl and returned by getConfigDao. It is
     * the last of the 25 lazy DAO fields, which matches the last entry in
     * getRequiredTypeConverters.
     */
    private val _beneficiaryDao: Lazy<BeneficiaryDao> = lazy {
        BeneficiaryDaoImpl(this@RoomAppDatabase_Impl)
    }
    
    // Empties every table of the schema, with foreign keys deferred until the commit
    public override fun clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries,
        // because the 29 deletes, the checkpoint and VACUUM below can take a long time.
        super.assertNotMainThread()
        // Getting the writable database may be the call that first opens the file. In that case
        // createAllTables or a migration, the schema check and onOpen all run before any delete
        // does.
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            // The transaction goes through RoomDatabase rather than _db, and the finally block
            // closes it with endTransaction whatever happens. If an exception is thrown before
            // setTransactionSuccessful, that endTransaction rolls back every delete already made.
            super.beginTransaction()
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            // The 29 DELETE statements follow the order of createAllTables. DELETE leaves
            // sqlite_sequence alone, so after a clear the AUTOINCREMENT tables continue numbering
            // from their old highest id instead of restarting at 1.
            _db.execSQL("DELETE FROM `QuoteEntity`")
            // By this point the cascade from QuoteEntity has removed the guaranties tied to a
            // quote. This statement removes the rest, including rows whose quoteId and contractId
            // are both NULL, which no cascade reaches.
            _db.execSQL("DELETE FROM `GuarantyEntity`")
            // Deleting contracts cascades to the GuarantyEntity, ContractProofEntity,
            // PaymentEntity and ContractDocumentEntity rows. ClaimEntity, AppointmentEntity,
            // file_upload and the other tables that hold a contract id have no foreign key, so
            // only their own DELETE statements below empty them.
            _db.execSQL("DELETE FROM `ContractEntity`")
            // Deleting car declarations cascades to TalsaBexEntity, ObvaNixEntity and
            // QuaviNixOptionsEntity. Those tables' own statements further down then find nothing
            // left to delete.
            _db.execSQL("DELETE FROM `CarDeclarationEntity`")
            // Deleting housing declarations cascades to IxdaFenEntity, whose later DELETE then
            // finds the table already empty.
            _db.execSQL("DELETE FROM `HousingDeclarationEntity`")
            _db.execSQL("DELETE FROM `MobileDeclarationEntity`")
            _db.execSQL("DELETE FROM `MotorbikeDeclarationEntity`")
            _db.execSQL("DELETE FROM `TalsaBexEntity`")
            _db.execSQL("DELETE FROM `ObvaNixEntity`")
            _db.execSQL("DELETE FROM `ContractProofEntity`")
            // Deleting claims cascades to the actor, third-party and document rows of each claim.
            // The three statements that follow remove nothing more, but they keep the list
            // complete.
            _db.execSQL("DELETE FROM `ClaimEntity`")
            _db.execSQL("DELETE FROM `ClaimActorEntity`")
            _db.execSQL("DELETE FROM `ClaimThirdPartyEntity`")
            _db.execSQL("DELETE FROM `ClaimDocumentEntity`")
            _db.execSQL("DELETE FROM `file_upload`")
            // Removing RallaRexEntity rows cascades to RallaRexHistoryEntity through rallaRexId,
            // before that table's own statement runs.
            _db.execSQL("DELETE FROM `RallaRexEntity`")
            _db.execSQL("DELETE FROM `RallaRexHistoryEntity`")
            _db.execSQL("DELETE FROM `AppointmentEntity`")
            _db.execSQL("DELETE FROM `PaymentEntity`")
            _db.execSQL("DELETE FROM `ContractDocumentEntity`")
            _db.execSQL("DELETE FROM `IxdaFenEntity`")
            _db.execSQL("DELETE FROM `ServiceAvailabilityEntity`")
            _db.execSQL("DELETE FROM `QuaviNixOptionsEntity`")
            // Deleting the IxtaDorEntity rows cascades to every IxtaDorLineEntity row, because
            // each line must point at an existing IxtaDorEntity.contractId.
            _db.execSQL("DELETE FROM `IxtaDorEntity`")
            _db.execSQL("DELETE FROM `IxtaDorLineEntity`")
            _db.execSQL("DELETE FROM `AssistanceEntity`")
            _db.execSQL("DELETE FROM `ContractComplianceStatusEntity`")
            _db.execSQL("DELETE FROM `ArticleEntity`")
            _db.execSQL("DELETE FROM `BeneficiaryEntity`")
            // Reached only if all 29 deletes succeeded. Without this call, endTransaction would
            // roll every one of them back.
            super.setTransactionSuccessful()
        } finally {
            // Ends the transaction opened above, committing it or rolling it back. When this is
            // the outermost transaction, the deferred foreign key checks run at this commit, and
            // with every table emptied no child row is left pointing at a deleted parent.
            super.endTransaction()
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM fails inside an open transaction. If clearAllTables was called within an
            // outer transaction, the endTransaction above closed only the nested one, this check
            // is false, and the VACUUM is skipped.
            if (!_db.inTransaction()) {
                // Rebuilds the whole database file to release the space the deletes freed. Because
                // it rewrites the entire file, it is the slowest step here on a large database.
                _db.execSQL("VACUUM")
            }
        }
    }
    
    // Invalidation tracker observing every table of the schema
    protected override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, java.util.HashMap<String, String>(0), java.util.HashMap<String, Set<String>>(0), "QuoteEntity", "GuarantyEntity", "ContractEntity", "CarDeclarationEntity", "HousingDeclarationEntity", "MobileDeclarationEntity", "MotorbikeDeclarationEntity", "TalsaBexEntity", "ObvaNixEntity", "ContractProofEntity", "ClaimEntity", "ClaimActorEntity", "ClaimThirdPartyEntity", "ClaimDocumentEntity", "file_upload", "RallaRexEntity", "RallaRexHistoryEntity", "AppointmentEntity", "PaymentEntity", "ContractDocumentEntity", "IxdaFenEntity", "ServiceAvailabilityEntity", "QuaviNixOptionsEntity", "IxtaDorEntity", "IxtaDorLineEntity", "AssistanceEntity", "ContractComplianceStatusEntity", "ArticleEntity", "BeneficiaryEntity")
    
    // Builds the SQLite open helper for schema version 92
    protected override fun createOpenHelper(config: androidx.room.DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Version 92 is the schema version this code expects. When the file's version differs, the
        // open helper runs the migrations from config, or, when it falls back to a destructive
        // rebuild, dropAllTables followed by createAllTables. The two strings after the delegate
        // are identity hashes: on open, the hash stored in room_master_table must equal one of
        // them, or the open fails.
        val _openCallback: RoomOpenHelper = RoomOpenHelper(config,  object : RoomOpenHelper.Delegate(92) {
            // Creates all tables and indices
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // CREATE TABLE IF NOT EXISTS does nothing for a table that already exists, so an
                // existing table with a different shape is left unchanged here; onValidateSchema
                // is what catches that. QuoteEntity has a text primary key, no foreign keys, and
                // GuarantyEntity refers to it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `QuoteEntity` (`id` TEXT NOT NULL, `number` TEXT NOT NULL, `offerCode` TEXT NOT NULL, `offerName` TEXT NOT NULL, `validityEndDate` INTEGER, `insurerName` TEXT, `insuranceStatus` TEXT, `createdAt` TEXT NOT NULL, `monthly` REAL NOT NULL, `initialMonthly` REAL NOT NULL, `yearly` REAL NOT NULL, `initialYearly` REAL NOT NULL, `fees` REAL NOT NULL, `yearlyCostSavingPercentage` REAL, `birthplace_city` TEXT, `birthplace_zipCode` TEXT, `birthplace_countryCode` TEXT, PRIMARY KEY(`id`))")
                // GuarantyEntity is created before ContractEntity, which it references. SQLite
                // accepts a foreign key to a table that does not exist yet and checks the parent
                // only when rows are written. Both key columns are nullable, and a NULL key skips
                // the check, so a guaranty may belong to a quote, a contract, both or neither.
                // Deleting either parent deletes the guaranty.
                db.execSQL("CREATE TABLE IF NOT EXISTS `GuarantyEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `adnCode` TEXT NOT NULL, `quoteId` TEXT, `contractId` TEXT, `name` TEXT NOT NULL, FOREIGN KEY(`quoteId`) REFERENCES `QuoteEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`contractId`) REFERENCES `ContractEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // Each foreign key column gets its own index, so the cascade from a deleted
                // QuoteEntity or ContractEntity row finds its guaranties without scanning the
                // whole table.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_GuarantyEntity_quoteId` ON `GuarantyEntity` (`quoteId`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_GuarantyEntity_contractId` ON `GuarantyEntity` (`contractId`)")
                // ContractEntity's text id is the parent key for four cascading tables.
                // autoDeclarationId, houseDeclarationId, motorbikeDeclarationId and
                // mobileDeclarationId have no foreign key, so SQLite neither checks them against
                // the declaration tables nor cascades along them. Some dates are INTEGER
                // (subscriptionDate, effectDate) while amendmentEffectDate and creationDate are
                // TEXT, and the validation types below must match each one.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ContractEntity` (`id` TEXT NOT NULL, `number` TEXT NOT NULL, `offerCode` TEXT NOT NULL, `offerName` TEXT NOT NULL, `state` TEXT NOT NULL, `adnState` TEXT NOT NULL, `isTerminationInitiated` INTEGER NOT NULL, `subscriptionDate` INTEGER, `validationDate` INTEGER, `validityEndDate` INTEGER, `effectDate` INTEGER, `amendmentEffectDate` TEXT, `isPaidMonthly` INTEGER NOT NULL, `certificateUnlocked` INTEGER NOT NULL, `insurerName` TEXT, `autoDeclarationId` TEXT, `houseDeclarationId` TEXT, `motorbikeDeclarationId` TEXT, `mobileDeclarationId` TEXT, `creationDate` TEXT NOT NULL, `isOwner` INTEGER NOT NULL, `monthly` REAL NOT NULL, `initialMonthly` REAL NOT NULL, `yearly` REAL NOT NULL, `initialYearly` REAL NOT NULL, `fees` REAL NOT NULL, `yearlyCostSavingPercentage` REAL, `subscription_address_identifier` TEXT, `subscription_address_town` TEXT, `subscription_address_zipCode` TEXT, `subscription_address_country` TEXT, `subscription_address_address` TEXT, `subscription_address_additional` TEXT, PRIMARY KEY(`id`))")
                // Every column except id accepts NULL, so a car declaration row can be inserted
                // with only its id. The vehicle_, location_, claims_, mobile_, parking_ and csp_
                // groups are flat columns of this one table. The table declares no foreign keys
                // itself, yet three child tables cascade from it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CarDeclarationEntity` (`id` TEXT NOT NULL, `isLoa` INTEGER, `birthDate` INTEGER, `noClaimBonus` REAL, `drivingLicenceAge` INTEGER, `drivingElnoLio` TEXT, `zalraVia` INTEGER, `numberOfYearWithMaxBonus` INTEGER, `usage` TEXT, `hasRequiredRenvoNix` INTEGER, `hasNoIssuesDuringPastYears` INTEGER, `maxAnnualKilometers` INTEGER, `vehicleMileage` INTEGER, `vehicle_id` TEXT, `vehicle_licensePlate` TEXT, `vehicle_registrationDate` TEXT, `vehicle_salesStartYear` TEXT, `vehicle_acquisitionDate` TEXT, `vehicle_sra_sClass` TEXT, `vehicle_sra_sGroup` TEXT, `vehicle_specs_make` TEXT, `vehicle_specs_model` TEXT, `vehicle_specs_version` TEXT, `vehicle_specs_summary` TEXT, `location_identifier` TEXT, `location_town` TEXT, `location_zipCode` TEXT, `location_country` TEXT, `location_address` TEXT, `location_additional` TEXT, `claims_materialResponsible` INTEGER, `claims_corporalResponsible` INTEGER, `claims_materialNotResponsible` INTEGER, `claims_corporalNotResponsible` INTEGER, `claims_brokenGlass` INTEGER, `claims_theft` INTEGER, `claims_fire` INTEGER, `claims_otherDamage` INTEGER, `mobile_id` TEXT, `mobile_number` TEXT, `mobile_offerCode` TEXT, `mobile_prices` TEXT, `mobile_model` TEXT, `mobile_brand` TEXT, `parking_typetype` TEXT, `parking_typeisCovered` INTEGER, `parking_typeisClosed` INTEGER, `csp_value` TEXT, `csp_isSedentary` INTEGER, PRIMARY KEY(`id`))")
                // Only id, productType, roomsCount and numberOfClaims are NOT NULL. The
                // type_constructionDate_ and type_lorladexSize_ groups each hold a betweenMin and
                // betweenMax pair and a single value with a type and a unit, all nullable, so any
                // mix of them can be stored.
                db.execSQL("CREATE TABLE IF NOT EXISTS `HousingDeclarationEntity` (`id` TEXT NOT NULL, `productType` TEXT NOT NULL, `roomsCount` INTEGER NOT NULL, `numberOfClaims` INTEGER NOT NULL, `studentType` TEXT, `studentRentingType` TEXT, `type_isPno` INTEGER, `type_isOwner` INTEGER, `type_type` TEXT, `type_isSecondary` INTEGER, `type_amenities` TEXT, `type_isWoodHeatingCertified` INTEGER, `type_surveillanceSystem` TEXT, `type_hasLorladex` INTEGER, `type_floor` TEXT, `type_isFurnished` INTEGER, `type_constructionDate_betweenMin` REAL, `type_constructionDate_betweenMax` REAL, `type_constructionDate_type` TEXT, `type_constructionDate_value` REAL, `type_constructionDate_unit` TEXT, `type_lorladexSize_betweenMin` REAL, `type_lorladexSize_betweenMax` REAL, `type_lorladexSize_type` TEXT, `type_lorladexSize_value` REAL, `type_lorladexSize_unit` TEXT, `location_identifier` TEXT, `location_town` TEXT, `location_zipCode` TEXT, `location_country` TEXT, `location_address` TEXT, `location_additional` TEXT, `claims_numberOfWaterDamage` INTEGER, `claims_numberOfFire` INTEGER, `claims_numberOfTheftOrVandalism` INTEGER, `claims_numberOfClimaticEvent` INTEGER, `claims_numberOfCivilLiability` INTEGER, `options_numberOfChildForMelvaVel` INTEGER, `options_hasBrokenGlassExtension` INTEGER, `mobile_id` TEXT, `mobile_number` TEXT, `mobile_offerCode` TEXT, `mobile_prices` TEXT, `mobile_model` TEXT, `mobile_brand` TEXT, PRIMARY KEY(`id`))")
                // Three NOT NULL text columns and nothing else. ContractEntity.mobileDeclarationId
                // matches rows here only by value, with no foreign key behind it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `MobileDeclarationEntity` (`id` TEXT NOT NULL, `model` TEXT NOT NULL, `brand` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // Unlike CarDeclarationEntity, most columns here are NOT NULL, including
                // birthDate, drivingLicenseDate, motoBonus, and the vehicle_sra_ and
                // vehicle_specs_ brand, model, category, wheels and weight columns, so an insert
                // that lacks any of them fails. acquisitionDate and birthDate are INTEGER here,
                // while the vehicle_ dates are TEXT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `MotorbikeDeclarationEntity` (`id` TEXT NOT NULL, `acquisitionMode` TEXT NOT NULL, `acquisitionDate` INTEGER, `usage` TEXT NOT NULL, `birthDate` INTEGER NOT NULL, `drivingLicenseType` TEXT NOT NULL, `drivingLicenseDate` INTEGER NOT NULL, `isParkedOutside` INTEGER NOT NULL, `motoMonthsSeniority` INTEGER NOT NULL, `motoBonus` REAL NOT NULL, `carMonthsSeniority` INTEGER, `carBonus` REAL, `vehicle_id` TEXT, `vehicle_licensePlate` TEXT, `vehicle_registrationDate` TEXT, `vehicle_salesStartYear` TEXT, `vehicle_sra_sClass` TEXT NOT NULL, `vehicle_sra_sGroup` TEXT NOT NULL, `vehicle_specs_brand` TEXT NOT NULL, `vehicle_specs_model` TEXT NOT NULL, `vehicle_specs_category` TEXT NOT NULL, `vehicle_specs_wheels` INTEGER NOT NULL, `vehicle_specs_weight` INTEGER NOT NULL, `vehicle_specs_realCC` TEXT, `vehicle_specs_commercialCC` TEXT, `vehicle_specs_realPowerCEE` TEXT, `vehicle_specs_realPowerDIN` TEXT, `location_identifier` TEXT, `location_town` TEXT, `location_zipCode` TEXT, `location_country` TEXT, `location_address` TEXT, `location_additional` TEXT, `motoDisasters_corporal` INTEGER, `motoDisasters_materialNotResponsible` INTEGER, `motoDisasters_materialResponsible` INTEGER, `motoDisasters_thefts` INTEGER, `autoDisasters_corporal` INTEGER, `autoDisasters_materialNotResponsible` INTEGER, `autoDisasters_materialResponsible` INTEGER, `autoDisasters_thefts` INTEGER, PRIMARY KEY(`id`))")
                // Deleting a CarDeclarationEntity removes its secondary drivers, its accompanied
                // drivers and its QuaviNixOptionsEntity rows, through the cascades on
                // carDeclarationId.
                db.execSQL("CREATE TABLE IF NOT EXISTS `TalsaBexEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `carDeclarationId` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `driverIdentifier` TEXT, `drivingLicenceAcquisitionDate` TEXT NOT NULL, `birthdate` TEXT, `noClaimBonus` REAL NOT NULL, `status_isEnable` INTEGER, `status_enabledAt` TEXT, `status_disableUntilDate` TEXT, `price_monthlyPrice` REAL, `price_yearlyPrice` REAL, `disasters_materialResponsible` INTEGER, `disasters_corporalResponsible` INTEGER, `disasters_materialNotResponsible` INTEGER, `disasters_corporalNotResponsible` INTEGER, `disasters_brokenGlass` INTEGER, `disasters_theft` INTEGER, `disasters_fire` INTEGER, `disasters_otherDamage` INTEGER, FOREIGN KEY(`carDeclarationId`) REFERENCES `CarDeclarationEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // This index backs the cascade from CarDeclarationEntity to TalsaBexEntity.
                // Without it, each deleted declaration would scan the whole child table.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_TalsaBexEntity_carDeclarationId` ON `TalsaBexEntity` (`carDeclarationId`)")
                // Same parent and the same cascade as TalsaBexEntity. trainingType is NOT NULL and
                // createdAt is nullable. Ids use AUTOINCREMENT, so SQLite never hands out a
                // deleted row's id again.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ObvaNixEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `carDeclarationId` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `trainingType` TEXT NOT NULL, `createdAt` TEXT, FOREIGN KEY(`carDeclarationId`) REFERENCES `CarDeclarationEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_ObvaNixEntity_carDeclarationId` ON `ObvaNixEntity` (`carDeclarationId`)")
                // A text primary key plus a NOT NULL contractId with a cascading foreign key.
                // While foreign keys are on, a proof row cannot be inserted for a contract id
                // missing from ContractEntity, and the row is deleted together with that contract.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ContractProofEntity` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `date` INTEGER, `dueDate` INTEGER, `status` TEXT NOT NULL, `imagePath` TEXT, `progressPercent` INTEGER, `contractId` TEXT NOT NULL, `contractType` TEXT NOT NULL, `attachmentType` TEXT NOT NULL, `contentType` TEXT NOT NULL, `guid` TEXT, `isMandatory` INTEGER NOT NULL, `rejectionReason` TEXT, `rejectionMessage` TEXT, `temporaryValidationReason` TEXT, `tags` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`contractId`) REFERENCES `ContractEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_ContractProofEntity_contractId` ON `ContractProofEntity` (`contractId`)")
                // contractId is NOT NULL but has no foreign key, so claims are neither checked
                // against ContractEntity nor removed along with a contract. The claim's own text
                // id is the parent key for the actor, third-party and document tables.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ClaimEntity` (`id` TEXT NOT NULL, `reference` TEXT NOT NULL, `updatedAt` TEXT, `contractId` TEXT NOT NULL, `contractReference` TEXT NOT NULL, `contractType` TEXT NOT NULL, `contractProduct` TEXT NOT NULL, `incidentDate` TEXT, `declarationDate` TEXT, `causes` TEXT, `damages` TEXT, `nature` TEXT NOT NULL, `state` TEXT NOT NULL, `situation` TEXT NOT NULL, `responsibility` TEXT, `expertiseMode` TEXT, `closingReason` TEXT, `location_identifier` TEXT, `location_town` TEXT, `location_zipCode` TEXT, `location_country` TEXT, `location_address` TEXT, `location_additional` TEXT, `carDeclaration_lordeVan` TEXT, `carDeclaration_damageType` TEXT, `carDeclaration_itemsStolen` INTEGER, `carDeclaration_otherDamages` INTEGER, `carDeclaration_vehicleSituation` TEXT, `carDeclaration_repairsStatus` TEXT, `carDeclaration_bravoNorArea` TEXT, `carDeclaration_accidentType` TEXT, `carDeclaration_isChainAccident` INTEGER, `carDeclaration_animalType` TEXT, `carDeclaration_goodOwnerType` TEXT, `carDeclaration_isAccidentReportCompleted` INTEGER, `carDeclaration_isPoliceInvolved` INTEGER, `carDeclaration_isVehicleAbleToTravel` INTEGER, `compensation_value` REAL, `compensation_status` TEXT, `compensation_date` TEXT, PRIMARY KEY(`id`))")
                // A claim may have any number of actor rows, and deleting the claim removes them
                // all. Besides the keys, only name and type are required.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ClaimActorEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `claimId` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `email` TEXT, `phoneNumber` TEXT, `location_identifier` TEXT, `location_town` TEXT, `location_zipCode` TEXT, `location_country` TEXT, `location_address` TEXT, `location_additional` TEXT, FOREIGN KEY(`claimId`) REFERENCES `ClaimEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_ClaimActorEntity_claimId` ON `ClaimActorEntity` (`claimId`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `ClaimThirdPartyEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `claimId` TEXT NOT NULL, `name` TEXT NOT NULL, `category` TEXT, `email` TEXT, `phoneNumber` TEXT, `registrationNumber` TEXT, `location_identifier` TEXT, `location_town` TEXT, `location_zipCode` TEXT, `location_country` TEXT, `location_address` TEXT, `location_additional` TEXT, FOREIGN KEY(`claimId`) REFERENCES `ClaimEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_ClaimThirdPartyEntity_claimId` ON `ClaimThirdPartyEntity` (`claimId`)")
                // identifier is a separate nullable text column next to the AUTOINCREMENT id. It
                // is not a key, and nothing in the schema makes it unique. category, mimeType and
                // status are required.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ClaimDocumentEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `identifier` TEXT, `claimId` TEXT NOT NULL, `name` TEXT, `url` TEXT, `category` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `uploadDate` TEXT, `status` TEXT NOT NULL, FOREIGN KEY(`claimId`) REFERENCES `ClaimEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_ClaimDocumentEntity_claimId` ON `ClaimDocumentEntity` (`claimId`)")
                // file_upload stands alone, with no foreign keys and no indices, so lookups by
                // contract_id or link_id scan the table. created_time is a NOT NULL INTEGER, while
                // updated_time may be NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `file_upload` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_key` TEXT NOT NULL, `contract_id` TEXT NOT NULL, `file_name` TEXT NOT NULL, `content_type` TEXT, `link_id` TEXT NOT NULL, `link` TEXT NOT NULL, `path` TEXT NOT NULL, `upload_percent` INTEGER NOT NULL, `created_time` INTEGER NOT NULL, `state` TEXT NOT NULL, `file_info` TEXT, `updated_time` INTEGER)")
                // RallaRexEntity has a text id and no foreign keys. It is the parent of
                // RallaRexHistoryEntity.
                db.execSQL("CREATE TABLE IF NOT EXISTS `RallaRexEntity` (`id` TEXT NOT NULL, `vehicleId` TEXT NOT NULL, `registrationNumber` TEXT NOT NULL, `make` TEXT NOT NULL, `model` TEXT NOT NULL, `futureInspectionDate` TEXT, `registrationDate` TEXT, PRIMARY KEY(`id`))")
                // Unlike the other AUTOINCREMENT tables, this id is declared without NOT NULL. The
                // validation in g expects not-null false for it, and the two must stay in step or
                // the check on open fails. Deleting a RallaRexEntity removes its history rows
                // through rallaRexId.
                db.execSQL("CREATE TABLE IF NOT EXISTS `RallaRexHistoryEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `date` TEXT NOT NULL, `type` TEXT NOT NULL, `rallaRexId` TEXT NOT NULL, FOREIGN KEY(`rallaRexId`) REFERENCES `RallaRexEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // This index serves both the cascade from RallaRexEntity and lookups of history
                // rows by rallaRexId.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_RallaRexHistoryEntity_rallaRexId` ON `RallaRexHistoryEntity` (`rallaRexId`)")
                // Text primary key. contractId and claimId are nullable and unconstrained, so an
                // appointment may reference neither, one or both, and it survives the deletion of
                // whatever it references.
                db.execSQL("CREATE TABLE IF NOT EXISTS `AppointmentEntity` (`id` TEXT NOT NULL, `date` TEXT NOT NULL, `type` TEXT NOT NULL, `reason` TEXT, `reasonType` TEXT, `duration` INTEGER NOT NULL, `contractId` TEXT, `claimId` TEXT, PRIMARY KEY(`id`))")
                // Each payment belongs to exactly one contract, since contractId is NOT NULL, and
                // is deleted with that contract. price is REAL, so amounts are stored as floating
                // point.
                db.execSQL("CREATE TABLE IF NOT EXISTS `PaymentEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contractId` TEXT NOT NULL, `invoiceNumber` TEXT NOT NULL, `paymentDate` TEXT NOT NULL, `price` REAL NOT NULL, `options` TEXT, `typeContract` TEXT, `state` TEXT NOT NULL, `paymentMethod` TEXT NOT NULL, `nature` TEXT NOT NULL, FOREIGN KEY(`contractId`) REFERENCES `ContractEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_PaymentEntity_contractId` ON `PaymentEntity` (`contractId`)")
                // Two indices cover contractId: the plain one on the next line and the unique pair
                // after it. Each is checked separately during validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ContractDocumentEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contractId` TEXT NOT NULL, `url` TEXT NOT NULL, `type` TEXT NOT NULL, `contractReference` TEXT NOT NULL, FOREIGN KEY(`contractId`) REFERENCES `ContractEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_ContractDocumentEntity_contractId` ON `ContractDocumentEntity` (`contractId`)")
                // At most one document per contractId and type. For example, inserting a second
                // row with contractId C1 and type T while one already exists violates this index,
                // and the outcome then depends on the insert's conflict strategy. Rows for C1 with
                // types T and U can coexist.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ContractDocumentEntity_contractId_type` ON `ContractDocumentEntity` (`contractId`, `type`)")
                // Child of HousingDeclarationEntity, the only table that cascades from it:
                // deleting a housing declaration removes its rows here.
                db.execSQL("CREATE TABLE IF NOT EXISTS `IxdaFenEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `housingDeclarationId` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `birthDate` TEXT, FOREIGN KEY(`housingDeclarationId`) REFERENCES `HousingDeclarationEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_IxdaFenEntity_housingDeclarationId` ON `IxdaFenEntity` (`housingDeclarationId`)")
                // Composite primary key, so a contract has at most one status per serviceKey. For
                // example, (C1, K1) and (C1, K2) can coexist, but a second (C1, K1) conflicts.
                // There is no foreign key, so rows for a deleted contract remain.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ServiceAvailabilityEntity` (`contractId` TEXT NOT NULL, `serviceKey` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`contractId`, `serviceKey`))")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_ServiceAvailabilityEntity_contractId` ON `ServiceAvailabilityEntity` (`contractId`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_ServiceAvailabilityEntity_serviceKey` ON `ServiceAvailabilityEntity` (`serviceKey`)")
                // Nothing makes carDeclarationId unique here, so several options rows may exist
                // for one car declaration, and all of them are deleted with that declaration.
                db.execSQL("CREATE TABLE IF NOT EXISTS `QuaviNixOptionsEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `carDeclarationId` TEXT NOT NULL, `isLowMileageActivated` INTEGER NOT NULL, FOREIGN KEY(`carDeclarationId`) REFERENCES `CarDeclarationEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_QuaviNixOptionsEntity_carDeclarationId` ON `QuaviNixOptionsEntity` (`carDeclarationId`)")
                // contractId is the whole primary key, so each contract id appears at most once,
                // and no foreign key ties it to ContractEntity.
                db.execSQL("CREATE TABLE IF NOT EXISTS `IxtaDorEntity` (`contractId` TEXT NOT NULL, `totalAmount` REAL NOT NULL, `totalFeesAmount` REAL NOT NULL, `startingDate` TEXT, `litigationLetterExpectedDate` TEXT, PRIMARY KEY(`contractId`))")
                // Each line points at IxtaDorEntity.contractId, which is that table's primary
                // key, so a line belongs to the single unpaid bill of its contract. Deleting the
                // bill removes all of its lines. With foreign keys on, inserting a line before its
                // bill row exists fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `IxtaDorLineEntity` (`id` TEXT NOT NULL, `contractId` TEXT NOT NULL, `date` TEXT NOT NULL, `feesAmount` REAL NOT NULL, `amount` REAL NOT NULL, `reason` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`contractId`) REFERENCES `IxtaDorEntity`(`contractId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // This index backs the cascade from IxtaDorEntity to its lines.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_IxtaDorLineEntity_contractId` ON `IxtaDorLineEntity` (`contractId`)")
                // One row per contractId, the primary key, with no link to ContractEntity. The
                // capabilities_webapp_ and capabilities_breakdown_ groups are all nullable, so a
                // row can carry isAvailable and assister without any capability details.
                db.execSQL("CREATE TABLE IF NOT EXISTS `AssistanceEntity` (`contractId` TEXT NOT NULL, `isAvailable` INTEGER NOT NULL, `assister` TEXT NOT NULL, `version` TEXT, `phoneNumber` TEXT, `convention` TEXT, `capabilities_webapp_isAvailable` INTEGER, `capabilities_webapp_value` TEXT, `capabilities_webapp_limitations_duration` INTEGER, `capabilities_breakdown_isAvailable` INTEGER, `capabilities_breakdown_value` TEXT, `capabilities_breakdown_limitations_duration` INTEGER, PRIMARY KEY(`contractId`))")
                // One row per contractId. remainingDays, missingProofFiles and uploadedProofFiles
                // are NOT NULL integers, so every status row carries all three counts.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ContractComplianceStatusEntity` (`contractId` TEXT NOT NULL, `contractLabel` TEXT NOT NULL, `remainingDays` INTEGER NOT NULL, `missingProofFiles` INTEGER NOT NULL, `uploadedProofFiles` INTEGER NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`contractId`))")
                // The primary key is a BLOB compared byte for byte: two ids with equal bytes
                // collide no matter how they were produced.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ArticleEntity` (`id` BLOB NOT NULL, `imageURL` TEXT NOT NULL, `title` TEXT NOT NULL, `link` TEXT NOT NULL, `date` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // Primary key (memberId, contractId): one member can be listed under several
                // contracts, once under each. The two single-column indices serve lookups by
                // either column on its own.
                db.execSQL("CREATE TABLE IF NOT EXISTS `BeneficiaryEntity` (`memberId` TEXT NOT NULL, `contractId` TEXT NOT NULL, `type` TEXT NOT NULL, `birthDate` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, PRIMARY KEY(`memberId`, `contractId`))")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_BeneficiaryEntity_memberId` ON `BeneficiaryEntity` (`memberId`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_BeneficiaryEntity_contractId` ON `BeneficiaryEntity` (`contractId`)")
                // room_master_table is created here, but it is not among the 29 names given to the
                // invalidation tracker or the DROP statements in acquire. It therefore survives when acquire
                // drops every other table.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE keeps a single row with id 42 and overwrites its hash, so
                // running createAllTables again adds no rows. The stored string equals the first
                // hash passed to RoomOpenHelper, and a schema change needs the DDL, the validation
                // and both strings to change together.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9352d536e9f8dbf5819a8765de003f64')")
            }
            
            // Drops all tables, then notifies the registered callbacks
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                // Drops run in creation order, so some parents go before their children. The open
                // helper calls this when it falls back to a destructive rebuild, and
                // createAllTables follows. room_master_table is not dropped here.
                db.execSQL("DROP TABLE IF EXISTS `QuoteEntity`")
                db.execSQL("DROP TABLE IF EXISTS `GuarantyEntity`")
                db.execSQL("DROP TABLE IF EXISTS `ContractEntity`")
                db.execSQL("DROP TABLE IF EXISTS `CarDeclarationEntity`")
                db.execSQL("DROP TABLE IF EXISTS `HousingDeclarationEntity`")
                db.execSQL("DROP TABLE IF EXISTS `MobileDeclarationEntity`")
                db.execSQL("DROP TABLE IF EXISTS `MotorbikeDeclarationEntity`")
                db.execSQL("DROP TABLE IF EXISTS `TalsaBexEntity`")
                db.execSQL("DROP TABLE IF EXISTS `ObvaNixEntity`")
                db.execSQL("DROP TABLE IF EXISTS `ContractProofEntity`")
                db.execSQL("DROP TABLE IF EXISTS `ClaimEntity`")
                db.execSQL("DROP TABLE IF EXISTS `ClaimActorEntity`")
                db.execSQL("DROP TABLE IF EXISTS `ClaimThirdPartyEntity`")
                db.execSQL("DROP TABLE IF EXISTS `ClaimDocumentEntity`")
                db.execSQL("DROP TABLE IF EXISTS `file_upload`")
                db.execSQL("DROP TABLE IF EXISTS `RallaRexEntity`")
                db.execSQL("DROP TABLE IF EXISTS `RallaRexHistoryEntity`")
                db.execSQL("DROP TABLE IF EXISTS `AppointmentEntity`")
                db.execSQL("DROP TABLE IF EXISTS `PaymentEntity`")
                db.execSQL("DROP TABLE IF EXISTS `ContractDocumentEntity`")
                db.execSQL("DROP TABLE IF EXISTS `IxdaFenEntity`")
                db.execSQL("DROP TABLE IF EXISTS `ServiceAvailabilityEntity`")
                db.execSQL("DROP TABLE IF EXISTS `QuaviNixOptionsEntity`")
                db.execSQL("DROP TABLE IF EXISTS `IxtaDorEntity`")
                db.execSQL("DROP TABLE IF EXISTS `IxtaDorLineEntity`")
                db.execSQL("DROP TABLE IF EXISTS `AssistanceEntity`")
                db.execSQL("DROP TABLE IF EXISTS `ContractComplianceStatusEntity`")
                db.execSQL("DROP TABLE IF EXISTS `ArticleEntity`")
                db.execSQL("DROP TABLE IF EXISTS `BeneficiaryEntity`")
                // mCallbacks holds the callbacks given to the builder and may be null when none
                // were added. The same null check guards onCreate and onOpen.
                val _callbacks: List<RoomDatabase.Callback>? = this@RoomAppDatabase_Impl.mCallbacks
                if(_callbacks != null) {
                    val _iterator: Iterator<RoomDatabase.Callback> = _callbacks.iterator()
                    while(_iterator.hasNext()) {
                        val _callback: RoomDatabase.Callback = _iterator.next()
                        // Called once per callback, in list order, after every table is gone and
                        // before createAllTables rebuilds them, so a callback sees an empty
                        // schema.
                        _callback.onDestructiveMigration(db)
                    }
                }
            }
            
            // Notifies the registered callbacks that the database was created
            override fun onCreate(db: SupportSQLiteDatabase) {
                // Runs after createAllTables on a new file, so callbacks can insert seed rows into
                // the finished tables. The loop runs in list order, and an exception from one
                // callback stops the ones after it.
                val _callbacks: List<RoomDatabase.Callback>? = this@RoomAppDatabase_Impl.mCallbacks
                if(_callbacks != null) {
                    val _iterator: Iterator<RoomDatabase.Callback> = _callbacks.iterator()
                    while(_iterator.hasNext()) {
                        val _callback: RoomDatabase.Callback = _iterator.next()
                        _callback.onCreate(db)
                    }
                }
            }
            
            // Stores the opened database, enables foreign keys and notifies the registered callbacks
            override fun onOpen(db: SupportSQLiteDatabase) {
                // The connection is stored before anything else, so the base class has it for the
                // tracker setup and for the callbacks below.
                this@RoomAppDatabase_Impl.mDatabase = db
                db.execSQL("PRAGMA foreign_keys = ON")
                // Prepares the tracker on this connection before the callbacks run, so writes made
                // by a callback can be observed. The tables it tracks are the 29 names passed in
                // createInvalidationTracker, which leave room_master_table out.
                this@RoomAppDatabase_Impl.internalInitInvalidationTracker(db)
                val _callbacks: List<RoomDatabase.Callback>? = this@RoomAppDatabase_Impl.mCallbacks
                if(_callbacks != null) {
                    val _iterator: Iterator<RoomDatabase.Callback> = _callbacks.iterator()
                    while(_iterator.hasNext()) {
                        val _callback: RoomDatabase.Callback = _iterator.next()
                        // Callbacks run after foreign keys are on and the tracker is ready, so any
                        // rows they write are checked and tracked like normal DAO writes.
                        _callback.onOpen(db)
                    }
                }
            }
            
            // Before migration: nothing to do
            override fun onPreMigrate(db: SupportSQLiteDatabase) {
            }
            
            // After migration
            override fun onPostMigrate(db: SupportSQLiteDatabase) {
                // None of the 29 tables is an FTS table. This call only removes FTS content-sync
                // triggers that Room finds left in the file after a migration.
                dropFtsSyncTriggers(db)
            }
            
            // Compares the expected schema with the one found on disk
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // Checks the file table by table against the schema in createAllTables and returns
                // at the first mismatch, so once one table fails the later ones are not checked.
                // Each block builds the expected TableInfo from sets of columns, foreign keys and
                // indices, reads the actual one with TableInfo.read, and compares the two with
                // equals.
                val _columnsQuoteEntity: java.util.HashMap<String, TableInfo.Column> = java.util.HashMap<String, TableInfo.Column>(17)
                // The Column arguments are the name, the declared type, the not-null flag, the
                // position in the primary key (0 means not part of it), the default value (null in
                // every column here) and a createdFrom value. For id, TEXT NOT NULL and the only
                // key column gives "TEXT", true and 1.
                _columnsQuoteEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsQuoteEntity.put("number", TableInfo.Column("number", "TEXT", true, 0, null, 1))
                _columnsQuoteEntity.put("offerCode", TableInfo.Column("offerCode", "TEXT", true, 0, null, 1))
                _columnsQuoteEntity.put("offerName", TableInfo.Column("offerName", "TEXT", true, 0, null, 1))
                _columnsQuoteEntity.put("validityEndDate", TableInfo.Column("validityEndDate", "INTEGER", false, 0, null, 1))
                _columnsQuoteEntity.put("insurerName", TableInfo.Column("insurerName", "TEXT", false, 0, null, 1))
                _columnsQuoteEntity.put("insuranceStatus", TableInfo.Column("insuranceStatus", "TEXT", false, 0, null, 1))
                _columnsQuoteEntity.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, 1))
                _columnsQuoteEntity.put("monthly", TableInfo.Column("monthly", "REAL", true, 0, null, 1))
                _columnsQuoteEntity.put("initialMonthly", TableInfo.Column("initialMonthly", "REAL", true, 0, null, 1))
                _columnsQuoteEntity.put("yearly", TableInfo.Column("yearly", "REAL", true, 0, null, 1))
                _columnsQuoteEntity.put("initialYearly", TableInfo.Column("initialYearly", "REAL", true, 0, null, 1))
                _columnsQuoteEntity.put("fees", TableInfo.Column("fees", "REAL", true, 0, null, 1))
                _columnsQuoteEntity.put("yearlyCostSavingPercentage", TableInfo.Column("yearlyCostSavingPercentage", "REAL", false, 0, null, 1))
                _columnsQuoteEntity.put("birthplace_city", TableInfo.Column("birthplace_city", "TEXT", false, 0, null, 1))
                _columnsQuoteEntity.put("birthplace_zipCode", TableInfo.Column("birthplace_zipCode", "TEXT", false, 0, null, 1))
                _columnsQuoteEntity.put("birthplace_countryCode", TableInfo.Column("birthplace_countryCode", "TEXT", false, 0, null, 1))
                // QuoteEntity has no foreign keys and no indices, so both sets are empty. The
                // table read from disk must have none either, or equals fails.
                val _foreignKeysQuoteEntity: java.util.HashSet<TableInfo.ForeignKey> = java.util.HashSet<TableInfo.ForeignKey>(0)
                val _indicesQuoteEntity: java.util.HashSet<TableInfo.Index> = java.util.HashSet<TableInfo.Index>(0)
                // The table name passed here has to be the exact name used in CREATE TABLE. The
                // same string is passed to TableInfo.read on the next line.
                val _infoQuoteEntity: TableInfo = TableInfo("QuoteEntity", _columnsQuoteEntity, _foreignKeysQuoteEntity, _indicesQuoteEntity)
                val _existingQuoteEntity: TableInfo = TableInfo.read(db, "QuoteEntity")
                // equals compares the columns, foreign keys and indices together, so a difference
                // in any one of them sends control to the failure branch.
                if(!_infoQuoteEntity.equals(_existingQuoteEntity)) {
                    // The message names the table and a class label in parentheses, then prints
                    // the expected and the found info. The open helper raises it as an error, so
                    // this text is what shows when a migration leaves a table in the wrong shape.
                    return RoomOpenHelper.ValidationResult(false, (((("QuoteEntity(fr.melrovik.database.business.quote.entity.QuoteEntity).\n"
                            + " Expected:\n") + _infoQuoteEntity) + "\n") + " Found:\n") + _existingQuoteEntity)
                }
                val _columnsGuarantyEntity: java.util.HashMap<String, TableInfo.Column> = java.util.HashMap<String, TableInfo.Column>(5)
                // INTEGER, not-null true, key position 1: the CREATE statement declares this
                // AUTOINCREMENT id NOT NULL, so the expected flag is true. RallaRexHistoryEntity's
                // id lacks NOT NULL and expects false.
                _columnsGuarantyEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsGuarantyEntity.put("adnCode", TableInfo.Column("adnCode", "TEXT", true, 0, null, 1))
                _columnsGuarantyEntity.put("quoteId", TableInfo.Column("quoteId", "TEXT", false, 0, null, 1))
                _columnsGuarantyEntity.put("contractId", TableInfo.Column("contractId", "TEXT", false, 0, null, 1))
                _columnsGuarantyEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                val _foreignKeysGuarantyEntity: java.util.HashSet<TableInfo.ForeignKey> = java.util.HashSet<TableInfo.ForeignKey>(2)
                // The ForeignKey arguments are, in order, the parent table, the on-delete action,
                // the on-update action, the child columns and the parent columns. They mirror
                // FOREIGN KEY(quoteId) REFERENCES QuoteEntity(id) ON UPDATE NO ACTION ON DELETE
                // CASCADE, so swapping CASCADE and NO ACTION here would fail validation.
                _foreignKeysGuarantyEntity.add(TableInfo.ForeignKey("QuoteEntity", "CASCADE", "NO ACTION", listOf("quoteId"), listOf("id")))
                _foreignKeysGuarantyEntity.add(TableInfo.ForeignKey("ContractEntity", "CASCADE", "NO ACTION", listOf("contractId"), listOf("id")))
                val _indicesGuarantyEntity: java.util.HashSet<TableInfo.Index> = java.util.HashSet<TableInfo.Index>(2)
                // The Index arguments are the name, the unique flag, the columns and the sort
                // orders. Each must match what CREATE INDEX declared, including the name and the
                // ASC order.
                _indicesGuarantyEntity.add(TableInfo.Index("index_GuarantyEntity_quoteId", false, listOf("quoteId"), listOf("ASC")))
                _indicesGuarantyEntity.add(TableInfo.Index("index_GuarantyEntity_contractId", false, listOf("contractId"), listOf("ASC")))
                val _infoGuarantyEntity: TableInfo = TableInfo("GuarantyEntity", _columnsGuarantyEntity, _foreignKeysGuarantyEntity, _indicesGuarantyEntity)
                val _existingGuarantyEntity: TableInfo = TableInfo.read(db, "GuarantyEntity")
                if(!_infoGuarantyEntity.equals(_existingGuarantyEntity)) {
                    return RoomOpenHelper.ValidationResult(false, (((("GuarantyEntity(fr.melrovik.database.business.guaranty.entity.GuarantyEntity).\n"
                            + " Expected:\n") + _infoGuarantyEntity) + "\n") + " Found:\n") + _existingGuarantyEntity)
                }
                // 33 columns, matching the capacity. The four declaration id columns are expected
                // nullable with no foreign key, exactly as created.
                val _columnsContractEntity: java.util.HashMap<String, TableInfo.Column> = java.util.HashMap<String, TableInfo.Column>(33)
                _columnsContractEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsContractEntity.put("number", TableInfo.Column("number", "TEXT", true, 0, null, 1))
                _columnsContractEntity.put("offerCode", TableInfo.Column("offerCode", "TEXT", true, 0, null, 1))
                _columnsContractEntity.put("offerName", TableInfo.Column("offerName", "TEXT", true, 0, null, 1))
                _columnsContractEntity.put("state", TableInfo.Column("state", "TEXT", true, 0, null, 1))
                _columnsContractEntity.put("adnState", TableInfo.Column("adnState", "TEXT", true, 0, null, 1))
                _columnsContractEntity.put("isTerminationInitiated", TableInfo.Column("isTerminationInitiated", "INTEGER", true, 0, null, 1))
                _columnsContractEntity.put("subscriptionDate", TableInfo.Column("subscriptionDate", "INTEGER", false, 0, null, 1))
                _columnsContractEntity.put("validationDate", TableInfo.Column("validationDate", "INTEGER", false, 0, null, 1))
                _columnsContractEntity.put("validityEndDate", TableInfo.Column("validityEndDate", "INTEGER", false, 0, null, 1))
                _columnsContractEntity.put("effectDate", TableInfo.Column("effectDate", "INTEGER", false, 0, null, 1))
                _columnsContractEntity.put("amendmentEffectDate", TableInfo.Column("amendmentEffectDate", "TEXT", false, 0, null, 1))
                _columnsContractEntity.put("isPaidMonthly", TableInfo.Column("isPaidMonthly", "INTEGER", true, 0, null, 1))
                _columnsContractEntity.put("certificateUnlocked", TableInfo.Column("certificateUnlocked", "INTEGER", true, 0, null, 1))
                _columnsContractEntity.put("insurerName", TableInfo.Column("insurerName", "TEXT", false, 0, null, 1))
                _columnsContractEntity.put("autoDeclarationId", TableInfo.Column("autoDeclarationId", "TEXT", false, 0, null, 1))
                _columnsContractEntity.put("houseDeclarationId", TableInfo.Column("houseDeclarationId", "TEXT", false, 0, null, 1))
                _columnsContractEntity.put("motorbikeDeclarationId", TableInfo.Column("motorbikeDeclarationId", "TEXT", false, 0, null, 1))
                _columnsContractEntity.put("mobileDeclarationId", TableInfo.Column("mobileDeclarationId", "TEXT", false, 0, null, 1))
                _columnsContractEntity.put("creationDate", TableInfo.Column("creationDate", "TEXT", true, 0, null, 1))
                _columnsContractEntity.put("isOwner", TableInfo.Column("isOwner", "INTEGER", true, 0, null, 1))
                _columnsContractEntity.put("monthly", TableInfo.Column("monthly", "REAL", true, 0, null, 1))
                _columnsContractEntity.put("initialMonthly", TableInfo.Column("initialMonthly", "REAL", true, 0, null, 1))
                _columnsContractEntity.put("yearly", TableInfo.Column("yearly", "REAL", true, 0, null, 1))
                _columnsContractEntity.put("initialYearly", TableInfo.Column("initialYearly", "REAL", true, 0, null, 1))
                _columnsContractEntity.put("fees", TableInfo.Column("fees", "REAL", true, 0, null, 1))
                _columnsContractEntity.put("yearlyCostSavingPercentage", TableInfo.Column("yearlyCostSavingPercentage", "REAL", false, 0, null, 1))
                _columnsContractEntity.put("subscription_address_identifier", TableInfo.Column("subscription_address_identifier", "TEXT", false, 0, null, 1))
                _columnsContractEntity.put("subscription_address_town", TableInfo.Column("subscription_address_town", "TEXT", false, 0, null, 1))
                _columnsContractEntity.put("subscription_address_zipCode", TableInfo.Column("subscription_address_zipCode", "TEXT", false, 0, null, 1))
                _columnsContractEntity.put("subscription_address_country", TableInfo.Column("subscription_address_country", "TEXT", false, 0, null, 1))
                _columnsContractEntity.put("subscription_address_address", TableInfo.Column("subscription_address_address", "TEXT", false, 0, null, 1))
                _columnsContractEntity.put("subscription_address_additional", TableInfo.Column("subscription_address_additional", "TEXT", false, 0, null, 1))
                val _foreignKeysContractEntity: java.util.HashSet<TableInfo.ForeignKey> = java.util.HashSet<TableInfo.ForeignKey>(0)
                val _indicesContractEntity: java.util.HashSet<TableInfo.Index> = java.util.HashSet<TableInfo.Index>(0)
                val _infoContractEntity: TableInfo = TableInfo("ContractEntity", _columnsContractEntity, _foreignKeysContractEntity, _indicesContractEntity)
                val _existingContractEntity: TableInfo = TableInfo.read(db, "ContractEntity")
                if(!_infoContractEntity.equals(_existingContractEntity)) {
                    return RoomOpenHelper.ValidationResult(false, (((("ContractEntity(fr.melrovik.database.business.contract.entity.ContractEntity).\n"
                            + " Expected:\n") + _infoContractEntity) + "\n") + " Found:\n") + _existingContractEntity)
                }
                // 49 columns, all nullable except id, which is why nearly every entry here passes
                // false.
                val _columnsCarDeclarationEntity: java.util.HashMap<String, TableInfo.Column> = java.util.HashMap<String, TableInfo.Column>(49)
                _columnsCarDeclarationEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsCarDeclarationEntity.put("isLoa", TableInfo.Column("isLoa", "INTEGER", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("birthDate", TableInfo.Column("birthDate", "INTEGER", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("noClaimBonus", TableInfo.Column("noClaimBonus", "REAL", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("drivingLicenceAge", TableInfo.Column("drivingLicenceAge", "INTEGER", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("drivingElnoLio", TableInfo.Column("drivingElnoLio", "TEXT", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("zalraVia", TableInfo.Column("zalraVia", "INTEGER", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("numberOfYearWithMaxBonus", TableInfo.Column("numberOfYearWithMaxBonus", "INTEGER", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("usage", TableInfo.Column("usage", "TEXT", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("hasRequiredRenvoNix", TableInfo.Column("hasRequiredRenvoNix", "INTEGER", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("hasNoIssuesDuringPastYears", TableInfo.Column("hasNoIssuesDuringPastYears", "INTEGER", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("maxAnnualKilometers", TableInfo.Column("maxAnnualKilometers", "INTEGER", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("vehicleMileage", TableInfo.Column("vehicleMileage", "INTEGER", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("vehicle_id", TableInfo.Column("vehicle_id", "TEXT", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("vehicle_licensePlate", TableInfo.Column("vehicle_licensePlate", "TEXT", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("vehicle_registrationDate", TableInfo.Column("vehicle_registrationDate", "TEXT", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("vehicle_salesStartYear", TableInfo.Column("vehicle_salesStartYear", "TEXT", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("vehicle_acquisitionDate", TableInfo.Column("vehicle_acquisitionDate", "TEXT", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("vehicle_sra_sClass", TableInfo.Column("vehicle_sra_sClass", "TEXT", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("vehicle_sra_sGroup", TableInfo.Column("vehicle_sra_sGroup", "TEXT", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("vehicle_specs_make", TableInfo.Column("vehicle_specs_make", "TEXT", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("vehicle_specs_model", TableInfo.Column("vehicle_specs_model", "TEXT", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("vehicle_specs_version", TableInfo.Column("vehicle_specs_version", "TEXT", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("vehicle_specs_summary", TableInfo.Column("vehicle_specs_summary", "TEXT", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("location_identifier", TableInfo.Column("location_identifier", "TEXT", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("location_town", TableInfo.Column("location_town", "TEXT", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("location_zipCode", TableInfo.Column("location_zipCode", "TEXT", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("location_country", TableInfo.Column("location_country", "TEXT", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("location_address", TableInfo.Column("location_address", "TEXT", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("location_additional", TableInfo.Column("location_additional", "TEXT", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("claims_materialResponsible", TableInfo.Column("claims_materialResponsible", "INTEGER", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("claims_corporalResponsible", TableInfo.Column("claims_corporalResponsible", "INTEGER", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("claims_materialNotResponsible", TableInfo.Column("claims_materialNotResponsible", "INTEGER", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("claims_corporalNotResponsible", TableInfo.Column("claims_corporalNotResponsible", "INTEGER", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("claims_brokenGlass", TableInfo.Column("claims_brokenGlass", "INTEGER", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("claims_theft", TableInfo.Column("claims_theft", "INTEGER", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("claims_fire", TableInfo.Column("claims_fire", "INTEGER", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("claims_otherDamage", TableInfo.Column("claims_otherDamage", "INTEGER", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("mobile_id", TableInfo.Column("mobile_id", "TEXT", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("mobile_number", TableInfo.Column("mobile_number", "TEXT", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("mobile_offerCode", TableInfo.Column("mobile_offerCode", "TEXT", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("mobile_prices", TableInfo.Column("mobile_prices", "TEXT", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("mobile_model", TableInfo.Column("mobile_model", "TEXT", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("mobile_brand", TableInfo.Column("mobile_brand", "TEXT", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("parking_typetype", TableInfo.Column("parking_typetype", "TEXT", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("parking_typeisCovered", TableInfo.Column("parking_typeisCovered", "INTEGER", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("parking_typeisClosed", TableInfo.Column("parking_typeisClosed", "INTEGER", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("csp_value", TableInfo.Column("csp_value", "TEXT", false, 0, null, 1))
                _columnsCarDeclarationEntity.put("csp_isSedentary", TableInfo.Column("csp_isSedentary", "INTEGER", false, 0, null, 1))
                val _foreignKeysCarDeclarationEntity: java.util.HashSet<TableInfo.ForeignKey> = java.util.HashSet<TableInfo.ForeignKey>(0)
                val _indicesCarDeclarationEntity: java.util.HashSet<TableInfo.Index> = java.util.HashSet<TableInfo.Index>(0)
                val _infoCarDeclarationEntity: TableInfo = TableInfo("CarDeclarationEntity", _columnsCarDeclarationEntity, _foreignKeysCarDeclarationEntity, _indicesCarDeclarationEntity)
                val _existingCarDeclarationEntity: TableInfo = TableInfo.read(db, "CarDeclarationEntity")
                if(!_infoCarDeclarationEntity.equals(_existingCarDeclarationEntity)) {
                    return RoomOpenHelper.ValidationResult(false, (((("CarDeclarationEntity(fr.melrovik.database.business.declaration.car.entity.CarDeclarationEntity).\n"
                            + " Expected:\n") + _infoCarDeclarationEntity) + "\n") + " Found:\n") + _existingCarDeclarationEntity)
                }
                // 45 columns, with the same location_ and mobile_ names that CarDeclarationEntity
                // uses, checked separately for this table.
                val _columnsHousingDeclarationEntity: java.util.HashMap<String, TableInfo.Column> = java.util.HashMap<String, TableInfo.Column>(45)
                _columnsHousingDeclarationEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsHousingDeclarationEntity.put("productType", TableInfo.Column("productType", "TEXT", true, 0, null, 1))
                _columnsHousingDeclarationEntity.put("roomsCount", TableInfo.Column("roomsCount", "INTEGER", true, 0, null, 1))
                _columnsHousingDeclarationEntity.put("numberOfClaims", TableInfo.Column("numberOfClaims", "INTEGER", true, 0, null, 1))
                _columnsHousingDeclarationEntity.put("studentType", TableInfo.Column("studentType", "TEXT", false, 0, null, 1))
                _columnsHousingDeclarationEntity.put("studentRentingType", TableInfo.Column("studentRentingType", "TEXT", false, 0, null, 1))
                _columnsHousingDeclarationEntity.put("type_isPno", TableInfo.Column("type_isPno", "INTEGER", false, 0, null, 1))
                _columnsHousingDeclarationEntity.put("type_isOwner", TableInfo.Column("type_isOwner", "INTEGER", false, 0, null, 1))
                _columnsHousingDeclarationEntity.put("type_type", TableInfo.Column("type_type", "TEXT", false, 0, null, 1))
                _columnsHousingDeclarationEntity.put("type_isSecondary", TableInfo.Column("type_isSecondary", "INTEGER", false, 0, null, 1))
                _columnsHousingDeclarationEntity.put("type_amenities", TableInfo.Column("type_amenities", "TEXT", false, 0, null, 1))
                _columnsHousingDeclarationEntity.put("type_isWoodHeatingCertified", TableInfo.Column("type_isWoodHeatingCertified", "INTEGER", false, 0, null, 1))
                _columnsHousingDeclarationEntity.put("type_surveillanceSystem", TableInfo.Column("type_surveillanceSystem", "TEXT", false, 0, null, 1))
                _columnsHousingDeclarationEntity.put("type_hasLorladex", TableInfo.Column("type_hasLorladex", "INTEGER", false, 0, null, 1))
                _columnsHousingDeclarationEntity.put("type_floor", TableInfo.Column("type_floor", "TEXT", false, 0, null, 1))
                _columnsHousingDeclarationEntity.put("type_isFurnished", TableInfo.Column("type_isFurnished", "INTEGER", false, 0, null, 1))
                _columnsHousingDeclarationEntity.put("type_constructionDate_betweenMin", TableInfo.Column("type_constructionDate_betweenMin", "REAL", false, 0, null, 1))
                _columnsHousingDeclarationEntity.put("type_constructionDate_betweenMax", TableInfo.Column("type_constructionDate_betweenMax", "REAL", false, 0, null, 1))
                _columnsHousingDeclarationEntity.put("type_constructionDate_type", TableInfo.Column("type_constructionDate_type", "TEXT", false, 0, null, 1))
                _columnsHousingDeclarationEntity.put("type_constructionDate_value", TableInfo.Column("type_constructionDate_value", "REAL", false, 0, null, 1))
                _columnsHousingDeclarationEntity.put("type_constructionDate_unit", TableInfo.Column("type_constructionDate_unit", "TEXT", false, 0, null, 1))
                _columnsHousingDeclarationEntity.put("type_lorladexSize_betweenMin", TableInfo.Column("type_lorladexSize_betweenMin", "REAL", false, 0, null, 1))
                _columnsHousingDeclarationEntity.put("type_lorladexSize_betweenMax", TableInfo.Column("type_lorladexSize_betweenMax", "REAL", false, 0, null, 1))
                _columnsHousingDeclarationEntity.put("type_lorladexSize_type", TableInfo.Column("type_lorladexSize_type", "TEXT", false, 0, null, 1))
                _columnsHousingDeclarationEntity.put("type_lorladexSize_value", TableInfo.Column("type_lorladexSize_value", "REAL", false, 0, null, 1))
                _columnsHousingDeclarationEntity.put("type_lorladexSize_unit", TableInfo.Column("type_lorladexSize_unit", "TEXT", false, 0, null, 1))
                _columnsHousingDeclarationEntity.put("location_identifier", TableInfo.Column("location_identifier", "TEXT", false, 0, null, 1))
                _columnsHousingDeclarationEntity.put("location_town", TableInfo.Column("location_town", "TEXT", false, 0, null, 1))
                _columnsHousingDeclarationEntity.put("location_zipCode", TableInfo.Column("location_zipCode", "TEXT", false, 0, null, 1))
                _columnsHousingDeclarationEntity.put("location_country", TableInfo.Column("location_country", "TEXT", false, 0, null, 1))
                _columnsHousingDeclarationEntity.put("location_address", TableInfo.Column("location_address", "TEXT", false, 0, null, 1))
                _columnsHousingDeclarationEntity.put("location_additional", TableInfo.Column("location_additional", "TEXT", false, 0, null, 1))
                _columnsHousingDeclarationEntity.put("claims_numberOfWaterDamage", TableInfo.Column("claims_numberOfWaterDamage", "INTEGER", false, 0, null, 1))
                _columnsHousingDeclarationEntity.put("claims_numberOfFire", TableInfo.Column("claims_numberOfFire", "INTEGER", false, 0, null, 1))
                _columnsHousingDeclarationEntity.put("claims_numberOfTheftOrVandalism", TableInfo.Column("claims_numberOfTheftOrVandalism", "INTEGER", false, 0, null, 1))
                _columnsHousingDeclarationEntity.put("claims_numberOfClimaticEvent", TableInfo.Column("claims_numberOfClimaticEvent", "INTEGER", false, 0, null, 1))
                _columnsHousingDeclarationEntity.put("claims_numberOfCivilLiability", TableInfo.Column("claims_numberOfCivilLiability", "INTEGER", false, 0, null, 1))
                _columnsHousingDeclarationEntity.put("options_numberOfChildForMelvaVel", TableInfo.Column("options_numberOfChildForMelvaVel", "INTEGER", false, 0, null, 1))
                _columnsHousingDeclarationEntity.put("options_hasBrokenGlassExtension", TableInfo.Column("options_hasBrokenGlassExtension", "INTEGER", false, 0, null, 1))
                _columnsHousingDeclarationEntity.put("mobile_id", TableInfo.Column("mobile_id", "TEXT", false, 0, null, 1))
                _columnsHousingDeclarationEntity.put("mobile_number", TableInfo.Column("mobile_number", "TEXT", false, 0, null, 1))
                _columnsHousingDeclarationEntity.put("mobile_offerCode", TableInfo.Column("mobile_offerCode", "TEXT", false, 0, null, 1))
                _columnsHousingDeclarationEntity.put("mobile_prices", TableInfo.Column("mobile_prices", "TEXT", false, 0, null, 1))
                _columnsHousingDeclarationEntity.put("mobile_model", TableInfo.Column("mobile_model", "TEXT", false, 0, null, 1))
                _columnsHousingDeclarationEntity.put("mobile_brand", TableInfo.Column("mobile_brand", "TEXT", false, 0, null, 1))
                val _foreignKeysHousingDeclarationEntity: java.util.HashSet<TableInfo.ForeignKey> = java.util.HashSet<TableInfo.ForeignKey>(0)
                val _indicesHousingDeclarationEntity: java.util.HashSet<TableInfo.Index> = java.util.HashSet<TableInfo.Index>(0)
                val _infoHousingDeclarationEntity: TableInfo = TableInfo("HousingDeclarationEntity", _columnsHousingDeclarationEntity, _foreignKeysHousingDeclarationEntity, _indicesHousingDeclarationEntity)
                val _existingHousingDeclarationEntity: TableInfo = TableInfo.read(db, "HousingDeclarationEntity")
                if(!_infoHousingDeclarationEntity.equals(_existingHousingDeclarationEntity)) {
                    return RoomOpenHelper.ValidationResult(false, (((("HousingDeclarationEntity(fr.melrovik.database.business.declaration.house.entity.HousingDeclarationEntity).\n"
                            + " Expected:\n") + _infoHousingDeclarationEntity) + "\n") + " Found:\n") + _existingHousingDeclarationEntity)
                }
                val _columnsMobileDeclarationEntity: java.util.HashMap<String, TableInfo.Column> = java.util.HashMap<String, TableInfo.Column>(3)
                _columnsMobileDeclarationEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsMobileDeclarationEntity.put("model", TableInfo.Column("model", "TEXT", true, 0, null, 1))
                _columnsMobileDeclarationEntity.put("brand", TableInfo.Column("brand", "TEXT", true, 0, null, 1))
                val _foreignKeysMobileDeclarationEntity: java.util.HashSet<TableInfo.ForeignKey> = java.util.HashSet<TableInfo.ForeignKey>(0)
                val _indicesMobileDeclarationEntity: java.util.HashSet<TableInfo.Index> = java.util.HashSet<TableInfo.Index>(0)
                val _infoMobileDeclarationEntity: TableInfo = TableInfo("MobileDeclarationEntity", _columnsMobileDeclarationEntity, _foreignKeysMobileDeclarationEntity, _indicesMobileDeclarationEntity)
                val _existingMobileDeclarationEntity: TableInfo = TableInfo.read(db, "MobileDeclarationEntity")
                if(!_infoMobileDeclarationEntity.equals(_existingMobileDeclarationEntity)) {
                    return RoomOpenHelper.ValidationResult(false, (((("MobileDeclarationEntity(fr.melrovik.database.business.declaration.mobile.entity.MobileDeclarationEntity).\n"
                            + " Expected:\n") + _infoMobileDeclarationEntity) + "\n") + " Found:\n") + _existingMobileDeclarationEntity)
                }
                // 41 columns. Unlike the car and housing blocks, many entries below pass true,
                // following the NOT NULL columns of the motorbike CREATE statement.
                val _columnsMotorbikeDeclarationEntity: java.util.HashMap<String, TableInfo.Column> = java.util.HashMap<String, TableInfo.Column>(41)
                _columnsMotorbikeDeclarationEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsMotorbikeDeclarationEntity.put("acquisitionMode", TableInfo.Column("acquisitionMode", "TEXT", true, 0, null, 1))
                _columnsMotorbikeDeclarationEntity.put("acquisitionDate", TableInfo.Column("acquisitionDate", "INTEGER", false, 0, null, 1))
                _columnsMotorbikeDeclarationEntity.put("usage", TableInfo.Column("usage", "TEXT", true, 0, null, 1))
                _columnsMotorbikeDeclarationEntity.put("birthDate", TableInfo.Column("birthDate", "INTEGER", true, 0, null, 1))
                _columnsMotorbikeDeclarationEntity.put("drivingLicenseType", TableInfo.Column("drivingLicenseType", "TEXT", true, 0, null, 1))
                _columnsMotorbikeDeclarationEntity.put("drivingLicenseDate", TableInfo.Column("drivingLicenseDate", "INTEGER", true, 0, null, 1))
                _columnsMotorbikeDeclarationEntity.put("isParkedOutside", TableInfo.Column("isParkedOutside", "INTEGER", true, 0, null, 1))
                _columnsMotorbikeDeclarationEntity.put("motoMonthsSeniority", TableInfo.Column("motoMonthsSeniority", "INTEGER", true, 0, null, 1))
                _columnsMotorbikeDeclarationEntity.put("motoBonus", TableInfo.Column("motoBonus", "REAL", true, 0, null, 1))
                _columnsMotorbikeDeclarationEntity.put("carMonthsSeniority", TableInfo.Column("carMonthsSeniority", "INTEGER", false, 0, null, 1))
                _columnsMotorbikeDeclarationEntity.put("carBonus", TableInfo.Column("carBonus", "REAL", false, 0, null, 1))
                _columnsMotorbikeDeclarationEntity.put("vehicle_id", TableInfo.Column("vehicle_id", "TEXT", false, 0, null, 1))
                _columnsMotorbikeDeclarationEntity.put("vehicle_licensePlate", TableInfo.Column("vehicle_licensePlate", "TEXT", false, 0, null, 1))
                _columnsMotorbikeDeclarationEntity.put("vehicle_registrationDate", TableInfo.Column("vehicle_registrationDate", "TEXT", false, 0, null, 1))
                _columnsMotorbikeDeclarationEntity.put("vehicle_salesStartYear", TableInfo.Column("vehicle_salesStartYear", "TEXT", false, 0, null, 1))
                // vehicle_sra_sClass is expected NOT NULL here but nullable in
                // CarDeclarationEntity. The same column name follows a different rule in each
                // table, and each block must follow its own CREATE statement.
                _columnsMotorbikeDeclarationEntity.put("vehicle_sra_sClass", TableInfo.Column("vehicle_sra_sClass", "TEXT", true, 0, null, 1))
                _columnsMotorbikeDeclarationEntity.put("vehicle_sra_sGroup", TableInfo.Column("vehicle_sra_sGroup", "TEXT", true, 0, null, 1))
                _columnsMotorbikeDeclarationEntity.put("vehicle_specs_brand", TableInfo.Column("vehicle_specs_brand", "TEXT", true, 0, null, 1))
                _columnsMotorbikeDeclarationEntity.put("vehicle_specs_model", TableInfo.Column("vehicle_specs_model", "TEXT", true, 0, null, 1))
                _columnsMotorbikeDeclarationEntity.put("vehicle_specs_category", TableInfo.Column("vehicle_specs_category", "TEXT", true, 0, null, 1))
                _columnsMotorbikeDeclarationEntity.put("vehicle_specs_wheels", TableInfo.Column("vehicle_specs_wheels", "INTEGER", true, 0, null, 1))
                _columnsMotorbikeDeclarationEntity.put("vehicle_specs_weight", TableInfo.Column("vehicle_specs_weight", "INTEGER", true, 0, null, 1))
                _columnsMotorbikeDeclarationEntity.put("vehicle_specs_realCC", TableInfo.Column("vehicle_specs_realCC", "TEXT", false, 0, null, 1))
                _columnsMotorbikeDeclarationEntity.put("vehicle_specs_commercialCC", TableInfo.Column("vehicle_specs_commercialCC", "TEXT", false, 0, null, 1))
                _columnsMotorbikeDeclarationEntity.put("vehicle_specs_realPowerCEE", TableInfo.Column("vehicle_specs_realPowerCEE", "TEXT", false, 0, null, 1))
                _columnsMotorbikeDeclarationEntity.put("vehicle_specs_realPowerDIN", TableInfo.Column("vehicle_specs_realPowerDIN", "TEXT", false, 0, null, 1))
                _columnsMotorbikeDeclarationEntity.put("location_identifier", TableInfo.Column("location_identifier", "TEXT", false, 0, null, 1))
                _columnsMotorbikeDeclarationEntity.put("location_town", TableInfo.Column("location_town", "TEXT", false, 0, null, 1))
                _columnsMotorbikeDeclarationEntity.put("location_zipCode", TableInfo.Column("location_zipCode", "TEXT", false, 0, null, 1))
                _columnsMotorbikeDeclarationEntity.put("location_country", TableInfo.Column("location_country", "TEXT", false, 0, null, 1))
                _columnsMotorbikeDeclarationEntity.put("location_address", TableInfo.Column("location_address", "TEXT", false, 0, null, 1))
                _columnsMotorbikeDeclarationEntity.put("location_additional", TableInfo.Column("location_additional", "TEXT", false, 0, null, 1))
                _columnsMotorbikeDeclarationEntity.put("motoDisasters_corporal", TableInfo.Column("motoDisasters_corporal", "INTEGER", false, 0, null, 1))
                _columnsMotorbikeDeclarationEntity.put("motoDisasters_materialNotResponsible", TableInfo.Column("motoDisasters_materialNotResponsible", "INTEGER", false, 0, null, 1))
                _columnsMotorbikeDeclarationEntity.put("motoDisasters_materialResponsible", TableInfo.Column("motoDisasters_materialResponsible", "INTEGER", false, 0, null, 1))
                _columnsMotorbikeDeclarationEntity.put("motoDisasters_thefts", TableInfo.Column("motoDisasters_thefts", "INTEGER", false, 0, null, 1))
                _columnsMotorbikeDeclarationEntity.put("autoDisasters_corporal", TableInfo.Column("autoDisasters_corporal", "INTEGER", false, 0, null, 1))
                _columnsMotorbikeDeclarationEntity.put("autoDisasters_materialNotResponsible", TableInfo.Column("autoDisasters_materialNotResponsible", "INTEGER", false, 0, null, 1))
                _columnsMotorbikeDeclarationEntity.put("autoDisasters_materialResponsible", TableInfo.Column("autoDisasters_materialResponsible", "INTEGER", false, 0, null, 1))
                _columnsMotorbikeDeclarationEntity.put("autoDisasters_thefts", TableInfo.Column("autoDisasters_thefts", "INTEGER", false, 0, null, 1))
                val _foreignKeysMotorbikeDeclarationEntity: java.util.HashSet<TableInfo.ForeignKey> = java.util.HashSet<TableInfo.ForeignKey>(0)
                val _indicesMotorbikeDeclarationEntity: java.util.HashSet<TableInfo.Index> = java.util.HashSet<TableInfo.Index>(0)
                val _infoMotorbikeDeclarationEntity: TableInfo = TableInfo("MotorbikeDeclarationEntity", _columnsMotorbikeDeclarationEntity, _foreignKeysMotorbikeDeclarationEntity, _indicesMotorbikeDeclarationEntity)
                val _existingMotorbikeDeclarationEntity: TableInfo = TableInfo.read(db, "MotorbikeDeclarationEntity")
                if(!_infoMotorbikeDeclarationEntity.equals(_existingMotorbikeDeclarationEntity)) {
                    return RoomOpenHelper.ValidationResult(false, (((("MotorbikeDeclarationEntity(fr.melrovik.database.business.declaration.moto.entity.MotorbikeDeclarationEntity).\n"
                            + " Expected:\n") + _infoMotorbikeDeclarationEntity) + "\n") + " Found:\n") + _existingMotorbikeDeclarationEntity)
                }
                // The capacity 21 equals the TalsaBexEntity columns. Its single foreign key
                // and index both sit on carDeclarationId.
                val _columnsTalsaBexEntity: java.util.HashMap<String, TableInfo.Column> = java.util.HashMap<String, TableInfo.Column>(21)
                _columnsTalsaBexEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsTalsaBexEntity.put("carDeclarationId", TableInfo.Column("carDeclarationId", "TEXT", true, 0, null, 1))
                _columnsTalsaBexEntity.put("firstName", TableInfo.Column("firstName", "TEXT", true, 0, null, 1))
                _columnsTalsaBexEntity.put("lastName", TableInfo.Column("lastName", "TEXT", true, 0, null, 1))
                _columnsTalsaBexEntity.put("driverIdentifier", TableInfo.Column("driverIdentifier", "TEXT", false, 0, null, 1))
                _columnsTalsaBexEntity.put("drivingLicenceAcquisitionDate", TableInfo.Column("drivingLicenceAcquisitionDate", "TEXT", true, 0, null, 1))
                _columnsTalsaBexEntity.put("birthdate", TableInfo.Column("birthdate", "TEXT", false, 0, null, 1))
                _columnsTalsaBexEntity.put("noClaimBonus", TableInfo.Column("noClaimBonus", "REAL", true, 0, null, 1))
                _columnsTalsaBexEntity.put("status_isEnable", TableInfo.Column("status_isEnable", "INTEGER", false, 0, null, 1))
                _columnsTalsaBexEntity.put("status_enabledAt", TableInfo.Column("status_enabledAt", "TEXT", false, 0, null, 1))
                _columnsTalsaBexEntity.put("status_disableUntilDate", TableInfo.Column("status_disableUntilDate", "TEXT", false, 0, null, 1))
                _columnsTalsaBexEntity.put("price_monthlyPrice", TableInfo.Column("price_monthlyPrice", "REAL", false, 0, null, 1))
                _columnsTalsaBexEntity.put("price_yearlyPrice", TableInfo.Column("price_yearlyPrice", "REAL", false, 0, null, 1))
                _columnsTalsaBexEntity.put("disasters_materialResponsible", TableInfo.Column("disasters_materialResponsible", "INTEGER", false, 0, null, 1))
                _columnsTalsaBexEntity.put("disasters_corporalResponsible", TableInfo.Column("disasters_corporalResponsible", "INTEGER", false, 0, null, 1))
                _columnsTalsaBexEntity.put("disasters_materialNotResponsible", TableInfo.Column("disasters_materialNotResponsible", "INTEGER", false, 0, null, 1))
                _columnsTalsaBexEntity.put("disasters_corporalNotResponsible", TableInfo.Column("disasters_corporalNotResponsible", "INTEGER", false, 0, null, 1))
                _columnsTalsaBexEntity.put("disasters_brokenGlass", TableInfo.Column("disasters_brokenGlass", "INTEGER", false, 0, null, 1))
                _columnsTalsaBexEntity.put("disasters_theft", TableInfo.Column("disasters_theft", "INTEGER", false, 0, null, 1))
                _columnsTalsaBexEntity.put("disasters_fire", TableInfo.Column("disasters_fire", "INTEGER", false, 0, null, 1))
                _columnsTalsaBexEntity.put("disasters_otherDamage", TableInfo.Column("disasters_otherDamage", "INTEGER", false, 0, null, 1))
                // One foreign key and one index, both on carDeclarationId. An index missing on
                // disk fails this check even though the foreign key alone would still enforce the
                // link.
                val _foreignKeysTalsaBexEntity: java.util.HashSet<TableInfo.ForeignKey> = java.util.HashSet<TableInfo.ForeignKey>(1)
                _foreignKeysTalsaBexEntity.add(TableInfo.ForeignKey("CarDeclarationEntity", "CASCADE", "NO ACTION", listOf("carDeclarationId"), listOf("id")))
                val _indicesTalsaBexEntity: java.util.HashSet<TableInfo.Index> = java.util.HashSet<TableInfo.Index>(1)
                _indicesTalsaBexEntity.add(TableInfo.Index("index_TalsaBexEntity_carDeclarationId", false, listOf("carDeclarationId"), listOf("ASC")))
                val _infoTalsaBexEntity: TableInfo = TableInfo("TalsaBexEntity", _columnsTalsaBexEntity, _foreignKeysTalsaBexEntity, _indicesTalsaBexEntity)
                val _existingTalsaBexEntity: TableInfo = TableInfo.read(db, "TalsaBexEntity")
                if(!_infoTalsaBexEntity.equals(_existingTalsaBexEntity)) {
                    return RoomOpenHelper.ValidationResult(false, (((("TalsaBexEntity(fr.melrovik.database.business.declaration.car.subEntities.telroTra.TalsaBexEntity).\n"
                            + " Expected:\n") + _infoTalsaBexEntity) + "\n") + " Found:\n") + _existingTalsaBexEntity)
                }
                // Six columns, with the same single cascading foreign key and index on
                // carDeclarationId as the block above.
                val _columnsObvaNixEntity: java.util.HashMap<String, TableInfo.Column> = java.util.HashMap<String, TableInfo.Column>(6)
                _columnsObvaNixEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsObvaNixEntity.put("carDeclarationId", TableInfo.Column("carDeclarationId", "TEXT", true, 0, null, 1))
                _columnsObvaNixEntity.put("firstName", TableInfo.Column("firstName", "TEXT", true, 0, null, 1))
                _columnsObvaNixEntity.put("lastName", TableInfo.Column("lastName", "TEXT", true, 0, null, 1))
                _columnsObvaNixEntity.put("trainingType", TableInfo.Column("trainingType", "TEXT", true, 0, null, 1))
                _columnsObvaNixEntity.put("createdAt", TableInfo.Column("createdAt", "TEXT", false, 0, null, 1))
                val _foreignKeysObvaNixEntity: java.util.HashSet<TableInfo.ForeignKey> = java.util.HashSet<TableInfo.ForeignKey>(1)
                _foreignKeysObvaNixEntity.add(TableInfo.ForeignKey("CarDeclarationEntity", "CASCADE", "NO ACTION", listOf("carDeclarationId"), listOf("id")))
                val _indicesObvaNixEntity: java.util.HashSet<TableInfo.Index> = java.util.HashSet<TableInfo.Index>(1)
                _indicesObvaNixEntity.add(TableInfo.Index("index_ObvaNixEntity_carDeclarationId", false, listOf("carDeclarationId"), listOf("ASC")))
                val _infoObvaNixEntity: TableInfo = TableInfo("ObvaNixEntity", _columnsObvaNixEntity, _foreignKeysObvaNixEntity, _indicesObvaNixEntity)
                val _existingObvaNixEntity: TableInfo = TableInfo.read(db, "ObvaNixEntity")
                if(!_infoObvaNixEntity.equals(_existingObvaNixEntity)) {
                    return RoomOpenHelper.ValidationResult(false, (((("ObvaNixEntity(fr.melrovik.database.business.declaration.car.subEntities.accompaniedDrivers.ObvaNixEntity).\n"
                            + " Expected:\n") + _infoObvaNixEntity) + "\n") + " Found:\n") + _existingObvaNixEntity)
                }
                val _columnsContractProofEntity: java.util.HashMap<String, TableInfo.Column> = java.util.HashMap<String, TableInfo.Column>(17)
                _columnsContractProofEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsContractProofEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
                _columnsContractProofEntity.put("date", TableInfo.Column("date", "INTEGER", false, 0, null, 1))
                _columnsContractProofEntity.put("dueDate", TableInfo.Column("dueDate", "INTEGER", false, 0, null, 1))
                _columnsContractProofEntity.put("status", TableInfo.Column("status", "TEXT", true, 0, null, 1))
                _columnsContractProofEntity.put("imagePath", TableInfo.Column("imagePath", "TEXT", false, 0, null, 1))
                _columnsContractProofEntity.put("progressPercent", TableInfo.Column("progressPercent", "INTEGER", false, 0, null, 1))
                _columnsContractProofEntity.put("contractId", TableInfo.Column("contractId", "TEXT", true, 0, null, 1))
                _columnsContractProofEntity.put("contractType", TableInfo.Column("contractType", "TEXT", true, 0, null, 1))
                _columnsContractProofEntity.put("attachmentType", TableInfo.Column("attachmentType", "TEXT", true, 0, null, 1))
                _columnsContractProofEntity.put("contentType", TableInfo.Column("contentType", "TEXT", true, 0, null, 1))
                _columnsContractProofEntity.put("guid", TableInfo.Column("guid", "TEXT", false, 0, null, 1))
                _columnsContractProofEntity.put("isMandatory", TableInfo.Column("isMandatory", "INTEGER", true, 0, null, 1))
                _columnsContractProofEntity.put("rejectionReason", TableInfo.Column("rejectionReason", "TEXT", false, 0, null, 1))
                _columnsContractProofEntity.put("rejectionMessage", TableInfo.Column("rejectionMessage", "TEXT", false, 0, null, 1))
                _columnsContractProofEntity.put("temporaryValidationReason", TableInfo.Column("temporaryValidationReason", "TEXT", false, 0, null, 1))
                _columnsContractProofEntity.put("tags", TableInfo.Column("tags", "TEXT", false, 0, null, 1))
                val _foreignKeysContractProofEntity: java.util.HashSet<TableInfo.ForeignKey> = java.util.HashSet<TableInfo.ForeignKey>(1)
                _foreignKeysContractProofEntity.add(TableInfo.ForeignKey("ContractEntity", "CASCADE", "NO ACTION", listOf("contractId"), listOf("id")))
                val _indicesContractProofEntity: java.util.HashSet<TableInfo.Index> = java.util.HashSet<TableInfo.Index>(1)
                _indicesContractProofEntity.add(TableInfo.Index("index_ContractProofEntity_contractId", false, listOf("contractId"), listOf("ASC")))
                val _infoContractProofEntity: TableInfo = TableInfo("ContractProofEntity", _columnsContractProofEntity, _foreignKeysContractProofEntity, _indicesContractProofEntity)
                val _existingContractProofEntity: TableInfo = TableInfo.read(db, "ContractProofEntity")
                if(!_infoContractProofEntity.equals(_existingContractProofEntity)) {
                    return RoomOpenHelper.ValidationResult(false, (((("ContractProofEntity(fr.melrovik.database.business.proof.entity.ContractProofEntity).\n"
                            + " Expected:\n") + _infoContractProofEntity) + "\n") + " Found:\n") + _existingContractProofEntity)
                }
                // 40 columns and no foreign keys expected. Adding one to ClaimEntity's CREATE
                // statement needs a matching entry here, or validation fails.
                val _columnsClaimEntity: java.util.HashMap<String, TableInfo.Column> = java.util.HashMap<String, TableInfo.Column>(40)
                _columnsClaimEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsClaimEntity.put("reference", TableInfo.Column("reference", "TEXT", true, 0, null, 1))
                _columnsClaimEntity.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1))
                _columnsClaimEntity.put("contractId", TableInfo.Column("contractId", "TEXT", true, 0, null, 1))
                _columnsClaimEntity.put("contractReference", TableInfo.Column("contractReference", "TEXT", true, 0, null, 1))
                _columnsClaimEntity.put("contractType", TableInfo.Column("contractType", "TEXT", true, 0, null, 1))
                _columnsClaimEntity.put("contractProduct", TableInfo.Column("contractProduct", "TEXT", true, 0, null, 1))
                _columnsClaimEntity.put("incidentDate", TableInfo.Column("incidentDate", "TEXT", false, 0, null, 1))
                _columnsClaimEntity.put("declarationDate", TableInfo.Column("declarationDate", "TEXT", false, 0, null, 1))
                _columnsClaimEntity.put("causes", TableInfo.Column("causes", "TEXT", false, 0, null, 1))
                _columnsClaimEntity.put("damages", TableInfo.Column("damages", "TEXT", false, 0, null, 1))
                _columnsClaimEntity.put("nature", TableInfo.Column("nature", "TEXT", true, 0, null, 1))
                _columnsClaimEntity.put("state", TableInfo.Column("state", "TEXT", true, 0, null, 1))
                _columnsClaimEntity.put("situation", TableInfo.Column("situation", "TEXT", true, 0, null, 1))
                _columnsClaimEntity.put("responsibility", TableInfo.Column("responsibility", "TEXT", false, 0, null, 1))
                _columnsClaimEntity.put("expertiseMode", TableInfo.Column("expertiseMode", "TEXT", false, 0, null, 1))
                _columnsClaimEntity.put("closingReason", TableInfo.Column("closingReason", "TEXT", false, 0, null, 1))
                _columnsClaimEntity.put("location_identifier", TableInfo.Column("location_identifier", "TEXT", false, 0, null, 1))
                _columnsClaimEntity.put("location_town", TableInfo.Column("location_town", "TEXT", false, 0, null, 1))
                _columnsClaimEntity.put("location_zipCode", TableInfo.Column("location_zipCode", "TEXT", false, 0, null, 1))
                _columnsClaimEntity.put("location_country", TableInfo.Column("location_country", "TEXT", false, 0, null, 1))
                _columnsClaimEntity.put("location_address", TableInfo.Column("location_address", "TEXT", false, 0, null, 1))
                _columnsClaimEntity.put("location_additional", TableInfo.Column("location_additional", "TEXT", false, 0, null, 1))
                _columnsClaimEntity.put("carDeclaration_lordeVan", TableInfo.Column("carDeclaration_lordeVan", "TEXT", false, 0, null, 1))
                _columnsClaimEntity.put("carDeclaration_damageType", TableInfo.Column("carDeclaration_damageType", "TEXT", false, 0, null, 1))
                _columnsClaimEntity.put("carDeclaration_itemsStolen", TableInfo.Column("carDeclaration_itemsStolen", "INTEGER", false, 0, null, 1))
                _columnsClaimEntity.put("carDeclaration_otherDamages", TableInfo.Column("carDeclaration_otherDamages", "INTEGER", false, 0, null, 1))
                _columnsClaimEntity.put("carDeclaration_vehicleSituation", TableInfo.Column("carDeclaration_vehicleSituation", "TEXT", false, 0, null, 1))
                _columnsClaimEntity.put("carDeclaration_repairsStatus", TableInfo.Column("carDeclaration_repairsStatus", "TEXT", false, 0, null, 1))
                _columnsClaimEntity.put("carDeclaration_bravoNorArea", TableInfo.Column("carDeclaration_bravoNorArea", "TEXT", false, 0, null, 1))
                _columnsClaimEntity.put("carDeclaration_accidentType", TableInfo.Column("carDeclaration_accidentType", "TEXT", false, 0, null, 1))
                _columnsClaimEntity.put("carDeclaration_isChainAccident", TableInfo.Column("carDeclaration_isChainAccident", "INTEGER", false, 0, null, 1))
                _columnsClaimEntity.put("carDeclaration_animalType", TableInfo.Column("carDeclaration_animalType", "TEXT", false, 0, null, 1))
                _columnsClaimEntity.put("carDeclaration_goodOwnerType", TableInfo.Column("carDeclaration_goodOwnerType", "TEXT", false, 0, null, 1))
                _columnsClaimEntity.put("carDeclaration_isAccidentReportCompleted", TableInfo.Column("carDeclaration_isAccidentReportCompleted", "INTEGER", false, 0, null, 1))
                _columnsClaimEntity.put("carDeclaration_isPoliceInvolved", TableInfo.Column("carDeclaration_isPoliceInvolved", "INTEGER", false, 0, null, 1))
                _columnsClaimEntity.put("carDeclaration_isVehicleAbleToTravel", TableInfo.Column("carDeclaration_isVehicleAbleToTravel", "INTEGER", false, 0, null, 1))
                _columnsClaimEntity.put("compensation_value", TableInfo.Column("compensation_value", "REAL", false, 0, null, 1))
                _columnsClaimEntity.put("compensation_status", TableInfo.Column("compensation_status", "TEXT", false, 0, null, 1))
                _columnsClaimEntity.put("compensation_date", TableInfo.Column("compensation_date", "TEXT", false, 0, null, 1))
                val _foreignKeysClaimEntity: java.util.HashSet<TableInfo.ForeignKey> = java.util.HashSet<TableInfo.ForeignKey>(0)
                val _indicesClaimEntity: java.util.HashSet<TableInfo.Index> = java.util.HashSet<TableInfo.Index>(0)
                val _infoClaimEntity: TableInfo = TableInfo("ClaimEntity", _columnsClaimEntity, _foreignKeysClaimEntity, _indicesClaimEntity)
                val _existingClaimEntity: TableInfo = TableInfo.read(db, "ClaimEntity")
                if(!_infoClaimEntity.equals(_existingClaimEntity)) {
                    return RoomOpenHelper.ValidationResult(false, (((("ClaimEntity(fr.melrovik.database.business.claim.entity.ClaimEntity).\n"
                            + " Expected:\n") + _infoClaimEntity) + "\n") + " Found:\n") + _existingClaimEntity)
                }
                val _columnsClaimActorEntity: java.util.HashMap<String, TableInfo.Column> = java.util.HashMap<String, TableInfo.Column>(12)
                _columnsClaimActorEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsClaimActorEntity.put("claimId", TableInfo.Column("claimId", "TEXT", true, 0, null, 1))
                _columnsClaimActorEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                _columnsClaimActorEntity.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
                _columnsClaimActorEntity.put("email", TableInfo.Column("email", "TEXT", false, 0, null, 1))
                _columnsClaimActorEntity.put("phoneNumber", TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1))
                _columnsClaimActorEntity.put("location_identifier", TableInfo.Column("location_identifier", "TEXT", false, 0, null, 1))
                _columnsClaimActorEntity.put("location_town", TableInfo.Column("location_town", "TEXT", false, 0, null, 1))
                _columnsClaimActorEntity.put("location_zipCode", TableInfo.Column("location_zipCode", "TEXT", false, 0, null, 1))
                _columnsClaimActorEntity.put("location_country", TableInfo.Column("location_country", "TEXT", false, 0, null, 1))
                _columnsClaimActorEntity.put("location_address", TableInfo.Column("location_address", "TEXT", false, 0, null, 1))
                _columnsClaimActorEntity.put("location_additional", TableInfo.Column("location_additional", "TEXT", false, 0, null, 1))
                val _foreignKeysClaimActorEntity: java.util.HashSet<TableInfo.ForeignKey> = java.util.HashSet<TableInfo.ForeignKey>(1)
                _foreignKeysClaimActorEntity.add(TableInfo.ForeignKey("ClaimEntity", "CASCADE", "NO ACTION", listOf("claimId"), listOf("id")))
                val _indicesClaimActorEntity: java.util.HashSet<TableInfo.Index> = java.util.HashSet<TableInfo.Index>(1)
                _indicesClaimActorEntity.add(TableInfo.Index("index_ClaimActorEntity_claimId", false, listOf("claimId"), listOf("ASC")))
                val _infoClaimActorEntity: TableInfo = TableInfo("ClaimActorEntity", _columnsClaimActorEntity, _foreignKeysClaimActorEntity, _indicesClaimActorEntity)
                val _existingClaimActorEntity: TableInfo = TableInfo.read(db, "ClaimActorEntity")
                if(!_infoClaimActorEntity.equals(_existingClaimActorEntity)) {
                    return RoomOpenHelper.ValidationResult(false, (((("ClaimActorEntity(fr.melrovik.database.business.claim.entity.ClaimActorEntity).\n"
                            + " Expected:\n") + _infoClaimActorEntity) + "\n") + " Found:\n") + _existingClaimActorEntity)
                }
                val _columnsClaimThirdPartyEntity: java.util.HashMap<String, TableInfo.Column> = java.util.HashMap<String, TableInfo.Column>(13)
                _columnsClaimThirdPartyEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsClaimThirdPartyEntity.put("claimId", TableInfo.Column("claimId", "TEXT", true, 0, null, 1))
                _columnsClaimThirdPartyEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                _columnsClaimThirdPartyEntity.put("category", TableInfo.Column("category", "TEXT", false, 0, null, 1))
                _columnsClaimThirdPartyEntity.put("email", TableInfo.Column("email", "TEXT", false, 0, null, 1))
                _columnsClaimThirdPartyEntity.put("phoneNumber", TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1))
                _columnsClaimThirdPartyEntity.put("registrationNumber", TableInfo.Column("registrationNumber", "TEXT", false, 0, null, 1))
                _columnsClaimThirdPartyEntity.put("location_identifier", TableInfo.Column("location_identifier", "TEXT", false, 0, null, 1))
                _columnsClaimThirdPartyEntity.put("location_town", TableInfo.Column("location_town", "TEXT", false, 0, null, 1))
                _columnsClaimThirdPartyEntity.put("location_zipCode", TableInfo.Column("location_zipCode", "TEXT", false, 0, null, 1))
                _columnsClaimThirdPartyEntity.put("location_country", TableInfo.Column("location_country", "TEXT", false, 0, null, 1))
                _columnsClaimThirdPartyEntity.put("location_address", TableInfo.Column("location_address", "TEXT", false, 0, null, 1))
                _columnsClaimThirdPartyEntity.put("location_additional", TableInfo.Column("location_additional", "TEXT", false, 0, null, 1))
                val _foreignKeysClaimThirdPartyEntity: java.util.HashSet<TableInfo.ForeignKey> = java.util.HashSet<TableInfo.ForeignKey>(1)
                _foreignKeysClaimThirdPartyEntity.add(TableInfo.ForeignKey("ClaimEntity", "CASCADE", "NO ACTION", listOf("claimId"), listOf("id")))
                val _indicesClaimThirdPartyEntity: java.util.HashSet<TableInfo.Index> = java.util.HashSet<TableInfo.Index>(1)
                _indicesClaimThirdPartyEntity.add(TableInfo.Index("index_ClaimThirdPartyEntity_claimId", false, listOf("claimId"), listOf("ASC")))
                val _infoClaimThirdPartyEntity: TableInfo = TableInfo("ClaimThirdPartyEntity", _columnsClaimThirdPartyEntity, _foreignKeysClaimThirdPartyEntity, _indicesClaimThirdPartyEntity)
                val _existingClaimThirdPartyEntity: TableInfo = TableInfo.read(db, "ClaimThirdPartyEntity")
                if(!_infoClaimThirdPartyEntity.equals(_existingClaimThirdPartyEntity)) {
                    return RoomOpenHelper.ValidationResult(false, (((("ClaimThirdPartyEntity(fr.melrovik.database.business.claim.entity.ClaimThirdPartyEntity).\n"
                            + " Expected:\n") + _infoClaimThirdPartyEntity) + "\n") + " Found:\n") + _existingClaimThirdPartyEntity)
                }
                val _columnsClaimDocumentEntity: java.util.HashMap<String, TableInfo.Column> = java.util.HashMap<String, TableInfo.Column>(9)
                _columnsClaimDocumentEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsClaimDocumentEntity.put("identifier", TableInfo.Column("identifier", "TEXT", false, 0, null, 1))
                _columnsClaimDocumentEntity.put("claimId", TableInfo.Column("claimId", "TEXT", true, 0, null, 1))
                _columnsClaimDocumentEntity.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
                _columnsClaimDocumentEntity.put("url", TableInfo.Column("url", "TEXT", false, 0, null, 1))
                _columnsClaimDocumentEntity.put("category", TableInfo.Column("category", "TEXT", true, 0, null, 1))
                _columnsClaimDocumentEntity.put("mimeType", TableInfo.Column("mimeType", "TEXT", true, 0, null, 1))
                _columnsClaimDocumentEntity.put("uploadDate", TableInfo.Column("uploadDate", "TEXT", false, 0, null, 1))
                _columnsClaimDocumentEntity.put("status", TableInfo.Column("status", "TEXT", true, 0, null, 1))
                val _foreignKeysClaimDocumentEntity: java.util.HashSet<TableInfo.ForeignKey> = java.util.HashSet<TableInfo.ForeignKey>(1)
                _foreignKeysClaimDocumentEntity.add(TableInfo.ForeignKey("ClaimEntity", "CASCADE", "NO ACTION", listOf("claimId"), listOf("id")))
                val _indicesClaimDocumentEntity: java.util.HashSet<TableInfo.Index> = java.util.HashSet<TableInfo.Index>(1)
                _indicesClaimDocumentEntity.add(TableInfo.Index("index_ClaimDocumentEntity_claimId", false, listOf("claimId"), listOf("ASC")))
                val _infoClaimDocumentEntity: TableInfo = TableInfo("ClaimDocumentEntity", _columnsClaimDocumentEntity, _foreignKeysClaimDocumentEntity, _indicesClaimDocumentEntity)
                val _existingClaimDocumentEntity: TableInfo = TableInfo.read(db, "ClaimDocumentEntity")
                if(!_infoClaimDocumentEntity.equals(_existingClaimDocumentEntity)) {
                    return RoomOpenHelper.ValidationResult(false, (((("ClaimDocumentEntity(fr.melrovik.database.business.claim.entity.ClaimDocumentEntity).\n"
                            + " Expected:\n") + _infoClaimDocumentEntity) + "\n") + " Found:\n") + _existingClaimDocumentEntity)
                }
                // No foreign keys or indices are expected, matching the bare CREATE statement, and
                // all 13 column names are lower case with underscores.
                val _columnsFileUpload: java.util.HashMap<String, TableInfo.Column> = java.util.HashMap<String, TableInfo.Column>(13)
                _columnsFileUpload.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsFileUpload.put("user_key", TableInfo.Column("user_key", "TEXT", true, 0, null, 1))
                _columnsFileUpload.put("contract_id", TableInfo.Column("contract_id", "TEXT", true, 0, null, 1))
                _columnsFileUpload.put("file_name", TableInfo.Column("file_name", "TEXT", true, 0, null, 1))
                _columnsFileUpload.put("content_type", TableInfo.Column("content_type", "TEXT", false, 0, null, 1))
                _columnsFileUpload.put("link_id", TableInfo.Column("link_id", "TEXT", true, 0, null, 1))
                _columnsFileUpload.put("link", TableInfo.Column("link", "TEXT", true, 0, null, 1))
                _columnsFileUpload.put("path", TableInfo.Column("path", "TEXT", true, 0, null, 1))
                _columnsFileUpload.put("upload_percent", TableInfo.Column("upload_percent", "INTEGER", true, 0, null, 1))
                _columnsFileUpload.put("created_time", TableInfo.Column("created_time", "INTEGER", true, 0, null, 1))
                _columnsFileUpload.put("state", TableInfo.Column("state", "TEXT", true, 0, null, 1))
                _columnsFileUpload.put("file_info", TableInfo.Column("file_info", "TEXT", false, 0, null, 1))
                _columnsFileUpload.put("updated_time", TableInfo.Column("updated_time", "INTEGER", false, 0, null, 1))
                val _foreignKeysFileUpload: java.util.HashSet<TableInfo.ForeignKey> = java.util.HashSet<TableInfo.ForeignKey>(0)
                val _indicesFileUpload: java.util.HashSet<TableInfo.Index> = java.util.HashSet<TableInfo.Index>(0)
                val _infoFileUpload: TableInfo = TableInfo("file_upload", _columnsFileUpload, _foreignKeysFileUpload, _indicesFileUpload)
                val _existingFileUpload: TableInfo = TableInfo.read(db, "file_upload")
                if(!_infoFileUpload.equals(_existingFileUpload)) {
                    return RoomOpenHelper.ValidationResult(false, (((("file_upload(fr.melrovik.database.business.fileUpload.entity.FileUploadEntity).\n"
                            + " Expected:\n") + _infoFileUpload) + "\n") + " Found:\n") + _existingFileUpload)
                }
                val _columnsRallaRexEntity: java.util.HashMap<String, TableInfo.Column> = java.util.HashMap<String, TableInfo.Column>(7)
                _columnsRallaRexEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsRallaRexEntity.put("vehicleId", TableInfo.Column("vehicleId", "TEXT", true, 0, null, 1))
                _columnsRallaRexEntity.put("registrationNumber", TableInfo.Column("registrationNumber", "TEXT", true, 0, null, 1))
                _columnsRallaRexEntity.put("make", TableInfo.Column("make", "TEXT", true, 0, null, 1))
                _columnsRallaRexEntity.put("model", TableInfo.Column("model", "TEXT", true, 0, null, 1))
                _columnsRallaRexEntity.put("futureInspectionDate", TableInfo.Column("futureInspectionDate", "TEXT", false, 0, null, 1))
                _columnsRallaRexEntity.put("registrationDate", TableInfo.Column("registrationDate", "TEXT", false, 0, null, 1))
                val _foreignKeysRallaRexEntity: java.util.HashSet<TableInfo.ForeignKey> = java.util.HashSet<TableInfo.ForeignKey>(0)
                val _indicesRallaRexEntity: java.util.HashSet<TableInfo.Index> = java.util.HashSet<TableInfo.Index>(0)
                val _infoRallaRexEntity: TableInfo = TableInfo("RallaRexEntity", _columnsRallaRexEntity, _foreignKeysRallaRexEntity, _indicesRallaRexEntity)
                val _existingRallaRexEntity: TableInfo = TableInfo.read(db, "RallaRexEntity")
                if(!_infoRallaRexEntity.equals(_existingRallaRexEntity)) {
                    return RoomOpenHelper.ValidationResult(false, (((("RallaRexEntity(fr.melrovik.database.business.care.entity.RallaRexEntity).\n"
                            + " Expected:\n") + _infoRallaRexEntity) + "\n") + " Found:\n") + _existingRallaRexEntity)
                }
                val _columnsRallaRexHistoryEntity: java.util.HashMap<String, TableInfo.Column> = java.util.HashMap<String, TableInfo.Column>(4)
                // Inserting a NULL id still yields a fresh number, because an INTEGER PRIMARY KEY
                // column takes the next rowid when given NULL.
                _columnsRallaRexHistoryEntity.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
                _columnsRallaRexHistoryEntity.put("date", TableInfo.Column("date", "TEXT", true, 0, null, 1))
                _columnsRallaRexHistoryEntity.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
                _columnsRallaRexHistoryEntity.put("rallaRexId", TableInfo.Column("rallaRexId", "TEXT", true, 0, null, 1))
                val _foreignKeysRallaRexHistoryEntity: java.util.HashSet<TableInfo.ForeignKey> = java.util.HashSet<TableInfo.ForeignKey>(1)
                _foreignKeysRallaRexHistoryEntity.add(TableInfo.ForeignKey("RallaRexEntity", "CASCADE", "NO ACTION", listOf("rallaRexId"), listOf("id")))
                val _indicesRallaRexHistoryEntity: java.util.HashSet<TableInfo.Index> = java.util.HashSet<TableInfo.Index>(1)
                _indicesRallaRexHistoryEntity.add(TableInfo.Index("index_RallaRexHistoryEntity_rallaRexId", false, listOf("rallaRexId"), listOf("ASC")))
                val _infoRallaRexHistoryEntity: TableInfo = TableInfo("RallaRexHistoryEntity", _columnsRallaRexHistoryEntity, _foreignKeysRallaRexHistoryEntity, _indicesRallaRexHistoryEntity)
                val _existingRallaRexHistoryEntity: TableInfo = TableInfo.read(db, "RallaRexHistoryEntity")
                if(!_infoRallaRexHistoryEntity.equals(_existingRallaRexHistoryEntity)) {
                    return RoomOpenHelper.ValidationResult(false, (((("RallaRexHistoryEntity(fr.melrovik.database.business.care.entity.RallaRexHistoryEntity).\n"
                            + " Expected:\n") + _infoRallaRexHistoryEntity) + "\n") + " Found:\n") + _existingRallaRexHistoryEntity)
                }
                val _columnsAppointmentEntity: java.util.HashMap<String, TableInfo.Column> = java.util.HashMap<String, TableInfo.Column>(8)
                _columnsAppointmentEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsAppointmentEntity.put("date", TableInfo.Column("date", "TEXT", true, 0, null, 1))
                _columnsAppointmentEntity.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
                _columnsAppointmentEntity.put("reason", TableInfo.Column("reason", "TEXT", false, 0, null, 1))
                _columnsAppointmentEntity.put("reasonType", TableInfo.Column("reasonType", "TEXT", false, 0, null, 1))
                _columnsAppointmentEntity.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, 1))
                _columnsAppointmentEntity.put("contractId", TableInfo.Column("contractId", "TEXT", false, 0, null, 1))
                _columnsAppointmentEntity.put("claimId", TableInfo.Column("claimId", "TEXT", false, 0, null, 1))
                val _foreignKeysAppointmentEntity: java.util.HashSet<TableInfo.ForeignKey> = java.util.HashSet<TableInfo.ForeignKey>(0)
                val _indicesAppointmentEntity: java.util.HashSet<TableInfo.Index> = java.util.HashSet<TableInfo.Index>(0)
                val _infoAppointmentEntity: TableInfo = TableInfo("AppointmentEntity", _columnsAppointmentEntity, _foreignKeysAppointmentEntity, _indicesAppointmentEntity)
                val _existingAppointmentEntity: TableInfo = TableInfo.read(db, "AppointmentEntity")
                if(!_infoAppointmentEntity.equals(_existingAppointmentEntity)) {
                    return RoomOpenHelper.ValidationResult(false, (((("AppointmentEntity(fr.melrovik.database.business.appointment.entity.AppointmentEntity).\n"
                            + " Expected:\n") + _infoAppointmentEntity) + "\n") + " Found:\n") + _existingAppointmentEntity)
                }
                val _columnsPaymentEntity: java.util.HashMap<String, TableInfo.Column> = java.util.HashMap<String, TableInfo.Column>(10)
                _columnsPaymentEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsPaymentEntity.put("contractId", TableInfo.Column("contractId", "TEXT", true, 0, null, 1))
                _columnsPaymentEntity.put("invoiceNumber", TableInfo.Column("invoiceNumber", "TEXT", true, 0, null, 1))
                _columnsPaymentEntity.put("paymentDate", TableInfo.Column("paymentDate", "TEXT", true, 0, null, 1))
                _columnsPaymentEntity.put("price", TableInfo.Column("price", "REAL", true, 0, null, 1))
                _columnsPaymentEntity.put("options", TableInfo.Column("options", "TEXT", false, 0, null, 1))
                _columnsPaymentEntity.put("typeContract", TableInfo.Column("typeContract", "TEXT", false, 0, null, 1))
                _columnsPaymentEntity.put("state", TableInfo.Column("state", "TEXT", true, 0, null, 1))
                _columnsPaymentEntity.put("paymentMethod", TableInfo.Column("paymentMethod", "TEXT", true, 0, null, 1))
                _columnsPaymentEntity.put("nature", TableInfo.Column("nature", "TEXT", true, 0, null, 1))
                val _foreignKeysPaymentEntity: java.util.HashSet<TableInfo.ForeignKey> = java.util.HashSet<TableInfo.ForeignKey>(1)
                _foreignKeysPaymentEntity.add(TableInfo.ForeignKey("ContractEntity", "CASCADE", "NO ACTION", listOf("contractId"), listOf("id")))
                val _indicesPaymentEntity: java.util.HashSet<TableInfo.Index> = java.util.HashSet<TableInfo.Index>(1)
                _indicesPaymentEntity.add(TableInfo.Index("index_PaymentEntity_contractId", false, listOf("contractId"), listOf("ASC")))
                val _infoPaymentEntity: TableInfo = TableInfo("PaymentEntity", _columnsPaymentEntity, _foreignKeysPaymentEntity, _indicesPaymentEntity)
                val _existingPaymentEntity: TableInfo = TableInfo.read(db, "PaymentEntity")
                if(!_infoPaymentEntity.equals(_existingPaymentEntity)) {
                    return RoomOpenHelper.ValidationResult(false, (((("PaymentEntity(fr.melrovik.database.business.payment.entity.PaymentEntity).\n"
                            + " Expected:\n") + _infoPaymentEntity) + "\n") + " Found:\n") + _existingPaymentEntity)
                }
                val _columnsContractDocumentEntity: java.util.HashMap<String, TableInfo.Column> = java.util.HashMap<String, TableInfo.Column>(5)
                _columnsContractDocumentEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsContractDocumentEntity.put("contractId", TableInfo.Column("contractId", "TEXT", true, 0, null, 1))
                _columnsContractDocumentEntity.put("url", TableInfo.Column("url", "TEXT", true, 0, null, 1))
                _columnsContractDocumentEntity.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
                _columnsContractDocumentEntity.put("contractReference", TableInfo.Column("contractReference", "TEXT", true, 0, null, 1))
                val _foreignKeysContractDocumentEntity: java.util.HashSet<TableInfo.ForeignKey> = java.util.HashSet<TableInfo.ForeignKey>(1)
                _foreignKeysContractDocumentEntity.add(TableInfo.ForeignKey("ContractEntity", "CASCADE", "NO ACTION", listOf("contractId"), listOf("id")))
                val _indicesContractDocumentEntity: java.util.HashSet<TableInfo.Index> = java.util.HashSet<TableInfo.Index>(2)
                _indicesContractDocumentEntity.add(TableInfo.Index("index_ContractDocumentEntity_contractId", false, listOf("contractId"), listOf("ASC")))
                // Unique flag true, with two columns and two ASC orders. The plain contractId
                // index above is a separate entry, so both must exist on disk.
                _indicesContractDocumentEntity.add(TableInfo.Index("index_ContractDocumentEntity_contractId_type", true, listOf("contractId", "type"), listOf("ASC", "ASC")))
                val _infoContractDocumentEntity: TableInfo = TableInfo("ContractDocumentEntity", _columnsContractDocumentEntity, _foreignKeysContractDocumentEntity, _indicesContractDocumentEntity)
                val _existingContractDocumentEntity: TableInfo = TableInfo.read(db, "ContractDocumentEntity")
                if(!_infoContractDocumentEntity.equals(_existingContractDocumentEntity)) {
                    return RoomOpenHelper.ValidationResult(false, (((("ContractDocumentEntity(fr.melrovik.database.business.document.entity.ContractDocumentEntity).\n"
                            + " Expected:\n") + _infoContractDocumentEntity) + "\n") + " Found:\n") + _existingContractDocumentEntity)
                }
                val _columnsIxdaFenEntity: java.util.HashMap<String, TableInfo.Column> = java.util.HashMap<String, TableInfo.Column>(5)
                _columnsIxdaFenEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsIxdaFenEntity.put("housingDeclarationId", TableInfo.Column("housingDeclarationId", "TEXT", true, 0, null, 1))
                _columnsIxdaFenEntity.put("firstName", TableInfo.Column("firstName", "TEXT", true, 0, null, 1))
                _columnsIxdaFenEntity.put("lastName", TableInfo.Column("lastName", "TEXT", true, 0, null, 1))
                _columnsIxdaFenEntity.put("birthDate", TableInfo.Column("birthDate", "TEXT", false, 0, null, 1))
                val _foreignKeysIxdaFenEntity: java.util.HashSet<TableInfo.ForeignKey> = java.util.HashSet<TableInfo.ForeignKey>(1)
                _foreignKeysIxdaFenEntity.add(TableInfo.ForeignKey("HousingDeclarationEntity", "CASCADE", "NO ACTION", listOf("housingDeclarationId"), listOf("id")))
                val _indicesIxdaFenEntity: java.util.HashSet<TableInfo.Index> = java.util.HashSet<TableInfo.Index>(1)
                _indicesIxdaFenEntity.add(TableInfo.Index("index_IxdaFenEntity_housingDeclarationId", false, listOf("housingDeclarationId"), listOf("ASC")))
                val _infoIxdaFenEntity: TableInfo = TableInfo("IxdaFenEntity", _columnsIxdaFenEntity, _foreignKeysIxdaFenEntity, _indicesIxdaFenEntity)
                val _existingIxdaFenEntity: TableInfo = TableInfo.read(db, "IxdaFenEntity")
                if(!_infoIxdaFenEntity.equals(_existingIxdaFenEntity)) {
                    return RoomOpenHelper.ValidationResult(false, (((("IxdaFenEntity(fr.melrovik.database.business.declaration.house.subEntities.ixdaFen.IxdaFenEntity).\n"
                            + " Expected:\n") + _infoIxdaFenEntity) + "\n") + " Found:\n") + _existingIxdaFenEntity)
                }
                val _columnsServiceAvailabilityEntity: java.util.HashMap<String, TableInfo.Column> = java.util.HashMap<String, TableInfo.Column>(3)
                // Key positions 1 and 2 give the order of the composite primary key, contractId
                // then serviceKey. Swapping them would fail against PRIMARY KEY(contractId,
                // serviceKey).
                _columnsServiceAvailabilityEntity.put("contractId", TableInfo.Column("contractId", "TEXT", true, 1, null, 1))
                _columnsServiceAvailabilityEntity.put("serviceKey", TableInfo.Column("serviceKey", "TEXT", true, 2, null, 1))
                _columnsServiceAvailabilityEntity.put("status", TableInfo.Column("status", "TEXT", true, 0, null, 1))
                val _foreignKeysServiceAvailabilityEntity: java.util.HashSet<TableInfo.ForeignKey> = java.util.HashSet<TableInfo.ForeignKey>(0)
                val _indicesServiceAvailabilityEntity: java.util.HashSet<TableInfo.Index> = java.util.HashSet<TableInfo.Index>(2)
                _indicesServiceAvailabilityEntity.add(TableInfo.Index("index_ServiceAvailabilityEntity_contractId", false, listOf("contractId"), listOf("ASC")))
                _indicesServiceAvailabilityEntity.add(TableInfo.Index("index_ServiceAvailabilityEntity_serviceKey", false, listOf("serviceKey"), listOf("ASC")))
                val _infoServiceAvailabilityEntity: TableInfo = TableInfo("ServiceAvailabilityEntity", _columnsServiceAvailabilityEntity, _foreignKeysServiceAvailabilityEntity, _indicesServiceAvailabilityEntity)
                val _existingServiceAvailabilityEntity: TableInfo = TableInfo.read(db, "ServiceAvailabilityEntity")
                if(!_infoServiceAvailabilityEntity.equals(_existingServiceAvailabilityEntity)) {
                    return RoomOpenHelper.ValidationResult(false, (((("ServiceAvailabilityEntity(fr.melrovik.database.business.servicesAvailability.entity.ServiceAvailabilityEntity).\n"
                            + " Expected:\n") + _infoServiceAvailabilityEntity) + "\n") + " Found:\n") + _existingServiceAvailabilityEntity)
                }
                val _columnsQuaviNixOptionsEntity: java.util.HashMap<String, TableInfo.Column> = java.util.HashMap<String, TableInfo.Column>(3)
                _columnsQuaviNixOptionsEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsQuaviNixOptionsEntity.put("carDeclarationId", TableInfo.Column("carDeclarationId", "TEXT", true, 0, null, 1))
                _columnsQuaviNixOptionsEntity.put("isLowMileageActivated", TableInfo.Column("isLowMileageActivated", "INTEGER", true, 0, null, 1))
                val _foreignKeysQuaviNixOptionsEntity: java.util.HashSet<TableInfo.ForeignKey> = java.util.HashSet<TableInfo.ForeignKey>(1)
                _foreignKeysQuaviNixOptionsEntity.add(TableInfo.ForeignKey("CarDeclarationEntity", "CASCADE", "NO ACTION", listOf("carDeclarationId"), listOf("id")))
                val _indicesQuaviNixOptionsEntity: java.util.HashSet<TableInfo.Index> = java.util.HashSet<TableInfo.Index>(1)
                _indicesQuaviNixOptionsEntity.add(TableInfo.Index("index_QuaviNixOptionsEntity_carDeclarationId", false, listOf("carDeclarationId"), listOf("ASC")))
                val _infoQuaviNixOptionsEntity: TableInfo = TableInfo("QuaviNixOptionsEntity", _columnsQuaviNixOptionsEntity, _foreignKeysQuaviNixOptionsEntity, _indicesQuaviNixOptionsEntity)
                val _existingQuaviNixOptionsEntity: TableInfo = TableInfo.read(db, "QuaviNixOptionsEntity")
                if(!_infoQuaviNixOptionsEntity.equals(_existingQuaviNixOptionsEntity)) {
                    return RoomOpenHelper.ValidationResult(false, (((("QuaviNixOptionsEntity(fr.melrovik.database.business.declaration.car.subEntities.options.QuaviNixOptionsEntity).\n"
                            + " Expected:\n") + _infoQuaviNixOptionsEntity) + "\n") + " Found:\n") + _existingQuaviNixOptionsEntity)
                }
                val _columnsIxtaDorEntity: java.util.HashMap<String, TableInfo.Column> = java.util.HashMap<String, TableInfo.Column>(5)
                // contractId is key position 1 and the only key column. It is the parent key that
                // IxtaDorLineEntity's foreign key refers to.
                _columnsIxtaDorEntity.put("contractId", TableInfo.Column("contractId", "TEXT", true, 1, null, 1))
                _columnsIxtaDorEntity.put("totalAmount", TableInfo.Column("totalAmount", "REAL", true, 0, null, 1))
                _columnsIxtaDorEntity.put("totalFeesAmount", TableInfo.Column("totalFeesAmount", "REAL", true, 0, null, 1))
                _columnsIxtaDorEntity.put("startingDate", TableInfo.Column("startingDate", "TEXT", false, 0, null, 1))
                _columnsIxtaDorEntity.put("litigationLetterExpectedDate", TableInfo.Column("litigationLetterExpectedDate", "TEXT", false, 0, null, 1))
                val _foreignKeysIxtaDorEntity: java.util.HashSet<TableInfo.ForeignKey> = java.util.HashSet<TableInfo.ForeignKey>(0)
                val _indicesIxtaDorEntity: java.util.HashSet<TableInfo.Index> = java.util.HashSet<TableInfo.Index>(0)
                val _infoIxtaDorEntity: TableInfo = TableInfo("IxtaDorEntity", _columnsIxtaDorEntity, _foreignKeysIxtaDorEntity, _indicesIxtaDorEntity)
                val _existingIxtaDorEntity: TableInfo = TableInfo.read(db, "IxtaDorEntity")
                if(!_infoIxtaDorEntity.equals(_existingIxtaDorEntity)) {
                    return RoomOpenHelper.ValidationResult(false, (((("IxtaDorEntity(fr.melrovik.database.business.ixtaDor.entity.IxtaDorEntity).\n"
                            + " Expected:\n") + _infoIxtaDorEntity) + "\n") + " Found:\n") + _existingIxtaDorEntity)
                }
                // Line ids are TEXT keys without AUTOINCREMENT, so the code inserting a line has
                // to supply its id.
                val _columnsIxtaDorLineEntity: java.util.HashMap<String, TableInfo.Column> = java.util.HashMap<String, TableInfo.Column>(6)
                _columnsIxtaDorLineEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsIxtaDorLineEntity.put("contractId", TableInfo.Column("contractId", "TEXT", true, 0, null, 1))
                _columnsIxtaDorLineEntity.put("date", TableInfo.Column("date", "TEXT", true, 0, null, 1))
                _columnsIxtaDorLineEntity.put("feesAmount", TableInfo.Column("feesAmount", "REAL", true, 0, null, 1))
                _columnsIxtaDorLineEntity.put("amount", TableInfo.Column("amount", "REAL", true, 0, null, 1))
                _columnsIxtaDorLineEntity.put("reason", TableInfo.Column("reason", "TEXT", false, 0, null, 1))
                val _foreignKeysIxtaDorLineEntity: java.util.HashSet<TableInfo.ForeignKey> = java.util.HashSet<TableInfo.ForeignKey>(1)
                // The referenced column is contractId, the primary key of IxtaDorEntity, not an
                // id column as in the other foreign keys.
                _foreignKeysIxtaDorLineEntity.add(TableInfo.ForeignKey("IxtaDorEntity", "CASCADE", "NO ACTION", listOf("contractId"), listOf("contractId")))
                val _indicesIxtaDorLineEntity: java.util.HashSet<TableInfo.Index> = java.util.HashSet<TableInfo.Index>(1)
                _indicesIxtaDorLineEntity.add(TableInfo.Index("index_IxtaDorLineEntity_contractId", false, listOf("contractId"), listOf("ASC")))
                val _infoIxtaDorLineEntity: TableInfo = TableInfo("IxtaDorLineEntity", _columnsIxtaDorLineEntity, _foreignKeysIxtaDorLineEntity, _indicesIxtaDorLineEntity)
                val _existingIxtaDorLineEntity: TableInfo = TableInfo.read(db, "IxtaDorLineEntity")
                if(!_infoIxtaDorLineEntity.equals(_existingIxtaDorLineEntity)) {
                    return RoomOpenHelper.ValidationResult(false, (((("IxtaDorLineEntity(fr.melrovik.database.business.ixtaDor.entity.IxtaDorLineEntity).\n"
                            + " Expected:\n") + _infoIxtaDorLineEntity) + "\n") + " Found:\n") + _existingIxtaDorLineEntity)
                }
                val _columnsAssistanceEntity: java.util.HashMap<String, TableInfo.Column> = java.util.HashMap<String, TableInfo.Column>(12)
                _columnsAssistanceEntity.put("contractId", TableInfo.Column("contractId", "TEXT", true, 1, null, 1))
                _columnsAssistanceEntity.put("isAvailable", TableInfo.Column("isAvailable", "INTEGER", true, 0, null, 1))
                _columnsAssistanceEntity.put("assister", TableInfo.Column("assister", "TEXT", true, 0, null, 1))
                _columnsAssistanceEntity.put("version", TableInfo.Column("version", "TEXT", false, 0, null, 1))
                _columnsAssistanceEntity.put("phoneNumber", TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1))
                _columnsAssistanceEntity.put("convention", TableInfo.Column("convention", "TEXT", false, 0, null, 1))
                _columnsAssistanceEntity.put("capabilities_webapp_isAvailable", TableInfo.Column("capabilities_webapp_isAvailable", "INTEGER", false, 0, null, 1))
                _columnsAssistanceEntity.put("capabilities_webapp_value", TableInfo.Column("capabilities_webapp_value", "TEXT", false, 0, null, 1))
                _columnsAssistanceEntity.put("capabilities_webapp_limitations_duration", TableInfo.Column("capabilities_webapp_limitations_duration", "INTEGER", false, 0, null, 1))
                _columnsAssistanceEntity.put("capabilities_breakdown_isAvailable", TableInfo.Column("capabilities_breakdown_isAvailable", "INTEGER", false, 0, null, 1))
                _columnsAssistanceEntity.put("capabilities_breakdown_value", TableInfo.Column("capabilities_breakdown_value", "TEXT", false, 0, null, 1))
                _columnsAssistanceEntity.put("capabilities_breakdown_limitations_duration", TableInfo.Column("capabilities_breakdown_limitations_duration", "INTEGER", false, 0, null, 1))
                val _foreignKeysAssistanceEntity: java.util.HashSet<TableInfo.ForeignKey> = java.util.HashSet<TableInfo.ForeignKey>(0)
                val _indicesAssistanceEntity: java.util.HashSet<TableInfo.Index> = java.util.HashSet<TableInfo.Index>(0)
                val _infoAssistanceEntity: TableInfo = TableInfo("AssistanceEntity", _columnsAssistanceEntity, _foreignKeysAssistanceEntity, _indicesAssistanceEntity)
                val _existingAssistanceEntity: TableInfo = TableInfo.read(db, "AssistanceEntity")
                if(!_infoAssistanceEntity.equals(_existingAssistanceEntity)) {
                    return RoomOpenHelper.ValidationResult(false, (((("AssistanceEntity(fr.melrovik.database.business.assistance.entity.AssistanceEntity).\n"
                            + " Expected:\n") + _infoAssistanceEntity) + "\n") + " Found:\n") + _existingAssistanceEntity)
                }
                val _columnsContractComplianceStatusEntity: java.util.HashMap<String, TableInfo.Column> = java.util.HashMap<String, TableInfo.Column>(6)
                _columnsContractComplianceStatusEntity.put("contractId", TableInfo.Column("contractId", "TEXT", true, 1, null, 1))
                _columnsContractComplianceStatusEntity.put("contractLabel", TableInfo.Column("contractLabel", "TEXT", true, 0, null, 1))
                _columnsContractComplianceStatusEntity.put("remainingDays", TableInfo.Column("remainingDays", "INTEGER", true, 0, null, 1))
                _columnsContractComplianceStatusEntity.put("missingProofFiles", TableInfo.Column("missingProofFiles", "INTEGER", true, 0, null, 1))
                _columnsContractComplianceStatusEntity.put("uploadedProofFiles", TableInfo.Column("uploadedProofFiles", "INTEGER", true, 0, null, 1))
                _columnsContractComplianceStatusEntity.put("status", TableInfo.Column("status", "TEXT", true, 0, null, 1))
                val _foreignKeysContractComplianceStatusEntity: java.util.HashSet<TableInfo.ForeignKey> = java.util.HashSet<TableInfo.ForeignKey>(0)
                val _indicesContractComplianceStatusEntity: java.util.HashSet<TableInfo.Index> = java.util.HashSet<TableInfo.Index>(0)
                val _infoContractComplianceStatusEntity: TableInfo = TableInfo("ContractComplianceStatusEntity", _columnsContractComplianceStatusEntity, _foreignKeysContractComplianceStatusEntity, _indicesContractComplianceStatusEntity)
                val _existingContractComplianceStatusEntity: TableInfo = TableInfo.read(db, "ContractComplianceStatusEntity")
                if(!_infoContractComplianceStatusEntity.equals(_existingContractComplianceStatusEntity)) {
                    return RoomOpenHelper.ValidationResult(false, (((("ContractComplianceStatusEntity(fr.melrovik.database.business.contractsComplianceStatus.entity.ContractComplianceStatusEntity).\n"
                            + " Expected:\n") + _infoContractComplianceStatusEntity) + "\n") + " Found:\n") + _existingContractComplianceStatusEntity)
                }
                val _columnsArticleEntity: java.util.HashMap<String, TableInfo.Column> = java.util.HashMap<String, TableInfo.Column>(5)
                // BLOB type at key position 1. TableInfo.read must report the declared type BLOB
                // for this check to pass.
                _columnsArticleEntity.put("id", TableInfo.Column("id", "BLOB", true, 1, null, 1))
                _columnsArticleEntity.put("imageURL", TableInfo.Column("imageURL", "TEXT", true, 0, null, 1))
                _columnsArticleEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
                _columnsArticleEntity.put("link", TableInfo.Column("link", "TEXT", true, 0, null, 1))
                _columnsArticleEntity.put("date", TableInfo.Column("date", "TEXT", true, 0, null, 1))
                val _foreignKeysArticleEntity: java.util.HashSet<TableInfo.ForeignKey> = java.util.HashSet<TableInfo.ForeignKey>(0)
                val _indicesArticleEntity: java.util.HashSet<TableInfo.Index> = java.util.HashSet<TableInfo.Index>(0)
                val _infoArticleEntity: TableInfo = TableInfo("ArticleEntity", _columnsArticleEntity, _foreignKeysArticleEntity, _indicesArticleEntity)
                val _existingArticleEntity: TableInfo = TableInfo.read(db, "ArticleEntity")
                if(!_infoArticleEntity.equals(_existingArticleEntity)) {
                    return RoomOpenHelper.ValidationResult(false, (((("ArticleEntity(fr.melrovik.database.business.article.entity.ArticleEntity).\n"
                            + " Expected:\n") + _infoArticleEntity) + "\n") + " Found:\n") + _existingArticleEntity)
                }
                val _columnsBeneficiaryEntity: java.util.HashMap<String, TableInfo.Column> = java.util.HashMap<String, TableInfo.Column>(6)
                // Key positions 1 and 2 follow PRIMARY KEY(memberId, contractId), and each column
                // also has its own non-unique index below.
                _columnsBeneficiaryEntity.put("memberId", TableInfo.Column("memberId", "TEXT", true, 1, null, 1))
                _columnsBeneficiaryEntity.put("contractId", TableInfo.Column("contractId", "TEXT", true, 2, null, 1))
                _columnsBeneficiaryEntity.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
                _columnsBeneficiaryEntity.put("birthDate", TableInfo.Column("birthDate", "TEXT", true, 0, null, 1))
                _columnsBeneficiaryEntity.put("firstName", TableInfo.Column("firstName", "TEXT", true, 0, null, 1))
                _columnsBeneficiaryEntity.put("lastName", TableInfo.Column("lastName", "TEXT", true, 0, null, 1))
                val _foreignKeysBeneficiaryEntity: java.util.HashSet<TableInfo.ForeignKey> = java.util.HashSet<TableInfo.ForeignKey>(0)
                val _indicesBeneficiaryEntity: java.util.HashSet<TableInfo.Index> = java.util.HashSet<TableInfo.Index>(2)
                _indicesBeneficiaryEntity.add(TableInfo.Index("index_BeneficiaryEntity_memberId", false, listOf("memberId"), listOf("ASC")))
                _indicesBeneficiaryEntity.add(TableInfo.Index("index_BeneficiaryEntity_contractId", false, listOf("contractId"), listOf("ASC")))
                val _infoBeneficiaryEntity: TableInfo = TableInfo("BeneficiaryEntity", _columnsBeneficiaryEntity, _foreignKeysBeneficiaryEntity, _indicesBeneficiaryEntity)
                val _existingBeneficiaryEntity: TableInfo = TableInfo.read(db, "BeneficiaryEntity")
                if(!_infoBeneficiaryEntity.equals(_existingBeneficiaryEntity)) {
                    return RoomOpenHelper.ValidationResult(false, (((("BeneficiaryEntity(fr.melrovik.database.business.beneficiary.entity.BeneficiaryEntity).\n"
                            + " Expected:\n") + _infoBeneficiaryEntity) + "\n") + " Found:\n") + _existingBeneficiaryEntity)
                }
                // Reached only when all 29 tables matched. A null message marks success.
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }
        , "9352d536e9f8dbf5819a8765de003f64", "b1f5df580dd98ae20488f51f69593793")
        // The open callback built above goes into the configuration here. config.a and config.acquire
        // are passed along unchanged.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        // Creating the helper does not open the file yet. The first request for a readable or
        // writable database does, and that request runs the callbacks above. A null config.name
        // gives an in-memory database with the framework helper.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }
    
    // No auto migrations
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec>): List<androidx.room.migration.Migration> {
        // Returns a new empty list on each call and ignores autoMigrationSpecs. Any change to
        // schema version 92 therefore has to be covered by migrations given in the configuration
        // or by a destructive fallback.
        val _autoMigrations: ArrayList<androidx.room.migration.Migration> = java.util.ArrayList<androidx.room.migration.Migration>()
        return _autoMigrations
    }
    
    // No auto migration specs
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out androidx.room.migration.AutoMigrationSpec>> = java.util.HashSet<Class<out androidx.room.migration.AutoMigrationSpec>>()
    
    // Type converters required by each DAO
    protected override fun getRequiredTypeConverters(): Map<Class<out Any?>, List<Class<out Any?>>> {
        // Maps each DAO interface to the converter classes its implementation reports, and Room
        // compares these with the converter instances given to the builder at startup. There are
        // 25 entries, one per lazy DAO field, each keyed by the field's declared interface type.
        val _typeConvertersMap: MutableMap<Class<out Any?>, List<Class<out Any?>>> = java.util.HashMap<Class<out Any?>, List<Class<out Any?>>>()
        _typeConvertersMap.put(QuoteDao::class.java, QuoteDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(DeclarationRepository::class.java, DeclarationDao.getRequiredConverters())
        _typeConvertersMap.put(IxdaFenDao::class.java, IxdaFenDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(TalsaBexDao::class.java, TalsaBexDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(DriverDao::class.java, DriverDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(QuaviNixOptionsDao::class.java, QuaviNixOptionsDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(MemberListDao::class.java, ContractDaoImpl2.getRequiredConverters())
        _typeConvertersMap.put(ContractListDao::class.java, ContractDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(ContractDao2::class.java, ContractDaoImpl4.getRequiredConverters())
        _typeConvertersMap.put(ContractDao::class.java, ContractDaoImpl3.getRequiredConverters())
        _typeConvertersMap.put(ProofRepository::class.java, ContractProofDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(ClaimRepository::class.java, ClaimDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(FileUploadDao::class.java, FileUploadDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(RallaRexDao::class.java, RallaRexDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(RallaRexHistoryDao::class.java, RallaRexHistoryDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(AppointmentDao::class.java, AppointmentDaoImpl.getRequiredConverters())
        // Keyed by ContractPaymentSource, the type of _contractPaymentSource. The key is a Class,
        // so a second put with the same interface would replace this list.
        _typeConvertersMap.put(ContractPaymentSource::class.java, PaymentDao_Impl_PRE_ROOM_2_5_0.getRequiredConverters())
        _typeConvertersMap.put(DocumentRepository::class.java, ContractDocumentDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(GuarantyDao::class.java, GuarantyDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(ServiceAvailabilityDao::class.java, ServiceAvailabilityDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(BillRepository::class.java, IxtaDorDaoImpl.getRequiredConverters())
        // AssistanceDaoImpl is the alias for app.assistance6.ContractDaoImpl. This entry reads
        // that class's converters, not those of the app.contract.dao ContractDaoImpl used in the
        // ContractListDao entry.
        _typeConvertersMap.put(AssistanceDao::class.java, AssistanceDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(ContractComplianceStatusDao::class.java, ContractComplianceStatusDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(ArticleDao::class.java, ArticleDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(BeneficiaryDao::class.java, BeneficiaryDaoImpl.getRequiredConverters())
        // Returns the map as built, a fresh mutable HashMap on every call.
        return _typeConvertersMap
    }
    
    /**
     * Returns the AssistanceDao from _assistanceDao, built on the first call as the
     * app.assistance6 class imported as AssistanceDaoImpl. It is the only getter typed
     * AssistanceDao.
     */
    public override fun getAddressDao(): AssistanceDao {
        return _assistanceDao.value
    }
    
    /**
     * The only getter typed FileUploadDao. The first call builds FileUploadDaoImpl, and later
     * calls return that same object.
     */
    public override fun getClientDao(): FileUploadDao {
        return _fileUploadDao.value
    }
    
    /**
     * Returns the QuoteDao, built as QuoteDaoImpl. The getter named getQuoteDao returns
     * ContractDao, so quote data is reached through this method.
     */
    public override fun getOrderDao(): QuoteDao {
        return _quoteDao.value
    }
    
    /**
     * Returns the AppointmentDao held in _appointmentDao, built as AppointmentDaoImpl on the first
     * call.
     */
    public override fun getInsurerDao(): AppointmentDao {
        return _appointmentDao.value
    }
    
    /**
     * Returns the QuaviNixOptionsDao held in _quaviNixOptionsDao.
     */
    public override fun getPriceDao(): QuaviNixOptionsDao {
        // Reading the value may block briefly while another thread is building the DAO. After
        // that, it returns the stored instance without taking a lock.
        return _quaviNixOptionsDao.value
    }
    
    /**
     * Returns the BeneficiaryDao, built as BeneficiaryDaoImpl on the first call and shared by
     * every caller afterwards.
     */
    public override fun getConfigDao(): BeneficiaryDao {
        return _beneficiaryDao.value
    }
    
    /**
     * Returns the ContractListDao, built as the app.contract.dao ContractDaoImpl on the first
     * call.
     */
    public override fun getSettingsDao(): ContractListDao {
        return _contractListDao.value
    }
    
    /**
     * Returns the DriverDao, built as DriverDaoImpl. No other getter returns that type.
     */
    public override fun getProductDao(): DriverDao {
        return _driverDao.value
    }
    
    /**
     * Returns the ArticleDao, built as ArticleDaoImpl on the first call.
     */
    public override fun getVehicleDao(): ArticleDao {
        return _articleDao.value
    }
    
    /**
     * Returns the MemberListDao, built as ContractDaoImpl2. The ContractDao interface comes from
     * getQuoteDao instead.
     */
    public override fun getContractDao(): MemberListDao {
        return _memberListDao.value
    }
    
    /**
     * Returns the ContractPaymentSource, built as PaymentDao_Impl_PRE_ROOM_2_5_0 on the first
     * call.
     */
    public override fun getTaskDao(): ContractPaymentSource {
        return _contractPaymentSource.value
    }
    
    /**
     * Returns the ProofRepository, built as ContractProofDaoImpl on the first call.
     */
    public override fun getHouseDao(): ProofRepository {
        return _proofRepository.value
    }
    
    /**
     * Returns the ClaimRepository, built as ClaimDaoImpl. The ContractPaymentSource comes from
     * getTaskDao.
     */
    public override fun getPaymentDao(): ClaimRepository {
        return _claimRepository.value
    }
    
    /**
     * Returns the ContractDao built as ContractDaoImpl3, not the QuoteDao, which comes from
     * getOrderDao.
     */
    public override fun getQuoteDao(): ContractDao {
        return _contractDao.value
    }
    
    /**
     * Returns the RallaRexDao held in _rallaRexDao.
     */
    public override fun getSyncDao(): RallaRexDao {
        // The first call builds RallaRexDaoImpl around this database. Reading the history DAO
        // through getAccountDao does not build this one.
        return _rallaRexDao.value
    }
    
    /**
     * Returns the RallaRexHistoryDao held in _rallaRexHistoryDao.
     */
    public override fun getAccountDao(): RallaRexHistoryDao {
        // The first call builds RallaRexHistoryDaoImpl. In the schema above, the history rows are
        // tied to RallaRexEntity by a cascading foreign key.
        return _rallaRexHistoryDao.value
    }
    
    /**
     * Returns the ServiceAvailabilityDao, built as ServiceAvailabilityDao_Impl on the first call.
     */
    public override fun getSessionDao(): ServiceAvailabilityDao {
        // If the constructor fails, the lazy value stays unset, so the next call tries again
        // instead of returning a broken object.
        return _serviceAvailabilityDao.value
    }
    
    /**
     * Returns the DocumentRepository, built as ContractDocumentDaoImpl on the first call.
     */
    public override fun getBankDao(): DocumentRepository {
        return _documentRepository.value
    }
    
    /**
     * Returns the BillRepository, built as IxtaDorDaoImpl on the first call.
     */
    public override fun getSubscriptionDao(): BillRepository {
        // Every caller gets the same instance. getRequiredTypeConverters lists IxtaDorDaoImpl's
        // converters under BillRepository.
        return _billRepository.value
    }
    
    /**
     * Returns the TalsaBexDao held in _talsaBexDao.
     */
    public override fun getDocumentDao(): TalsaBexDao {
        // Reads _talsaBexDao, whose initializer passes this database to TalsaBexDaoImpl on the
        // first read only.
        return _talsaBexDao.value
    }
    
    /**
     * Returns the ContractComplianceStatusDao, not the GuarantyDao, which is reached through
     * getMobileDao.
     */
    public override fun getGuaranteeDao(): ContractComplianceStatusDao {
        return _contractComplianceStatusDao.value
    }
    
    /**
     * Returns the DeclarationRepository implemented by DeclarationDao, built on the first call.
     */
    public override fun getNotificationDao(): DeclarationRepository {
        return _declarationRepository.value
    }
    
    /**
     * Returns the IxdaFenDao held in _ixdaFenDao.
     */
    public override fun getCustomerDao(): IxdaFenDao {
        // One IxdaFenDaoImpl exists per database object. A second RoomAppDatabase_Impl instance
        // would build its own.
        return _ixdaFenDao.value
    }
    
    /**
     * Returns the GuarantyDao built as GuarantyDaoImpl. getGuaranteeDao returns the compliance
     * status DAO instead.
     */
    public override fun getMobileDao(): GuarantyDao {
        return _guarantyDao.value
    }
}
