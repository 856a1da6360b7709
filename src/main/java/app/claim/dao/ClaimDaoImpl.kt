/*
 * Stores and reads claim rows and the document, actor and third-party rows tied to them by
 * claimId. Reads turn one flat ClaimEntity row back into nested values, creating the location, car
 * declaration and compensation only when one of their columns is non-NULL. Enum columns go through
 * the paired ToString and parse helpers at the end of the class. Relation reads collect claim ids
 * into maps of empty lists, have loadDocuments, loadActors and loadThirdParties fill them, then
 * build results in a second pass. Writes and deletes each open their own transaction and commit
 * only if no step threw.
 */
package app.claim.dao

import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.room.util.recursiveFetchHashMap
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import app.claim.car.ClaimCarDeclaration
import app.claim.entity.ClaimCompensation
import app.claim.entity.ClaimEntity
import app.vehicle8.AnimalKind
import app.vehicle8.CameraCoverage
import app.vehicle8.CollisionType
import app.vehicle8.DamageType
import app.vehicle8.RepairStatus
import app.vehicle8.VehicleState
import app.vehicle8.Visibility
import claim.model.ClaimOutcome
import claim.model.CoverageLevel
import claim.model.RepairLocation
import fr.melrovik.database.business.address.AddressEntity
import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RxRoom
import app.claim.entity.ClaimActorEntity
import app.claim.entity.ClaimDocumentEntity
import app.claim.entity.ClaimThirdPartyEntity
import app.claim.entity.ClaimWithRelations
import app.upload2.FileType
import app.vehicle8.DamagedPart
import app.vehicle8.DamagedPartsConverter
import kotlinx.coroutines.flow.Flow
import io.reactivex.rxjava3.core.Flowable
import claim.model.ClaimState
import claim.model.ClaimStep
import claim.model.DamageCause
import claim.model.DocumentType
import claim.model.PartyRole
import claim.model.RequestStatus
import claim.model.ThirdPartyType
import claim.model.VoucherStatus
import java.util.concurrent.Callable
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement

/**
 * This class implements ClaimRepository over the RoomDatabase passed in. The mapping from a
 * ClaimEntity row to the entity is written out in seven methods: observeClaims, loadClaim,
 * fetchClaim, observeContracts, observeClaimList, getClaimsForContract and observeContract. A column
 * change must be made in all of them, and in the fixed positions of the load helpers.
 *
 * Its update adapter writes a whole ClaimEntity row back through one UPDATE keyed by id, overwriting every column,
 * including those flattened from location, carDeclaration and compensation.
 */
class ClaimDaoImpl(private val __db: RoomDatabase) : ClaimRepository {
  /**
   * Assigned exactly once, in the first init block, and read in the second init block to build
   * __upsertionAdapterOfClaimEntity. Kotlin runs property initializers and init blocks in textual
   * order, so moving the second init block above the first would hand an unassigned adapter to
   * EntityUpsertionAdapter. No method in the class calls it directly; every UPDATE of a claim row
   * is reached through saveClaim.
   */
  private val __updateAdapterOfClaimEntity: EntityDeletionOrUpdateAdapter<ClaimEntity>

  init {
    // The anonymous adapter supplies only the SQL text and the binding.
    // EntityDeletionOrUpdateAdapter compiles the statement, calls bind for each entity and
    // executes it. Here it is reached only as the update half of the upsert, so it always runs
    // inside the transaction that saveClaim opens.
    this.__updateAdapterOfClaimEntity = object : EntityDeletionOrUpdateAdapter<ClaimEntity>(__db) {
      // The 41 placeholders are positional: 40 in the SET list and one in the WHERE clause. bind
      // must fill them in exactly this order, so adding a column means adding a placeholder here
      // and shifting every later index in bind. For example, location_identifier is the eighteenth
      // placeholder, which is why bind writes it at index 18, and the WHERE id is index 41.
      protected override fun createQuery(): String =
          "UPDATE `ClaimEntity` SET `id` = ?,`reference` = ?,`updatedAt` = ?,`contractId` = ?,`contractReference` = ?,`contractType` = ?,`contractProduct` = ?,`incidentDate` = ?,`declarationDate` = ?,`causes` = ?,`damages` = ?,`nature` = ?,`state` = ?,`situation` = ?,`responsibility` = ?,`expertiseMode` = ?,`closingReason` = ?,`location_identifier` = ?,`location_town` = ?,`location_zipCode` = ?,`location_country` = ?,`location_address` = ?,`location_additional` = ?,`carDeclaration_lordeVan` = ?,`carDeclaration_damageType` = ?,`carDeclaration_itemsStolen` = ?,`carDeclaration_otherDamages` = ?,`carDeclaration_vehicleSituation` = ?,`carDeclaration_repairsStatus` = ?,`carDeclaration_bravoNorArea` = ?,`carDeclaration_accidentType` = ?,`carDeclaration_isChainAccident` = ?,`carDeclaration_animalType` = ?,`carDeclaration_goodOwnerType` = ?,`carDeclaration_isAccidentReportCompleted` = ?,`carDeclaration_isPoliceInvolved` = ?,`carDeclaration_isVehicleAbleToTravel` = ?,`compensation_value` = ?,`compensation_status` = ?,`compensation_date` = ? WHERE `id` = ?"

      // bind fills every index from 1 to 41 on every path, binding NULL where a value is absent.
      // The compiled statement is reused from one entity to the next, and an index left unbound
      // would keep whatever the previous entity put there. The explicit NULL branches below keep
      // each row's values separate.
      protected override fun bind(statement: SupportSQLiteStatement, entity: ClaimEntity) {
        // id is bound twice: here as the new value of the id column, and at index 41 as the row to
        // match. The UPDATE therefore rewrites id with the value it already has. An entity whose
        // id was changed matches no row, so this statement cannot move a claim to a new id.
        statement.bindString(1, entity.id)
        statement.bindString(2, entity.reference)
        // Each nullable plain string follows one rule: null becomes SQL NULL and any other value
        // is bound as text. The readers undo this with an isNull test before getString, so a null
        // property comes back as null.
        val _tmpUpdatedAt: String? = entity.updatedAt
        if (_tmpUpdatedAt == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpUpdatedAt)
        }
        // Columns 4 to 7 are bound without a null branch because these entity properties are
        // non-null Strings. Every reader also takes them with getString and no isNull test, so
        // these columns are expected never to hold NULL.
        statement.bindString(4, entity.contractId)
        statement.bindString(5, entity.contractReference)
        statement.bindString(6, entity.contractType)
        statement.bindString(7, entity.contractProduct)
        val _tmpIncidentDate: String? = entity.incidentDate
        if (_tmpIncidentDate == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpIncidentDate)
        }
        val _tmpDeclarationDate: String? = entity.declarationDate
        if (_tmpDeclarationDate == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmpDeclarationDate)
        }
        val _tmpCauses: String? = entity.causes
        if (_tmpCauses == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmpCauses)
        }
        val _tmpDamages: String? = entity.damages
        if (_tmpDamages == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmpDamages)
        }
        // nature, status and situation are non-null enums, so columns 12 to 14 always receive text
        // from their ToString helper. The property status is written to the column named state,
        // and the readers parse that same column back into the status slot of ClaimEntity.
        statement.bindString(12, claimNatureToString(entity.nature))
        statement.bindString(13, this@ClaimDaoImpl.claimStateToString(entity.status))
        statement.bindString(14,
            this@ClaimDaoImpl.situationToString(entity.situation))
        // Optional enums keep null as SQL NULL instead of turning it into the Unknown constant.
        // NULL and the stored word Unknown are therefore different on disk and read back
        // differently: NULL gives a null responsibility, while Unknown gives
        // CoverageLevel.Unknown.
        val _tmpResponsibility: CoverageLevel? = entity.responsibility
        if (_tmpResponsibility == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15,
              this@ClaimDaoImpl.responsibilityToString(_tmpResponsibility))
        }
        val _tmpExpertiseMode: RepairLocation? = entity.expertiseMode
        if (_tmpExpertiseMode == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16,
              this@ClaimDaoImpl.expertiseModeToString(_tmpExpertiseMode))
        }
        val _tmpClosingReason: ClaimOutcome? = entity.closingReason
        if (_tmpClosingReason == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17,
              this@ClaimDaoImpl.closingReasonToString(_tmpClosingReason))
        }
        // The six location_ columns, 18 to 23, are written field by field from the embedded
        // AddressEntity. Readers rebuild a location only when at least one of them is non-NULL. An
        // AddressEntity whose six fields are all null is therefore stored as six NULLs and comes
        // back as a null location.
        val _tmpLocation: AddressEntity? = entity.location
        if (_tmpLocation != null) {
          val _tmpIdentifier: String? = _tmpLocation.identifier
          if (_tmpIdentifier == null) {
            statement.bindNull(18)
          } else {
            statement.bindString(18, _tmpIdentifier)
          }
          val _tmpTown: String? = _tmpLocation.town
          if (_tmpTown == null) {
            statement.bindNull(19)
          } else {
            statement.bindString(19, _tmpTown)
          }
          val _tmpZipCode: String? = _tmpLocation.zipCode
          if (_tmpZipCode == null) {
            statement.bindNull(20)
          } else {
            statement.bindString(20, _tmpZipCode)
          }
          val _tmpCountry: String? = _tmpLocation.country
          if (_tmpCountry == null) {
            statement.bindNull(21)
          } else {
            statement.bindString(21, _tmpCountry)
          }
          val _tmpAddress: String? = _tmpLocation.address
          if (_tmpAddress == null) {
            statement.bindNull(22)
          } else {
            statement.bindString(22, _tmpAddress)
          }
          val _tmpAdditional: String? = _tmpLocation.additional
          if (_tmpAdditional == null) {
            statement.bindNull(23)
          } else {
            statement.bindString(23, _tmpAdditional)
          }
        } else {
          // A null location clears all six columns, so an update that drops the location also
          // erases the previous address from the row instead of leaving the old values in place.
          statement.bindNull(18)
          statement.bindNull(19)
          statement.bindNull(20)
          statement.bindNull(21)
          statement.bindNull(22)
          statement.bindNull(23)
        }
        // The car declaration spans columns 24 to 37. Readers build a ClaimCarDeclaration when any
        // of these fourteen columns is non-NULL. One set field is enough to bring the whole
        // declaration back: itemsStolen = false is stored as 0 and returns with the other thirteen
        // values null.
        val _tmpCarDeclaration: ClaimCarDeclaration? = entity.carDeclaration
        if (_tmpCarDeclaration != null) {
          // lordeVan is stored as one string made by the converter. If the converter returns
          // null, the column gets NULL.
          val _tmp: String? =
              this@ClaimDaoImpl.__damagedPartsConverter.toCsv(_tmpCarDeclaration.lordeVan)
          if (_tmp == null) {
            statement.bindNull(24)
          } else {
            statement.bindString(24, _tmp)
          }
          // Each optional car enum is written as NULL or as its constant's name. damageType lands
          // at index 25 through damageTypeToString and is read back by parseDamageType.
          val _tmp_1: DamageType? = _tmpCarDeclaration.damageType
          if (_tmp_1 == null) {
            statement.bindNull(25)
          } else {
            statement.bindString(25,
                this@ClaimDaoImpl.damageTypeToString(_tmp_1))
          }
          val _tmpItemsStolen: Boolean? = _tmpCarDeclaration.itemsStolen
          // Boolean? is stored as an integer: true as 1, false as 0 and null as NULL. Readers map
          // 0 to false and any other integer to true. A value of 1 written here reads back as
          // true, and a missing value stays null rather than becoming false.
          val _tmp_2: Int? = if (_tmpItemsStolen == null) null else if (_tmpItemsStolen) 1 else 0
          if (_tmp_2 == null) {
            statement.bindNull(26)
          } else {
            statement.bindLong(26, _tmp_2.toLong())
          }
          val _tmpOtherDamages: Boolean? = _tmpCarDeclaration.otherDamages
          val _tmp_3: Int? = if (_tmpOtherDamages == null) null else if (_tmpOtherDamages) 1 else 0
          if (_tmp_3 == null) {
            statement.bindNull(27)
          } else {
            statement.bindLong(27, _tmp_3.toLong())
          }
          val _tmpVehicleSituation: VehicleState? = _tmpCarDeclaration.vehicleSituation
          if (_tmpVehicleSituation == null) {
            statement.bindNull(28)
          } else {
            statement.bindString(28,
                this@ClaimDaoImpl.vehicleSituationToString(_tmpVehicleSituation))
          }
          val _tmpRepairsStatus: RepairStatus? = _tmpCarDeclaration.repairsStatus
          if (_tmpRepairsStatus == null) {
            statement.bindNull(29)
          } else {
            statement.bindString(29,
                this@ClaimDaoImpl.repairStatusToString(_tmpRepairsStatus))
          }
          // bravoNorArea is written with windshieldAreaToString at index 30, and
          // parseWindshieldArea reads it back.
          val _tmpBravoNorArea: CameraCoverage? = _tmpCarDeclaration.bravoNorArea
          if (_tmpBravoNorArea == null) {
            statement.bindNull(30)
          } else {
            statement.bindString(30,
                this@ClaimDaoImpl.windshieldAreaToString(_tmpBravoNorArea))
          }
          val _tmpAccidentType: CollisionType? = _tmpCarDeclaration.accidentType
          if (_tmpAccidentType == null) {
            statement.bindNull(31)
          } else {
            statement.bindString(31,
                this@ClaimDaoImpl.accidentTypeToString(_tmpAccidentType))
          }
          val _tmpIsChainAccident: Boolean? = _tmpCarDeclaration.isChainAccident
          val _tmp_4: Int? = if (_tmpIsChainAccident == null) null else if (_tmpIsChainAccident)
              1 else 0
          if (_tmp_4 == null) {
            statement.bindNull(32)
          } else {
            statement.bindLong(32, _tmp_4.toLong())
          }
          val _tmpAnimalType: AnimalKind? = _tmpCarDeclaration.animalType
          if (_tmpAnimalType == null) {
            statement.bindNull(33)
          } else {
            statement.bindString(33,
                this@ClaimDaoImpl.animalTypeToString(_tmpAnimalType))
          }
          // goodOwnerType is a Visibility and is written with ownershipToString at index 34;
          // parseOwnership is its reader.
          val _tmpGoodOwnerType: Visibility? = _tmpCarDeclaration.goodOwnerType
          if (_tmpGoodOwnerType == null) {
            statement.bindNull(34)
          } else {
            statement.bindString(34,
                this@ClaimDaoImpl.ownershipToString(_tmpGoodOwnerType))
          }
          val _tmpIsAccidentReportCompleted: Boolean? =
              _tmpCarDeclaration.isAccidentReportCompleted
          val _tmp_5: Int? = if (_tmpIsAccidentReportCompleted == null) null else if
              (_tmpIsAccidentReportCompleted) 1 else 0
          if (_tmp_5 == null) {
            statement.bindNull(35)
          } else {
            statement.bindLong(35, _tmp_5.toLong())
          }
          val _tmpIsPoliceInvolved: Boolean? = _tmpCarDeclaration.isPoliceInvolved
          val _tmp_6: Int? = if (_tmpIsPoliceInvolved == null) null else if (_tmpIsPoliceInvolved)
              1 else 0
          if (_tmp_6 == null) {
            statement.bindNull(36)
          } else {
            statement.bindLong(36, _tmp_6.toLong())
          }
          val _tmpIsVehicleAbleToTravel: Boolean? = _tmpCarDeclaration.isVehicleAbleToTravel
          val _tmp_7: Int? = if (_tmpIsVehicleAbleToTravel == null) null else if
              (_tmpIsVehicleAbleToTravel) 1 else 0
          if (_tmp_7 == null) {
            statement.bindNull(37)
          } else {
            statement.bindLong(37, _tmp_7.toLong())
          }
        } else {
          // With no car declaration, all fourteen columns from 24 to 37 become NULL. That is
          // exactly the condition the readers test before returning a null carDeclaration, so a
          // null declaration round-trips as null.
          statement.bindNull(24)
          statement.bindNull(25)
          statement.bindNull(26)
          statement.bindNull(27)
          statement.bindNull(28)
          statement.bindNull(29)
          statement.bindNull(30)
          statement.bindNull(31)
          statement.bindNull(32)
          statement.bindNull(33)
          statement.bindNull(34)
          statement.bindNull(35)
          statement.bindNull(36)
          statement.bindNull(37)
        }
        // compensation occupies columns 38 to 40. value is bound with bindDouble, so it is stored
        // as a REAL and read back with getDouble; 0.0 is stored as 0.0, not as NULL.
        val _tmpCompensation: ClaimCompensation? = entity.compensation
        if (_tmpCompensation != null) {
          val _tmpValue: Double? = _tmpCompensation.value
          if (_tmpValue == null) {
            statement.bindNull(38)
          } else {
            statement.bindDouble(38, _tmpValue)
          }
          // status inside a compensation is non-null, so column 39 holds text whenever a
          // compensation exists. This keeps true the readers' test, which builds a
          // ClaimCompensation when any of the three columns is non-NULL, for every stored
          // compensation, even when value and date are both null.
          statement.bindString(39,
              this@ClaimDaoImpl.compensationStatusToString(_tmpCompensation.status))
          val _tmpDate: String? = _tmpCompensation.date
          if (_tmpDate == null) {
            statement.bindNull(40)
          } else {
            statement.bindString(40, _tmpDate)
          }
        } else {
          // A null compensation leaves all three columns NULL, and the readers turn that back into
          // a null compensation.
          statement.bindNull(38)
          statement.bindNull(39)
          statement.bindNull(40)
        }
        // The trailing id fills the WHERE placeholder. If no row has this id, the UPDATE changes
        // nothing and raises no error.
        statement.bindString(41, entity.id)
      }
    }
  }

  /**
   * This single converter instance serves every read in this class. It is used only for the
   * carDeclaration_lordeVan column.
   */
  internal val __damagedPartsConverter: DamagedPartsConverter = DamagedPartsConverter()

  /**
   * Used only by saveDocuments. this is passed while the DAO is still being constructed. At this
   * point __updateAdapterOfClaimEntity and __damagedPartsConverter are already set, but the four
   * delete statements and __upsertionAdapterOfClaimEntity below are not yet assigned.
   */
  private val __insertionAdapterOfClaimDocumentEntity: EntityInsertionAdapter<ClaimDocumentEntity> = ClaimDocumentInserter(__db, this)


  /**
   * Used only by saveParticipants. Like the document inserter, it receives this in the middle of
   * construction: after __damagedPartsConverter and before the delete statements exist.
   */
  private val __insertionAdapterOfClaimActorEntity: EntityInsertionAdapter<ClaimActorEntity> = ClaimActorInserter(__db, this)


  /**
   * Used only by saveSignatories. It is built at the same point in the initialization order as the
   * two inserters above it.
   */
  private val __insertionAdapterOfClaimThirdPartyEntity: EntityInsertionAdapter<ClaimThirdPartyEntity> = ClaimThirdPartyInserter(__db, this)


  /**
   * The four statements are assigned in init and live as long as this DAO. Each delete method uses
   * only its own statement, taking it with acquire and handing it to release in a finally.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  /**
   * Held for deleteClaim, the only method that acquires it; claimId is bound to its first
   * parameter there.
   */
  private val __preparedStmtOfDeleteDocuments: SharedSQLiteStatement

  /**
   * Held for cancelClaim, which binds claimId to its first parameter before executing it.
   */
  private val __preparedStmtOfDeleteActors: SharedSQLiteStatement

  /**
   * Held for archiveClaim, which binds claimId to its first parameter before executing it.
   */
  private val __preparedStmtOfDeleteThirdParties: SharedSQLiteStatement

  /**
   * Pairs ClaimInserter with __updateAdapterOfClaimEntity; saveClaim is its only caller.
   */
  private val __upsertionAdapterOfClaimEntity: EntityUpsertionAdapter<ClaimEntity>

  /**
   * This block runs after every property declared above has its value, which is what lets it pass
   * __updateAdapterOfClaimEntity, assigned in the first init block, into the upsertion adapter.
   * Each SharedSQLiteStatement compiles its SQL on the first acquire and hands out that cached
   * statement again when it is free.
   */
  init {
    this.__preparedStmtOfDeleteAll = ClaimDeleteAll(__db)
    this.__preparedStmtOfDeleteDocuments = ClaimDocumentDelete(__db)
    this.__preparedStmtOfDeleteActors = ClaimActorDelete(__db)
    this.__preparedStmtOfDeleteThirdParties = ClaimThirdPartyDelete(__db)
    // This pairs the statement built by ClaimInserter with the update adapter above.
    // Both receive this DAO.
    this.__upsertionAdapterOfClaimEntity = EntityUpsertionAdapter<ClaimEntity>(
        ClaimInserter(__db, this),
        __updateAdapterOfClaimEntity
    )
  }

  /**
   * Runs the statement held in __preparedStmtOfDeleteAll once, in its own transaction. The row
   * count returned by executeUpdateDelete is discarded, so callers cannot tell how many rows were
   * removed, and an empty table completes without error.
   */
  public override fun deleteAll() {
    // assertNotMainThread runs before acquire and outside both try blocks. If assertNotMainThread throws, no statement has been taken and
    // neither finally runs.
    __db.assertNotMainThread()
    // acquire is paired with the release in the outer finally, which runs whether or not the inner block
    // throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
    try {
      // beginTransaction sits inside the outer try, so if it throws, the acquired statement is
      // still released.
      __db.beginTransaction()
      try {
        // setTransactionSuccessful is reached only when executeUpdateDelete returns normally. If executeUpdateDelete throws, control goes straight to endTransaction.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        // endTransaction runs in every case, after setTransactionSuccessful on success or directly after a throw from executeUpdateDelete.
        __db.endTransaction()
      }
    } finally {
      // release runs last, after endTransaction, on both the normal and the throwing paths.
      __preparedStmtOfDeleteAll.release(_stmt)
    }
  }

  /**
   * observeClaims returns every ClaimEntity row as a plain entity, without relation lists. The
   * query has no ORDER BY, so the order is whatever SQLite returns. An empty table gives an empty
   * list.
   */
  public override fun observeClaims(): Flow<List<ClaimEntity>> {
    val _sql: String = "SELECT * FROM ClaimEntity"
    // RoomSQLiteQuery.acquire takes a query object from Room's shared pool for 0 arguments. It is
    // created once per call to observeClaims and reused by every emission of the returned flow.
    // That is why it is released in finalize rather than after the first query.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The flow is cold: call runs when it is collected and again each time Room reports a change
    // to ClaimEntity. Invalidation works per table, so any write to ClaimEntity re-runs the whole
    // query. false means call is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false,
        arrayOf("ClaimEntity"), object : Callable<List<ClaimEntity>> {
      public override fun call(): List<ClaimEntity> {
        // Passing false and null asks for neither an in-memory copy of the cursor nor a
        // cancellation signal; the cursor is read in a single forward pass.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Indices are looked up by name once per query, before the row loop, so the physical
          // column order of ClaimEntity does not matter. A missing column makes
          // getColumnIndexOrThrow throw IllegalArgumentException, which ends this emission of the
          // flow.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfReference: Int = getColumnIndexOrThrow(_cursor, "reference")
          val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
          val _cursorIndexOfContractId: Int = getColumnIndexOrThrow(_cursor, "contractId")
          val _cursorIndexOfContractReference: Int = getColumnIndexOrThrow(_cursor, "contractReference")
          val _cursorIndexOfContractType: Int = getColumnIndexOrThrow(_cursor, "contractType")
          val _cursorIndexOfContractProduct: Int = getColumnIndexOrThrow(_cursor, "contractProduct")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "incidentDate")
          val _cursorIndexOfDeclarationDate: Int = getColumnIndexOrThrow(_cursor, "declarationDate")
          // These variable names do not follow their columns: _cursorIndexOfKind points at causes
          // and _cursorIndexOfCause at damages. The column strings are what count. The values
          // reach the causes and damages slots of ClaimEntity through _tmpKind and _tmpCause.
          val _cursorIndexOfKind: Int = getColumnIndexOrThrow(_cursor, "causes")
          val _cursorIndexOfCause: Int = getColumnIndexOrThrow(_cursor, "damages")
          val _cursorIndexOfNature: Int = getColumnIndexOrThrow(_cursor, "nature")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "state")
          val _cursorIndexOfSituation: Int = getColumnIndexOrThrow(_cursor,
              "situation")
          val _cursorIndexOfResponsibility: Int = getColumnIndexOrThrow(_cursor, "responsibility")
          val _cursorIndexOfExpertiseMode: Int = getColumnIndexOrThrow(_cursor, "expertiseMode")
          val _cursorIndexOfClaimsCloseReason: Int = getColumnIndexOrThrow(_cursor, "closingReason")
          // The six location_ indices use names such as _cursorIndexOfDevice and
          // _cursorIndexOfRole. By column they are identifier, town, zipCode, country, address and
          // additional, in that order, and they are passed to AddressEntity in that same order
          // below.
          val _cursorIndexOfDevice: Int = getColumnIndexOrThrow(_cursor, "location_identifier")
          val _cursorIndexOfNetwork: Int = getColumnIndexOrThrow(_cursor, "location_town")
          val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "location_zipCode")
          val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "location_country")
          val _cursorIndexOfRole: Int = getColumnIndexOrThrow(_cursor, "location_address")
          val _cursorIndexOfCompanyLocation: Int = getColumnIndexOrThrow(_cursor, "location_additional")
          // _cursorIndexOfCarSituation reads carDeclaration_lordeVan. That value goes through
          // __damagedPartsConverter, not through an enum parser.
          val _cursorIndexOfCarSituation: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_lordeVan")
          val _cursorIndexOfCarDamageType: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_damageType")
          val _cursorIndexOfCarItemsStolen: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_itemsStolen")
          val _cursorIndexOfCarOtherDamages: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_otherDamages")
          val _cursorIndexOfCarVehicleState: Int = getColumnIndexOrThrow(_cursor,
              "carDeclaration_vehicleSituation")
          val _cursorIndexOfCarReparation: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_repairsStatus")
          val _cursorIndexOfCarWindshield: Int = getColumnIndexOrThrow(_cursor,
              "carDeclaration_bravoNorArea")
          val _cursorIndexOfCarAccidentType: Int = getColumnIndexOrThrow(_cursor,
              "carDeclaration_accidentType")
          val _cursorIndexOfCarChainAccident: Int = getColumnIndexOrThrow(_cursor,
              "carDeclaration_isChainAccident")
          val _cursorIndexOfCarAnimal: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_animalType")
          val _cursorIndexOfCarGoodsOwnership: Int = getColumnIndexOrThrow(_cursor,
              "carDeclaration_goodOwnerType")
          val _cursorIndexOfCarFolderComplete: Int = getColumnIndexOrThrow(_cursor,
              "carDeclaration_isAccidentReportCompleted")
          val _cursorIndexOfCarPoliceOfficers: Int = getColumnIndexOrThrow(_cursor,
              "carDeclaration_isPoliceInvolved")
          val _cursorIndexOfCarVehicleIsWorking: Int = getColumnIndexOrThrow(_cursor,
              "carDeclaration_isVehicleAbleToTravel")
          // The three compensation_ indices close the list; compensation_date is read through
          // _cursorIndexOfCompensationDeclaration.
          val _cursorIndexOfCompensationValue: Int = getColumnIndexOrThrow(_cursor,
              "compensation_value")
          val _cursorIndexOfCompensationStatus: Int = getColumnIndexOrThrow(_cursor,
              "compensation_status")
          val _cursorIndexOfCompensationDeclaration: Int = getColumnIndexOrThrow(_cursor, "compensation_date")
          // The list is sized from getCount up front. An empty table gives a zero-capacity list,
          // the loop below never runs, and the flow emits an empty list rather than null.
          val _result: MutableList<ClaimEntity> = ArrayList<ClaimEntity>(_cursor.getCount())
          // The cursor starts before the first row, so moveToNext visits every row exactly once,
          // in the order SQLite returns them.
          while (_cursor.moveToNext()) {
            val _item: ClaimEntity
            val _tmpIdentifier: String
            // id, reference and the four contract columns are read with getString and no isNull
            // test. They are the non-null properties of ClaimEntity, matching the columns bound
            // without a null branch on the write side.
            _tmpIdentifier = _cursor.getString(_cursorIndexOfId)
            val _tmpNumber: String
            _tmpNumber = _cursor.getString(_cursorIndexOfReference)
            // updatedAt, incidentDate, declarationDate, causes and damages all use the
            // isNull-then-getString pattern and reach ClaimEntity as nullable Strings.
            val _tmpUpdatedAt: String?
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt)
            }
            val _tmpContractIdentifier: String
            _tmpContractIdentifier = _cursor.getString(_cursorIndexOfContractId)
            val _tmpNumber_1: String
            _tmpNumber_1 = _cursor.getString(_cursorIndexOfContractReference)
            val _tmpCode: String
            _tmpCode = _cursor.getString(_cursorIndexOfContractType)
            val _tmpLoadTag: String
            _tmpLoadTag = _cursor.getString(_cursorIndexOfContractProduct)
            val _tmpDate: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate)
            }
            val _tmpDate_1: String?
            if (_cursor.isNull(_cursorIndexOfDeclarationDate)) {
              _tmpDate_1 = null
            } else {
              _tmpDate_1 = _cursor.getString(_cursorIndexOfDeclarationDate)
            }
            val _tmpKind: String?
            if (_cursor.isNull(_cursorIndexOfKind)) {
              _tmpKind = null
            } else {
              _tmpKind = _cursor.getString(_cursorIndexOfKind)
            }
            val _tmpCause: String?
            if (_cursor.isNull(_cursorIndexOfCause)) {
              _tmpCause = null
            } else {
              _tmpCause = _cursor.getString(_cursorIndexOfCause)
            }
            val _tmpNature: DamageCause
            // nature, state and situation go straight to their parsers with no isNull test. Each
            // parser accepts only the exact constant names its ToString partner writes. Any other
            // text, including a change of letter case, throws IllegalArgumentException. That
            // exception escapes call and ends the flow with the error instead of skipping the row.
            _tmpNature = this@ClaimDaoImpl.parseClaimNature(_cursor.getString(_cursorIndexOfNature))
            val _tmpStatus: ClaimState
            _tmpStatus = this@ClaimDaoImpl.parseClaimState(_cursor.getString(_cursorIndexOfStatus))
            val _tmpSituation: ClaimStep
            _tmpSituation = this@ClaimDaoImpl.parseSituation(_cursor.getString(_cursorIndexOfSituation))
            // Optional enum columns are parsed only when they hold text. NULL gives null, while
            // the stored word Unknown gives the Unknown constant; expertiseMode and closingReason
            // follow the same rule.
            val _tmpResponsibility: CoverageLevel?
            if (_cursor.isNull(_cursorIndexOfResponsibility)) {
              _tmpResponsibility = null
            } else {
              _tmpResponsibility = this@ClaimDaoImpl.parseResponsibility(_cursor.getString(_cursorIndexOfResponsibility))
            }
            val _tmpExpertiseMode: RepairLocation?
            if (_cursor.isNull(_cursorIndexOfExpertiseMode)) {
              _tmpExpertiseMode = null
            } else {
              _tmpExpertiseMode = this@ClaimDaoImpl.parseExpertiseMode(_cursor.getString(_cursorIndexOfExpertiseMode))
            }
            val _tmpClosingReason: ClaimOutcome?
            if (_cursor.isNull(_cursorIndexOfClaimsCloseReason)) {
              _tmpClosingReason = null
            } else {
              _tmpClosingReason = this@ClaimDaoImpl.parseClosingReason(_cursor.getString(_cursorIndexOfClaimsCloseReason))
            }
            // The location is assembled from six nullable reads and the test below. For example, a
            // row whose location_town is set and whose other five location_ columns are NULL
            // yields an AddressEntity with only town filled, while six NULLs yield a null
            // location.
            val _tmpLocation: AddressEntity?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfDevice)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDevice)
            }
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfNetwork)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfNetwork)
            }
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfVersion)
            }
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAddress)
            }
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfRole)
            }
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfCompanyLocation)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCompanyLocation)
            }
            if (_tmp != null || _tmp_1 != null || _tmp_2 != null || _tmp_3 != null || _tmp_4 != null || _tmp_5 != null) {
              _tmpLocation = AddressEntity(_tmp, _tmp_1, _tmp_2, _tmp_3, _tmp_4, _tmp_5)
            } else {
              _tmpLocation = null
            }
            // The car declaration exists unless all fourteen carDeclaration_ columns are NULL.
            // Under this test, a row where only carDeclaration_isPoliceInvolved is 0 produces a
            // ClaimCarDeclaration whose isPoliceInvolved is false and whose other thirteen fields
            // are null.
            val _tmpCarDeclaration: ClaimCarDeclaration?
            if (_cursor.isNull(_cursorIndexOfCarSituation) && _cursor.isNull(_cursorIndexOfCarDamageType) && _cursor.isNull(_cursorIndexOfCarItemsStolen) && _cursor.isNull(_cursorIndexOfCarOtherDamages) && _cursor.isNull(_cursorIndexOfCarVehicleState) && _cursor.isNull(_cursorIndexOfCarReparation) && _cursor.isNull(_cursorIndexOfCarWindshield) && _cursor.isNull(_cursorIndexOfCarAccidentType) && _cursor.isNull(_cursorIndexOfCarChainAccident) && _cursor.isNull(_cursorIndexOfCarAnimal) && _cursor.isNull(_cursorIndexOfCarGoodsOwnership) && _cursor.isNull(_cursorIndexOfCarFolderComplete) && _cursor.isNull(_cursorIndexOfCarPoliceOfficers) && _cursor.isNull(_cursorIndexOfCarVehicleIsWorking)) {
              _tmpCarDeclaration = null
            } else {
              val _tmp_6: String?
              if (_cursor.isNull(_cursorIndexOfCarSituation)) {
                _tmp_6 = null
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfCarSituation)
              }
              // fromCsv receives null when carDeclaration_lordeVan is NULL. It is called either
              // way once the car declaration exists, and its result is nullable.
              val _tmpDamagedParts: List<DamagedPart>?
              _tmpDamagedParts = __damagedPartsConverter.fromCsv(_tmp_6)
              // Car enum fields are each optional and are parsed only when their column holds
              // text. A NULL damage type yields a null damageType even though the declaration
              // itself exists.
              val _tmpDamageType: DamageType?
              if (_cursor.isNull(_cursorIndexOfCarDamageType)) {
                _tmpDamageType = null
              } else {
                _tmpDamageType = this@ClaimDaoImpl.parseDamageType(_cursor.getString(_cursorIndexOfCarDamageType))
              }
              val _tmpItemsStolen: Boolean?
              val _tmp_7: Int?
              if (_cursor.isNull(_cursorIndexOfCarItemsStolen)) {
                _tmp_7 = null
              } else {
                _tmp_7 = _cursor.getInt(_cursorIndexOfCarItemsStolen)
              }
              // Integers become Booleans by comparison with 0: 0 gives false, and 1 or any other
              // value gives true. NULL stays null because ?.let skips the lambda.
              _tmpItemsStolen = _tmp_7?.let { it != 0 }
              val _tmpOtherDamages: Boolean?
              val _tmp_8: Int?
              if (_cursor.isNull(_cursorIndexOfCarOtherDamages)) {
                _tmp_8 = null
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfCarOtherDamages)
              }
              _tmpOtherDamages = _tmp_8?.let { it != 0 }
              val _tmpVehicleState: VehicleState?
              if (_cursor.isNull(_cursorIndexOfCarVehicleState)) {
                _tmpVehicleState = null
              } else {
                _tmpVehicleState = this@ClaimDaoImpl.parseVehicleSituation(_cursor.getString(_cursorIndexOfCarVehicleState))
              }
              val _tmpReparation: RepairStatus?
              if (_cursor.isNull(_cursorIndexOfCarReparation)) {
                _tmpReparation = null
              } else {
                _tmpReparation = this@ClaimDaoImpl.parseRepairStatus(_cursor.getString(_cursorIndexOfCarReparation))
              }
              val _tmpBravoNorArea: CameraCoverage?
              if (_cursor.isNull(_cursorIndexOfCarWindshield)) {
                _tmpBravoNorArea = null
              } else {
                _tmpBravoNorArea = this@ClaimDaoImpl.parseWindshieldArea(_cursor.getString(_cursorIndexOfCarWindshield))
              }
              val _tmpAccidentType: CollisionType?
              if (_cursor.isNull(_cursorIndexOfCarAccidentType)) {
                _tmpAccidentType = null
              } else {
                _tmpAccidentType = this@ClaimDaoImpl.parseAccidentType(_cursor.getString(_cursorIndexOfCarAccidentType))
              }
              val _tmpCarIsChainAccident: Boolean?
              val _tmp_9: Int?
              if (_cursor.isNull(_cursorIndexOfCarChainAccident)) {
                _tmp_9 = null
              } else {
                _tmp_9 = _cursor.getInt(_cursorIndexOfCarChainAccident)
              }
              _tmpCarIsChainAccident = _tmp_9?.let { it != 0 }
              val _tmpCarAnimalType: AnimalKind?
              if (_cursor.isNull(_cursorIndexOfCarAnimal)) {
                _tmpCarAnimalType = null
              } else {
                _tmpCarAnimalType = this@ClaimDaoImpl.parseAnimalType(_cursor.getString(_cursorIndexOfCarAnimal))
              }
              val _tmpCarGoodsOwnership: Visibility?
              if (_cursor.isNull(_cursorIndexOfCarGoodsOwnership)) {
                _tmpCarGoodsOwnership = null
              } else {
                _tmpCarGoodsOwnership = this@ClaimDaoImpl.parseOwnership(_cursor.getString(_cursorIndexOfCarGoodsOwnership))
              }
              val _tmpIsAccidentReportCompleted: Boolean?
              val _tmp_10: Int?
              if (_cursor.isNull(_cursorIndexOfCarFolderComplete)) {
                _tmp_10 = null
              } else {
                _tmp_10 = _cursor.getInt(_cursorIndexOfCarFolderComplete)
              }
              _tmpIsAccidentReportCompleted = _tmp_10?.let { it != 0 }
              val _tmpIsPoliceInvolved: Boolean?
              val _tmp_11: Int?
              if (_cursor.isNull(_cursorIndexOfCarPoliceOfficers)) {
                _tmp_11 = null
              } else {
                _tmp_11 = _cursor.getInt(_cursorIndexOfCarPoliceOfficers)
              }
              _tmpIsPoliceInvolved = _tmp_11?.let { it != 0 }
              val _tmpIsVehicleAbleToTravel: Boolean?
              val _tmp_12: Int?
              if (_cursor.isNull(_cursorIndexOfCarVehicleIsWorking)) {
                _tmp_12 = null
              } else {
                _tmp_12 = _cursor.getInt(_cursorIndexOfCarVehicleIsWorking)
              }
              _tmpIsVehicleAbleToTravel = _tmp_12?.let { it != 0 }
              // The fourteen arguments are positional, and several share a type, such as the five
              // Boolean? fields. Their order must follow the ClaimCarDeclaration constructor,
              // because swapping two Boolean? arguments would still compile.
              _tmpCarDeclaration = ClaimCarDeclaration(_tmpDamagedParts, _tmpDamageType, _tmpItemsStolen, _tmpOtherDamages, _tmpVehicleState, _tmpReparation, _tmpBravoNorArea, _tmpAccidentType, _tmpCarIsChainAccident, _tmpCarAnimalType, _tmpCarGoodsOwnership, _tmpIsAccidentReportCompleted, _tmpIsPoliceInvolved, _tmpIsVehicleAbleToTravel)
            }
            // A compensation is rebuilt when any of value, status or date is non-NULL. All three
            // NULL, the state written for a null compensation, gives null.
            val _tmpCompensation: ClaimCompensation?
            if (_cursor.isNull(_cursorIndexOfCompensationValue) && _cursor.isNull(_cursorIndexOfCompensationStatus) && _cursor.isNull(_cursorIndexOfCompensationDeclaration)) {
              _tmpCompensation = null
            } else {
              val _tmpCompensationValue: Double?
              val _tmp_13: Double?
              if (_cursor.isNull(_cursorIndexOfCompensationValue)) {
                _tmp_13 = null
              } else {
                // compensation_value comes back as a Double through getDouble, mirroring
                // bindDouble on the write side.
                _tmp_13 = _cursor.getDouble(_cursorIndexOfCompensationValue)
              }
              _tmpCompensationValue = _tmp_13
              val _tmpStatus_1: RequestStatus
              _tmpStatus_1 = this@ClaimDaoImpl.parseCompensationStatus(_cursor.getString(_cursorIndexOfCompensationStatus))
              val _tmpDate_2: String?
              if (_cursor.isNull(_cursorIndexOfCompensationDeclaration)) {
                _tmpDate_2 = null
              } else {
                _tmpDate_2 = _cursor.getString(_cursorIndexOfCompensationDeclaration)
              }
              _tmpCompensation = ClaimCompensation(_tmpCompensationValue, _tmpStatus_1, _tmpDate_2)
            }
            // ClaimEntity takes its arguments in its own order, not the table's. The location is
            // the eighth argument, between contractProduct and incidentDate, and carDeclaration
            // and compensation come before the three required enums. Many slots are Strings, so a
            // misordered argument would compile and silently place a value under the wrong
            // property.
            _item = ClaimEntity(_tmpIdentifier, _tmpNumber, _tmpUpdatedAt, _tmpContractIdentifier,
                _tmpNumber_1, _tmpCode, _tmpLoadTag, _tmpLocation, _tmpDate, _tmpDate_1, _tmpKind,
                _tmpCause, _tmpCarDeclaration, _tmpCompensation, _tmpNature, _tmpStatus, _tmpSituation,
                _tmpResponsibility, _tmpExpertiseMode, _tmpClosingReason)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed on every path, including when a parser throws, while the pooled
          // query object stays available for the next emission.
          _cursor.close()
        }
      }

      // finalize runs when the garbage collector reclaims the callable, which cannot happen while
      // the flow that holds it is still referenced. Only then does the query object go back to the
      // pool.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * loadClaim is a suspend lookup by id. It gives the first matching row, or null when none
   * exists.
   */
  public override suspend fun loadClaim(id: String): ClaimEntity? {
    // Same SELECT * as observeClaims, narrowed by one bound id.
    val _sql: String = "SELECT * FROM ClaimEntity WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The id is bound before execute is called, so the query object already carries its argument
    // when call runs on Room's query dispatcher.
    _statement.bindString(_argIndex, id)
    // createCancellationSignal returns a platform CancellationSignal, which is handed to execute;
    // the query inside call passes null as its own signal.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // execute suspends the caller until call has finished; false means no transaction is opened
    // around this single read.
    return CoroutinesRoom.execute(__db, false,
        _cancellationSignal, object : Callable<ClaimEntity?> {
      // call runs once per loadClaim call, so the query object it uses is released at the end
      // instead of in a finalize.
      public override fun call(): ClaimEntity? {
        // The cursor is opened inside call, so the query runs when call runs, not when loadClaim
        // builds the statement.
        val _cursor: Cursor = query(__db, _statement, false, null)
        // The try opens right after the cursor, so from here on both the cursor and the query
        // object are released even when a lookup or a parser throws.
        try {
          // The column lookups run even when no row matches. A table lacking any of these columns
          // therefore makes loadClaim throw here before moveToFirst, not only when a claim is
          // found.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfReference: Int = getColumnIndexOrThrow(_cursor, "reference")
          val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
          val _cursorIndexOfContractId: Int = getColumnIndexOrThrow(_cursor, "contractId")
          val _cursorIndexOfContractReference: Int = getColumnIndexOrThrow(_cursor, "contractReference")
          val _cursorIndexOfContractType: Int = getColumnIndexOrThrow(_cursor, "contractType")
          val _cursorIndexOfContractProduct: Int = getColumnIndexOrThrow(_cursor, "contractProduct")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "incidentDate")
          val _cursorIndexOfDeclarationDate: Int = getColumnIndexOrThrow(_cursor, "declarationDate")
          val _cursorIndexOfKind: Int = getColumnIndexOrThrow(_cursor, "causes")
          val _cursorIndexOfCause: Int = getColumnIndexOrThrow(_cursor, "damages")
          val _cursorIndexOfNature: Int = getColumnIndexOrThrow(_cursor, "nature")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "state")
          val _cursorIndexOfSituation: Int = getColumnIndexOrThrow(_cursor,
              "situation")
          val _cursorIndexOfResponsibility: Int = getColumnIndexOrThrow(_cursor, "responsibility")
          val _cursorIndexOfExpertiseMode: Int = getColumnIndexOrThrow(_cursor, "expertiseMode")
          val _cursorIndexOfClaimsCloseReason: Int = getColumnIndexOrThrow(_cursor, "closingReason")
          val _cursorIndexOfDevice: Int = getColumnIndexOrThrow(_cursor, "location_identifier")
          val _cursorIndexOfNetwork: Int = getColumnIndexOrThrow(_cursor, "location_town")
          val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "location_zipCode")
          val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "location_country")
          val _cursorIndexOfRole: Int = getColumnIndexOrThrow(_cursor, "location_address")
          val _cursorIndexOfCompanyLocation: Int = getColumnIndexOrThrow(_cursor, "location_additional")
          val _cursorIndexOfCarSituation: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_lordeVan")
          val _cursorIndexOfCarDamageType: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_damageType")
          val _cursorIndexOfCarItemsStolen: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_itemsStolen")
          val _cursorIndexOfCarOtherDamages: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_otherDamages")
          val _cursorIndexOfCarVehicleState: Int = getColumnIndexOrThrow(_cursor,
              "carDeclaration_vehicleSituation")
          val _cursorIndexOfCarReparation: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_repairsStatus")
          val _cursorIndexOfCarWindshield: Int = getColumnIndexOrThrow(_cursor,
              "carDeclaration_bravoNorArea")
          val _cursorIndexOfCarAccidentType: Int = getColumnIndexOrThrow(_cursor,
              "carDeclaration_accidentType")
          val _cursorIndexOfCarChainAccident: Int = getColumnIndexOrThrow(_cursor,
              "carDeclaration_isChainAccident")
          val _cursorIndexOfCarAnimal: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_animalType")
          val _cursorIndexOfCarGoodsOwnership: Int = getColumnIndexOrThrow(_cursor,
              "carDeclaration_goodOwnerType")
          val _cursorIndexOfCarFolderComplete: Int = getColumnIndexOrThrow(_cursor,
              "carDeclaration_isAccidentReportCompleted")
          val _cursorIndexOfCarPoliceOfficers: Int = getColumnIndexOrThrow(_cursor,
              "carDeclaration_isPoliceInvolved")
          val _cursorIndexOfCarVehicleIsWorking: Int = getColumnIndexOrThrow(_cursor,
              "carDeclaration_isVehicleAbleToTravel")
          val _cursorIndexOfCompensationValue: Int = getColumnIndexOrThrow(_cursor,
              "compensation_value")
          val _cursorIndexOfCompensationStatus: Int = getColumnIndexOrThrow(_cursor,
              "compensation_status")
          val _cursorIndexOfCompensationDeclaration: Int = getColumnIndexOrThrow(_cursor, "compensation_date")
          // moveToFirst returns false for an empty result, giving null. If several rows carried
          // the same id, only the first would be mapped, since the cursor is not advanced again.
          val _result: ClaimEntity?
          if (_cursor.moveToFirst()) {
            val _tmpIdentifier: String
            _tmpIdentifier = _cursor.getString(_cursorIndexOfId)
            val _tmpNumber: String
            _tmpNumber = _cursor.getString(_cursorIndexOfReference)
            val _tmpUpdatedAt: String?
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt)
            }
            val _tmpContractIdentifier: String
            _tmpContractIdentifier = _cursor.getString(_cursorIndexOfContractId)
            val _tmpNumber_1: String
            _tmpNumber_1 = _cursor.getString(_cursorIndexOfContractReference)
            val _tmpCode: String
            _tmpCode = _cursor.getString(_cursorIndexOfContractType)
            val _tmpLoadTag: String
            _tmpLoadTag = _cursor.getString(_cursorIndexOfContractProduct)
            val _tmpDate: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate)
            }
            val _tmpDate_1: String?
            if (_cursor.isNull(_cursorIndexOfDeclarationDate)) {
              _tmpDate_1 = null
            } else {
              _tmpDate_1 = _cursor.getString(_cursorIndexOfDeclarationDate)
            }
            val _tmpKind: String?
            if (_cursor.isNull(_cursorIndexOfKind)) {
              _tmpKind = null
            } else {
              _tmpKind = _cursor.getString(_cursorIndexOfKind)
            }
            val _tmpCause: String?
            if (_cursor.isNull(_cursorIndexOfCause)) {
              _tmpCause = null
            } else {
              _tmpCause = _cursor.getString(_cursorIndexOfCause)
            }
            val _tmpNature: DamageCause
            _tmpNature = this@ClaimDaoImpl.parseClaimNature(_cursor.getString(_cursorIndexOfNature))
            val _tmpStatus: ClaimState
            _tmpStatus = this@ClaimDaoImpl.parseClaimState(_cursor.getString(_cursorIndexOfStatus))
            val _tmpSituation: ClaimStep
            _tmpSituation = this@ClaimDaoImpl.parseSituation(_cursor.getString(_cursorIndexOfSituation))
            val _tmpResponsibility: CoverageLevel?
            if (_cursor.isNull(_cursorIndexOfResponsibility)) {
              _tmpResponsibility = null
            } else {
              _tmpResponsibility = this@ClaimDaoImpl.parseResponsibility(_cursor.getString(_cursorIndexOfResponsibility))
            }
            val _tmpExpertiseMode: RepairLocation?
            if (_cursor.isNull(_cursorIndexOfExpertiseMode)) {
              _tmpExpertiseMode = null
            } else {
              _tmpExpertiseMode = this@ClaimDaoImpl.parseExpertiseMode(_cursor.getString(_cursorIndexOfExpertiseMode))
            }
            val _tmpClosingReason: ClaimOutcome?
            if (_cursor.isNull(_cursorIndexOfClaimsCloseReason)) {
              _tmpClosingReason = null
            } else {
              _tmpClosingReason = this@ClaimDaoImpl.parseClosingReason(_cursor.getString(_cursorIndexOfClaimsCloseReason))
            }
            val _tmpLocation: AddressEntity?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfDevice)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDevice)
            }
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfNetwork)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfNetwork)
            }
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfVersion)
            }
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAddress)
            }
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfRole)
            }
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfCompanyLocation)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCompanyLocation)
            }
            // A claim saved with an AddressEntity whose identifier is set and whose other fields
            // are null keeps only location_identifier non-NULL. That passes this test, and the
            // location is rebuilt with the identifier alone.
            if (_tmp != null || _tmp_1 != null || _tmp_2 != null || _tmp_3 != null || _tmp_4 != null || _tmp_5 != null) {
              _tmpLocation = AddressEntity(_tmp, _tmp_1, _tmp_2, _tmp_3, _tmp_4, _tmp_5)
            } else {
              _tmpLocation = null
            }
            // If the saved car declaration had every field null, its fourteen columns are all NULL
            // and this test returns a null declaration, not one with all-null fields.
            val _tmpCarDeclaration: ClaimCarDeclaration?
            if (_cursor.isNull(_cursorIndexOfCarSituation) && _cursor.isNull(_cursorIndexOfCarDamageType) && _cursor.isNull(_cursorIndexOfCarItemsStolen) && _cursor.isNull(_cursorIndexOfCarOtherDamages) && _cursor.isNull(_cursorIndexOfCarVehicleState) && _cursor.isNull(_cursorIndexOfCarReparation) && _cursor.isNull(_cursorIndexOfCarWindshield) && _cursor.isNull(_cursorIndexOfCarAccidentType) && _cursor.isNull(_cursorIndexOfCarChainAccident) && _cursor.isNull(_cursorIndexOfCarAnimal) && _cursor.isNull(_cursorIndexOfCarGoodsOwnership) && _cursor.isNull(_cursorIndexOfCarFolderComplete) && _cursor.isNull(_cursorIndexOfCarPoliceOfficers) && _cursor.isNull(_cursorIndexOfCarVehicleIsWorking)) {
              _tmpCarDeclaration = null
            } else {
              val _tmp_6: String?
              if (_cursor.isNull(_cursorIndexOfCarSituation)) {
                _tmp_6 = null
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfCarSituation)
              }
              val _tmpDamagedParts: List<DamagedPart>?
              _tmpDamagedParts = __damagedPartsConverter.fromCsv(_tmp_6)
              val _tmpDamageType: DamageType?
              if (_cursor.isNull(_cursorIndexOfCarDamageType)) {
                _tmpDamageType = null
              } else {
                _tmpDamageType = this@ClaimDaoImpl.parseDamageType(_cursor.getString(_cursorIndexOfCarDamageType))
              }
              val _tmpItemsStolen: Boolean?
              val _tmp_7: Int?
              if (_cursor.isNull(_cursorIndexOfCarItemsStolen)) {
                _tmp_7 = null
              } else {
                _tmp_7 = _cursor.getInt(_cursorIndexOfCarItemsStolen)
              }
              _tmpItemsStolen = _tmp_7?.let { it != 0 }
              val _tmpOtherDamages: Boolean?
              val _tmp_8: Int?
              if (_cursor.isNull(_cursorIndexOfCarOtherDamages)) {
                _tmp_8 = null
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfCarOtherDamages)
              }
              _tmpOtherDamages = _tmp_8?.let { it != 0 }
              val _tmpVehicleState: VehicleState?
              if (_cursor.isNull(_cursorIndexOfCarVehicleState)) {
                _tmpVehicleState = null
              } else {
                _tmpVehicleState = this@ClaimDaoImpl.parseVehicleSituation(_cursor.getString(_cursorIndexOfCarVehicleState))
              }
              val _tmpReparation: RepairStatus?
              if (_cursor.isNull(_cursorIndexOfCarReparation)) {
                _tmpReparation = null
              } else {
                _tmpReparation = this@ClaimDaoImpl.parseRepairStatus(_cursor.getString(_cursorIndexOfCarReparation))
              }
              val _tmpBravoNorArea: CameraCoverage?
              if (_cursor.isNull(_cursorIndexOfCarWindshield)) {
                _tmpBravoNorArea = null
              } else {
                _tmpBravoNorArea = this@ClaimDaoImpl.parseWindshieldArea(_cursor.getString(_cursorIndexOfCarWindshield))
              }
              val _tmpAccidentType: CollisionType?
              if (_cursor.isNull(_cursorIndexOfCarAccidentType)) {
                _tmpAccidentType = null
              } else {
                _tmpAccidentType = this@ClaimDaoImpl.parseAccidentType(_cursor.getString(_cursorIndexOfCarAccidentType))
              }
              val _tmpCarIsChainAccident: Boolean?
              val _tmp_9: Int?
              if (_cursor.isNull(_cursorIndexOfCarChainAccident)) {
                _tmp_9 = null
              } else {
                _tmp_9 = _cursor.getInt(_cursorIndexOfCarChainAccident)
              }
              _tmpCarIsChainAccident = _tmp_9?.let { it != 0 }
              val _tmpCarAnimalType: AnimalKind?
              if (_cursor.isNull(_cursorIndexOfCarAnimal)) {
                _tmpCarAnimalType = null
              } else {
                _tmpCarAnimalType = this@ClaimDaoImpl.parseAnimalType(_cursor.getString(_cursorIndexOfCarAnimal))
              }
              val _tmpCarGoodsOwnership: Visibility?
              if (_cursor.isNull(_cursorIndexOfCarGoodsOwnership)) {
                _tmpCarGoodsOwnership = null
              } else {
                _tmpCarGoodsOwnership = this@ClaimDaoImpl.parseOwnership(_cursor.getString(_cursorIndexOfCarGoodsOwnership))
              }
              val _tmpIsAccidentReportCompleted: Boolean?
              val _tmp_10: Int?
              if (_cursor.isNull(_cursorIndexOfCarFolderComplete)) {
                _tmp_10 = null
              } else {
                _tmp_10 = _cursor.getInt(_cursorIndexOfCarFolderComplete)
              }
              _tmpIsAccidentReportCompleted = _tmp_10?.let { it != 0 }
              val _tmpIsPoliceInvolved: Boolean?
              val _tmp_11: Int?
              if (_cursor.isNull(_cursorIndexOfCarPoliceOfficers)) {
                _tmp_11 = null
              } else {
                _tmp_11 = _cursor.getInt(_cursorIndexOfCarPoliceOfficers)
              }
              _tmpIsPoliceInvolved = _tmp_11?.let { it != 0 }
              val _tmpIsVehicleAbleToTravel: Boolean?
              val _tmp_12: Int?
              if (_cursor.isNull(_cursorIndexOfCarVehicleIsWorking)) {
                _tmp_12 = null
              } else {
                _tmp_12 = _cursor.getInt(_cursorIndexOfCarVehicleIsWorking)
              }
              _tmpIsVehicleAbleToTravel = _tmp_12?.let { it != 0 }
              _tmpCarDeclaration = ClaimCarDeclaration(_tmpDamagedParts, _tmpDamageType, _tmpItemsStolen, _tmpOtherDamages, _tmpVehicleState, _tmpReparation, _tmpBravoNorArea, _tmpAccidentType, _tmpCarIsChainAccident, _tmpCarAnimalType, _tmpCarGoodsOwnership, _tmpIsAccidentReportCompleted, _tmpIsPoliceInvolved, _tmpIsVehicleAbleToTravel)
            }
            // A compensation written with value 0.0 stores 0.0, not NULL, so it comes back as 0.0
            // and counts as present here.
            val _tmpCompensation: ClaimCompensation?
            if (_cursor.isNull(_cursorIndexOfCompensationValue) && _cursor.isNull(_cursorIndexOfCompensationStatus) && _cursor.isNull(_cursorIndexOfCompensationDeclaration)) {
              _tmpCompensation = null
            } else {
              val _tmpCompensationValue: Double?
              val _tmp_13: Double?
              if (_cursor.isNull(_cursorIndexOfCompensationValue)) {
                _tmp_13 = null
              } else {
                _tmp_13 = _cursor.getDouble(_cursorIndexOfCompensationValue)
              }
              _tmpCompensationValue = _tmp_13
              val _tmpStatus_1: RequestStatus
              _tmpStatus_1 = this@ClaimDaoImpl.parseCompensationStatus(_cursor.getString(_cursorIndexOfCompensationStatus))
              val _tmpDate_2: String?
              if (_cursor.isNull(_cursorIndexOfCompensationDeclaration)) {
                _tmpDate_2 = null
              } else {
                _tmpDate_2 = _cursor.getString(_cursorIndexOfCompensationDeclaration)
              }
              _tmpCompensation = ClaimCompensation(_tmpCompensationValue, _tmpStatus_1, _tmpDate_2)
            }
            // The entity is built only for the first row. The enum parsers run here too, so an
            // unrecognized stored name makes loadClaim throw IllegalArgumentException to its
            // caller instead of returning null.
            _result = ClaimEntity(_tmpIdentifier, _tmpNumber, _tmpUpdatedAt, _tmpContractIdentifier,
                _tmpNumber_1, _tmpCode, _tmpLoadTag, _tmpLocation, _tmpDate, _tmpDate_1, _tmpKind,
                _tmpCause, _tmpCarDeclaration, _tmpCompensation, _tmpNature, _tmpStatus, _tmpSituation,
                _tmpResponsibility, _tmpExpertiseMode, _tmpClosingReason)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // The query object was acquired for this single call, so it is returned to the pool
          // together with closing the cursor.
          _statement.release()
        }
      }
    })
  }

  /**
   * fetchClaim is the blocking counterpart of loadClaim: the same query, the same mapping, and
   * the same null for no match.
   */
  public override fun fetchClaim(id: String): ClaimEntity? {
    // Same SQL and mapping as loadClaim, but run on the caller's thread, with no coroutine and no
    // transaction.
    val _sql: String = "SELECT * FROM ClaimEntity WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The id fills the single placeholder at index 1.
    _statement.bindString(_argIndex, id)
    // assertNotMainThread runs before the cursor is opened and outside the try, so a throw from assertNotMainThread leaves no cursor
    // to close.
    __db.assertNotMainThread()
    // The query runs synchronously. Nothing here watches for table changes, so the returned entity
    // is a snapshot taken at this moment.
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfReference: Int = getColumnIndexOrThrow(_cursor, "reference")
      val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
      val _cursorIndexOfContractId: Int = getColumnIndexOrThrow(_cursor, "contractId")
      val _cursorIndexOfContractReference: Int = getColumnIndexOrThrow(_cursor, "contractReference")
      val _cursorIndexOfContractType: Int = getColumnIndexOrThrow(_cursor, "contractType")
      val _cursorIndexOfContractProduct: Int = getColumnIndexOrThrow(_cursor, "contractProduct")
      val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "incidentDate")
      val _cursorIndexOfDeclarationDate: Int = getColumnIndexOrThrow(_cursor, "declarationDate")
      val _cursorIndexOfKind: Int = getColumnIndexOrThrow(_cursor, "causes")
      val _cursorIndexOfCause: Int = getColumnIndexOrThrow(_cursor, "damages")
      val _cursorIndexOfNature: Int = getColumnIndexOrThrow(_cursor, "nature")
      val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "state")
      val _cursorIndexOfSituation: Int = getColumnIndexOrThrow(_cursor, "situation")
      val _cursorIndexOfResponsibility: Int = getColumnIndexOrThrow(_cursor, "responsibility")
      val _cursorIndexOfExpertiseMode: Int = getColumnIndexOrThrow(_cursor, "expertiseMode")
      val _cursorIndexOfClaimsCloseReason: Int = getColumnIndexOrThrow(_cursor, "closingReason")
      val _cursorIndexOfDevice: Int = getColumnIndexOrThrow(_cursor, "location_identifier")
      val _cursorIndexOfNetwork: Int = getColumnIndexOrThrow(_cursor, "location_town")
      val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "location_zipCode")
      val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "location_country")
      val _cursorIndexOfRole: Int = getColumnIndexOrThrow(_cursor, "location_address")
      val _cursorIndexOfCompanyLocation: Int = getColumnIndexOrThrow(_cursor, "location_additional")
      val _cursorIndexOfCarSituation: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_lordeVan")
      val _cursorIndexOfCarDamageType: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_damageType")
      val _cursorIndexOfCarItemsStolen: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_itemsStolen")
      val _cursorIndexOfCarOtherDamages: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_otherDamages")
      val _cursorIndexOfCarVehicleState: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_vehicleSituation")
      val _cursorIndexOfCarReparation: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_repairsStatus")
      val _cursorIndexOfCarWindshield: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_bravoNorArea")
      val _cursorIndexOfCarAccidentType: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_accidentType")
      val _cursorIndexOfCarChainAccident: Int = getColumnIndexOrThrow(_cursor,
          "carDeclaration_isChainAccident")
      val _cursorIndexOfCarAnimal: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_animalType")
      val _cursorIndexOfCarGoodsOwnership: Int = getColumnIndexOrThrow(_cursor,
          "carDeclaration_goodOwnerType")
      val _cursorIndexOfCarFolderComplete: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_isAccidentReportCompleted")
      val _cursorIndexOfCarPoliceOfficers: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_isPoliceInvolved")
      val _cursorIndexOfCarVehicleIsWorking: Int = getColumnIndexOrThrow(_cursor,
          "carDeclaration_isVehicleAbleToTravel")
      val _cursorIndexOfCompensationValue: Int = getColumnIndexOrThrow(_cursor, "compensation_value")
      val _cursorIndexOfCompensationStatus: Int = getColumnIndexOrThrow(_cursor, "compensation_status")
      val _cursorIndexOfCompensationDeclaration: Int = getColumnIndexOrThrow(_cursor, "compensation_date")
      // As in loadClaim, only the first row is used, and no row gives null.
      val _result: ClaimEntity?
      if (_cursor.moveToFirst()) {
        val _tmpIdentifier: String
        _tmpIdentifier = _cursor.getString(_cursorIndexOfId)
        val _tmpNumber: String
        _tmpNumber = _cursor.getString(_cursorIndexOfReference)
        val _tmpUpdatedAt: String?
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt)
        }
        val _tmpContractIdentifier: String
        _tmpContractIdentifier = _cursor.getString(_cursorIndexOfContractId)
        val _tmpNumber_1: String
        _tmpNumber_1 = _cursor.getString(_cursorIndexOfContractReference)
        val _tmpCode: String
        _tmpCode = _cursor.getString(_cursorIndexOfContractType)
        val _tmpLoadTag: String
        _tmpLoadTag = _cursor.getString(_cursorIndexOfContractProduct)
        val _tmpDate: String?
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate)
        }
        val _tmpDate_1: String?
        if (_cursor.isNull(_cursorIndexOfDeclarationDate)) {
          _tmpDate_1 = null
        } else {
          _tmpDate_1 = _cursor.getString(_cursorIndexOfDeclarationDate)
        }
        val _tmpKind: String?
        if (_cursor.isNull(_cursorIndexOfKind)) {
          _tmpKind = null
        } else {
          _tmpKind = _cursor.getString(_cursorIndexOfKind)
        }
        val _tmpCause: String?
        if (_cursor.isNull(_cursorIndexOfCause)) {
          _tmpCause = null
        } else {
          _tmpCause = _cursor.getString(_cursorIndexOfCause)
        }
        val _tmpNature: DamageCause
        // If nature, state or situation holds text the parsers do not know, fetchClaim throws
        // IllegalArgumentException. The finally below has closed the cursor and released the
        // statement by the time the exception reaches the caller.
        _tmpNature = this@ClaimDaoImpl.parseClaimNature(_cursor.getString(_cursorIndexOfNature))
        val _tmpStatus: ClaimState
        _tmpStatus = this@ClaimDaoImpl.parseClaimState(_cursor.getString(_cursorIndexOfStatus))
        val _tmpSituation: ClaimStep
        _tmpSituation = this@ClaimDaoImpl.parseSituation(_cursor.getString(_cursorIndexOfSituation))
        val _tmpResponsibility: CoverageLevel?
        if (_cursor.isNull(_cursorIndexOfResponsibility)) {
          _tmpResponsibility = null
        } else {
          _tmpResponsibility = this@ClaimDaoImpl.parseResponsibility(_cursor.getString(_cursorIndexOfResponsibility))
        }
        val _tmpExpertiseMode: RepairLocation?
        if (_cursor.isNull(_cursorIndexOfExpertiseMode)) {
          _tmpExpertiseMode = null
        } else {
          _tmpExpertiseMode = this@ClaimDaoImpl.parseExpertiseMode(_cursor.getString(_cursorIndexOfExpertiseMode))
        }
        val _tmpClosingReason: ClaimOutcome?
        if (_cursor.isNull(_cursorIndexOfClaimsCloseReason)) {
          _tmpClosingReason = null
        } else {
          _tmpClosingReason = this@ClaimDaoImpl.parseClosingReason(_cursor.getString(_cursorIndexOfClaimsCloseReason))
        }
        // A claim last updated with a null location had these six columns set to NULL, and that is
        // what makes this read give a null location.
        val _tmpLocation: AddressEntity?
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDevice)
        }
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfNetwork)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfNetwork)
        }
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfVersion)
        }
        val _tmp_3: String?
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAddress)
        }
        val _tmp_4: String?
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfRole)
        }
        val _tmp_5: String?
        if (_cursor.isNull(_cursorIndexOfCompanyLocation)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfCompanyLocation)
        }
        if (_tmp != null || _tmp_1 != null || _tmp_2 != null || _tmp_3 != null || _tmp_4 != null || _tmp_5 != null) {
          _tmpLocation = AddressEntity(_tmp, _tmp_1, _tmp_2, _tmp_3, _tmp_4, _tmp_5)
        } else {
          _tmpLocation = null
        }
        // Because of this emptiness test, __damagedPartsConverter.fromCsv is called only when the
        // declaration exists. For a row with every carDeclaration_ column NULL, fromCsv is never
        // reached.
        val _tmpCarDeclaration: ClaimCarDeclaration?
        if (_cursor.isNull(_cursorIndexOfCarSituation) && _cursor.isNull(_cursorIndexOfCarDamageType) && _cursor.isNull(_cursorIndexOfCarItemsStolen) && _cursor.isNull(_cursorIndexOfCarOtherDamages) && _cursor.isNull(_cursorIndexOfCarVehicleState) && _cursor.isNull(_cursorIndexOfCarReparation) && _cursor.isNull(_cursorIndexOfCarWindshield) && _cursor.isNull(_cursorIndexOfCarAccidentType) && _cursor.isNull(_cursorIndexOfCarChainAccident) && _cursor.isNull(_cursorIndexOfCarAnimal) && _cursor.isNull(_cursorIndexOfCarGoodsOwnership) && _cursor.isNull(_cursorIndexOfCarFolderComplete) && _cursor.isNull(_cursorIndexOfCarPoliceOfficers) && _cursor.isNull(_cursorIndexOfCarVehicleIsWorking)) {
          _tmpCarDeclaration = null
        } else {
          val _tmp_6: String?
          if (_cursor.isNull(_cursorIndexOfCarSituation)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfCarSituation)
          }
          val _tmpDamagedParts: List<DamagedPart>?
          _tmpDamagedParts = __damagedPartsConverter.fromCsv(_tmp_6)
          val _tmpDamageType: DamageType?
          if (_cursor.isNull(_cursorIndexOfCarDamageType)) {
            _tmpDamageType = null
          } else {
            _tmpDamageType = this@ClaimDaoImpl.parseDamageType(_cursor.getString(_cursorIndexOfCarDamageType))
          }
          val _tmpItemsStolen: Boolean?
          val _tmp_7: Int?
          if (_cursor.isNull(_cursorIndexOfCarItemsStolen)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _cursor.getInt(_cursorIndexOfCarItemsStolen)
          }
          _tmpItemsStolen = _tmp_7?.let { it != 0 }
          val _tmpOtherDamages: Boolean?
          val _tmp_8: Int?
          if (_cursor.isNull(_cursorIndexOfCarOtherDamages)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _cursor.getInt(_cursorIndexOfCarOtherDamages)
          }
          _tmpOtherDamages = _tmp_8?.let { it != 0 }
          val _tmpVehicleState: VehicleState?
          if (_cursor.isNull(_cursorIndexOfCarVehicleState)) {
            _tmpVehicleState = null
          } else {
            _tmpVehicleState = this@ClaimDaoImpl.parseVehicleSituation(_cursor.getString(_cursorIndexOfCarVehicleState))
          }
          val _tmpReparation: RepairStatus?
          if (_cursor.isNull(_cursorIndexOfCarReparation)) {
            _tmpReparation = null
          } else {
            _tmpReparation = this@ClaimDaoImpl.parseRepairStatus(_cursor.getString(_cursorIndexOfCarReparation))
          }
          val _tmpBravoNorArea: CameraCoverage?
          if (_cursor.isNull(_cursorIndexOfCarWindshield)) {
            _tmpBravoNorArea = null
          } else {
            _tmpBravoNorArea = this@ClaimDaoImpl.parseWindshieldArea(_cursor.getString(_cursorIndexOfCarWindshield))
          }
          val _tmpAccidentType: CollisionType?
          if (_cursor.isNull(_cursorIndexOfCarAccidentType)) {
            _tmpAccidentType = null
          } else {
            _tmpAccidentType = this@ClaimDaoImpl.parseAccidentType(_cursor.getString(_cursorIndexOfCarAccidentType))
          }
          val _tmpCarIsChainAccident: Boolean?
          val _tmp_9: Int?
          if (_cursor.isNull(_cursorIndexOfCarChainAccident)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _cursor.getInt(_cursorIndexOfCarChainAccident)
          }
          _tmpCarIsChainAccident = _tmp_9?.let { it != 0 }
          val _tmpCarAnimalType: AnimalKind?
          if (_cursor.isNull(_cursorIndexOfCarAnimal)) {
            _tmpCarAnimalType = null
          } else {
            _tmpCarAnimalType = this@ClaimDaoImpl.parseAnimalType(_cursor.getString(_cursorIndexOfCarAnimal))
          }
          val _tmpCarGoodsOwnership: Visibility?
          if (_cursor.isNull(_cursorIndexOfCarGoodsOwnership)) {
            _tmpCarGoodsOwnership = null
          } else {
            _tmpCarGoodsOwnership = this@ClaimDaoImpl.parseOwnership(_cursor.getString(_cursorIndexOfCarGoodsOwnership))
          }
          val _tmpIsAccidentReportCompleted: Boolean?
          val _tmp_10: Int?
          if (_cursor.isNull(_cursorIndexOfCarFolderComplete)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _cursor.getInt(_cursorIndexOfCarFolderComplete)
          }
          _tmpIsAccidentReportCompleted = _tmp_10?.let { it != 0 }
          val _tmpIsPoliceInvolved: Boolean?
          val _tmp_11: Int?
          if (_cursor.isNull(_cursorIndexOfCarPoliceOfficers)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _cursor.getInt(_cursorIndexOfCarPoliceOfficers)
          }
          _tmpIsPoliceInvolved = _tmp_11?.let { it != 0 }
          val _tmpIsVehicleAbleToTravel: Boolean?
          val _tmp_12: Int?
          if (_cursor.isNull(_cursorIndexOfCarVehicleIsWorking)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _cursor.getInt(_cursorIndexOfCarVehicleIsWorking)
          }
          _tmpIsVehicleAbleToTravel = _tmp_12?.let { it != 0 }
          _tmpCarDeclaration = ClaimCarDeclaration(_tmpDamagedParts, _tmpDamageType, _tmpItemsStolen, _tmpOtherDamages, _tmpVehicleState, _tmpReparation, _tmpBravoNorArea, _tmpAccidentType, _tmpCarIsChainAccident, _tmpCarAnimalType, _tmpCarGoodsOwnership, _tmpIsAccidentReportCompleted, _tmpIsPoliceInvolved, _tmpIsVehicleAbleToTravel)
        }
        val _tmpCompensation: ClaimCompensation?
        if (_cursor.isNull(_cursorIndexOfCompensationValue) && _cursor.isNull(_cursorIndexOfCompensationStatus) && _cursor.isNull(_cursorIndexOfCompensationDeclaration)) {
          _tmpCompensation = null
        } else {
          val _tmpCompensationValue: Double?
          val _tmp_13: Double?
          if (_cursor.isNull(_cursorIndexOfCompensationValue)) {
            _tmp_13 = null
          } else {
            _tmp_13 = _cursor.getDouble(_cursorIndexOfCompensationValue)
          }
          _tmpCompensationValue = _tmp_13
          val _tmpStatus_1: RequestStatus
          _tmpStatus_1 = this@ClaimDaoImpl.parseCompensationStatus(_cursor.getString(_cursorIndexOfCompensationStatus))
          val _tmpDate_2: String?
          if (_cursor.isNull(_cursorIndexOfCompensationDeclaration)) {
            _tmpDate_2 = null
          } else {
            _tmpDate_2 = _cursor.getString(_cursorIndexOfCompensationDeclaration)
          }
          _tmpCompensation = ClaimCompensation(_tmpCompensationValue, _tmpStatus_1, _tmpDate_2)
        }
        _result = ClaimEntity(_tmpIdentifier, _tmpNumber, _tmpUpdatedAt, _tmpContractIdentifier,
            _tmpNumber_1, _tmpCode, _tmpLoadTag, _tmpLocation, _tmpDate, _tmpDate_1, _tmpKind,
            _tmpCause, _tmpCarDeclaration, _tmpCompensation, _tmpNature, _tmpStatus, _tmpSituation,
            _tmpResponsibility, _tmpExpertiseMode, _tmpClosingReason)
      } else {
        _result = null
      }
      // null is returned when moveToFirst found no row; the finally below still runs first.
      return _result
    } finally {
      _cursor.close()
      // Released here because the query object served only this call.
      _statement.release()
    }
  }

  /**
   * observeContracts returns every claim together with its documents, actors and third parties. Each
   * claim's lists hold the related rows whose claimId equals the claim's id.
   */
  public override fun observeContracts(): Flow<List<ClaimWithRelations>> {
    // Every claim row is read, as in observeClaims, but here each claim is paired with its three
    // relation lists.
    val _sql: String = "SELECT * FROM ClaimEntity"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // true makes the flow run call on Room's transaction dispatcher instead of its query
    // dispatcher. The four table names mean that a change to any relation table re-runs call, not
    // only a change to ClaimEntity, and invalidation is per table, so a document added to one
    // claim re-emits every claim.
    return CoroutinesRoom.createFlow(__db, true,
        arrayOf<String>("ClaimDocumentEntity", "ClaimActorEntity", "ClaimThirdPartyEntity",
        "ClaimEntity"), object : Callable<List<ClaimWithRelations>> {
      public override fun call(): List<ClaimWithRelations> {
        // beginTransaction runs before the cursor opens. All reads, including the three loaders, happen before
        // setTransactionSuccessful. Any throw skips setTransactionSuccessful, and endTransaction still runs in the outer finally.
        __db.beginTransaction()
        try {
          // true allows the query helper to copy the result into memory. This method walks the
          // cursor twice, first to collect ids and then to build results, and runs the three
          // relation queries between the two passes.
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfReference: Int = getColumnIndexOrThrow(_cursor, "reference")
            val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
            val _cursorIndexOfContractId: Int = getColumnIndexOrThrow(_cursor, "contractId")
            val _cursorIndexOfContractReference: Int = getColumnIndexOrThrow(_cursor, "contractReference")
            val _cursorIndexOfContractType: Int = getColumnIndexOrThrow(_cursor, "contractType")
            val _cursorIndexOfContractProduct: Int = getColumnIndexOrThrow(_cursor, "contractProduct")
            val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "incidentDate")
            val _cursorIndexOfDeclarationDate: Int = getColumnIndexOrThrow(_cursor, "declarationDate")
            val _cursorIndexOfKind: Int = getColumnIndexOrThrow(_cursor, "causes")
            val _cursorIndexOfCause: Int = getColumnIndexOrThrow(_cursor, "damages")
            val _cursorIndexOfNature: Int = getColumnIndexOrThrow(_cursor, "nature")
            val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "state")
            val _cursorIndexOfSituation: Int = getColumnIndexOrThrow(_cursor,
                "situation")
            val _cursorIndexOfResponsibility: Int = getColumnIndexOrThrow(_cursor, "responsibility")
            val _cursorIndexOfExpertiseMode: Int = getColumnIndexOrThrow(_cursor, "expertiseMode")
            val _cursorIndexOfClaimsCloseReason: Int = getColumnIndexOrThrow(_cursor, "closingReason")
            val _cursorIndexOfDevice: Int = getColumnIndexOrThrow(_cursor, "location_identifier")
            val _cursorIndexOfNetwork: Int = getColumnIndexOrThrow(_cursor, "location_town")
            val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "location_zipCode")
            val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "location_country")
            val _cursorIndexOfRole: Int = getColumnIndexOrThrow(_cursor, "location_address")
            val _cursorIndexOfCompanyLocation: Int = getColumnIndexOrThrow(_cursor, "location_additional")
            val _cursorIndexOfCarSituation: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_lordeVan")
            val _cursorIndexOfCarDamageType: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_damageType")
            val _cursorIndexOfCarItemsStolen: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_itemsStolen")
            val _cursorIndexOfCarOtherDamages: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_otherDamages")
            val _cursorIndexOfCarVehicleState: Int = getColumnIndexOrThrow(_cursor,
                "carDeclaration_vehicleSituation")
            val _cursorIndexOfCarReparation: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_repairsStatus")
            val _cursorIndexOfCarWindshield: Int = getColumnIndexOrThrow(_cursor,
                "carDeclaration_bravoNorArea")
            val _cursorIndexOfCarAccidentType: Int = getColumnIndexOrThrow(_cursor,
                "carDeclaration_accidentType")
            val _cursorIndexOfCarChainAccident: Int = getColumnIndexOrThrow(_cursor,
                "carDeclaration_isChainAccident")
            val _cursorIndexOfCarAnimal: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_animalType")
            val _cursorIndexOfCarGoodsOwnership: Int = getColumnIndexOrThrow(_cursor,
                "carDeclaration_goodOwnerType")
            val _cursorIndexOfCarFolderComplete: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_isAccidentReportCompleted")
            val _cursorIndexOfCarPoliceOfficers: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_isPoliceInvolved")
            val _cursorIndexOfCarVehicleIsWorking: Int = getColumnIndexOrThrow(_cursor,
                "carDeclaration_isVehicleAbleToTravel")
            val _cursorIndexOfCompensationValue: Int = getColumnIndexOrThrow(_cursor, "compensation_value")
            val _cursorIndexOfCompensationStatus: Int = getColumnIndexOrThrow(_cursor, "compensation_status")
            val _cursorIndexOfCompensationDeclaration: Int = getColumnIndexOrThrow(_cursor, "compensation_date")
            // There is one map per relation, keyed by claim id. Each id gets its own empty list
            // before any relation row is read, so a claim with no related rows still has an entry
            // with an empty list rather than a missing key.
            val _collectionDocuments: HashMap<String, ArrayList<ClaimDocumentEntity>> =
                HashMap<String, ArrayList<ClaimDocumentEntity>>()
            // Participants hold ClaimActorEntity rows and are filled by loadActors.
            val _collectionParticipants: HashMap<String, ArrayList<ClaimActorEntity>> =
                HashMap<String, ArrayList<ClaimActorEntity>>()
            // Signatories hold ClaimThirdPartyEntity rows and are filled by loadThirdParties.
            val _collectionSignatories: HashMap<String, ArrayList<ClaimThirdPartyEntity>> =
                HashMap<String, ArrayList<ClaimThirdPartyEntity>>()
            // The first pass reads only the id column. Because of the containsKey check, a
            // repeated id reuses the list already in the map, so two rows with the same id would
            // share one list.
            while (_cursor.moveToNext()) {
              val _tmpKey: String
              // The same id is read three times, once per map, so all three maps end up with the
              // same key set.
              _tmpKey = _cursor.getString(_cursorIndexOfId)
              if (!_collectionDocuments.containsKey(_tmpKey)) {
                _collectionDocuments.put(_tmpKey, ArrayList<ClaimDocumentEntity>())
              }
              val _tmpKey_1: String
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId)
              if (!_collectionParticipants.containsKey(_tmpKey_1)) {
                _collectionParticipants.put(_tmpKey_1, ArrayList<ClaimActorEntity>())
              }
              val _tmpKey_2: String
              _tmpKey_2 = _cursor.getString(_cursorIndexOfId)
              if (!_collectionSignatories.containsKey(_tmpKey_2)) {
                _collectionSignatories.put(_tmpKey_2, ArrayList<ClaimThirdPartyEntity>())
              }
            }
            // moveToPosition(-1) puts the cursor before the first row again, so the second loop's
            // first moveToNext lands on row 0. Without this, the second loop would start after the
            // last row and return an empty list.
            _cursor.moveToPosition(-1)
            // The loaders run while the cursor is still open and inside the transaction begun
            // above, so the claims and their related rows come from one consistent read. Each
            // loader appends into the lists already stored in its map.
            this@ClaimDaoImpl.loadDocuments(_collectionDocuments)
            this@ClaimDaoImpl.loadActors(_collectionParticipants)
            this@ClaimDaoImpl.loadThirdParties(_collectionSignatories)
            // Sized from getCount again; this is the number of claim rows, not of related rows.
            val _result: MutableList<ClaimWithRelations> = ArrayList<ClaimWithRelations>(_cursor.getCount())
            // The second pass builds the same ClaimEntity as observeClaims does, and then attaches
            // the three lists.
            while (_cursor.moveToNext()) {
              val _item: ClaimWithRelations
              val _tmpContract: ClaimEntity
              val _tmpIdentifier: String
              _tmpIdentifier = _cursor.getString(_cursorIndexOfId)
              val _tmpNumber: String
              _tmpNumber = _cursor.getString(_cursorIndexOfReference)
              val _tmpUpdatedAt: String?
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpUpdatedAt = null
              } else {
                _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt)
              }
              val _tmpContractIdentifier: String
              _tmpContractIdentifier = _cursor.getString(_cursorIndexOfContractId)
              val _tmpNumber_1: String
              _tmpNumber_1 = _cursor.getString(_cursorIndexOfContractReference)
              val _tmpCode: String
              _tmpCode = _cursor.getString(_cursorIndexOfContractType)
              val _tmpLoadTag: String
              _tmpLoadTag = _cursor.getString(_cursorIndexOfContractProduct)
              val _tmpDate: String?
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmpDate = null
              } else {
                _tmpDate = _cursor.getString(_cursorIndexOfDate)
              }
              val _tmpDate_1: String?
              if (_cursor.isNull(_cursorIndexOfDeclarationDate)) {
                _tmpDate_1 = null
              } else {
                _tmpDate_1 = _cursor.getString(_cursorIndexOfDeclarationDate)
              }
              val _tmpKind: String?
              if (_cursor.isNull(_cursorIndexOfKind)) {
                _tmpKind = null
              } else {
                _tmpKind = _cursor.getString(_cursorIndexOfKind)
              }
              val _tmpCause: String?
              if (_cursor.isNull(_cursorIndexOfCause)) {
                _tmpCause = null
              } else {
                _tmpCause = _cursor.getString(_cursorIndexOfCause)
              }
              val _tmpNature: DamageCause
              _tmpNature = this@ClaimDaoImpl.parseClaimNature(_cursor.getString(_cursorIndexOfNature))
              val _tmpStatus: ClaimState
              _tmpStatus = this@ClaimDaoImpl.parseClaimState(_cursor.getString(_cursorIndexOfStatus))
              val _tmpSituation: ClaimStep
              _tmpSituation = this@ClaimDaoImpl.parseSituation(_cursor.getString(_cursorIndexOfSituation))
              val _tmpResponsibility: CoverageLevel?
              if (_cursor.isNull(_cursorIndexOfResponsibility)) {
                _tmpResponsibility = null
              } else {
                _tmpResponsibility = this@ClaimDaoImpl.parseResponsibility(_cursor.getString(_cursorIndexOfResponsibility))
              }
              val _tmpExpertiseMode: RepairLocation?
              if (_cursor.isNull(_cursorIndexOfExpertiseMode)) {
                _tmpExpertiseMode = null
              } else {
                _tmpExpertiseMode = this@ClaimDaoImpl.parseExpertiseMode(_cursor.getString(_cursorIndexOfExpertiseMode))
              }
              val _tmpClosingReason: ClaimOutcome?
              if (_cursor.isNull(_cursorIndexOfClaimsCloseReason)) {
                _tmpClosingReason = null
              } else {
                _tmpClosingReason = this@ClaimDaoImpl.parseClosingReason(_cursor.getString(_cursorIndexOfClaimsCloseReason))
              }
              val _tmpLocation: AddressEntity?
              val _tmp: String?
              if (_cursor.isNull(_cursorIndexOfDevice)) {
                _tmp = null
              } else {
                _tmp = _cursor.getString(_cursorIndexOfDevice)
              }
              val _tmp_1: String?
              if (_cursor.isNull(_cursorIndexOfNetwork)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfNetwork)
              }
              val _tmp_2: String?
              if (_cursor.isNull(_cursorIndexOfVersion)) {
                _tmp_2 = null
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfVersion)
              }
              val _tmp_3: String?
              if (_cursor.isNull(_cursorIndexOfAddress)) {
                _tmp_3 = null
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfAddress)
              }
              val _tmp_4: String?
              if (_cursor.isNull(_cursorIndexOfRole)) {
                _tmp_4 = null
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfRole)
              }
              val _tmp_5: String?
              if (_cursor.isNull(_cursorIndexOfCompanyLocation)) {
                _tmp_5 = null
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfCompanyLocation)
              }
              if (_tmp != null || _tmp_1 != null || _tmp_2 != null || _tmp_3 != null || _tmp_4 != null || _tmp_5 != null) {
                _tmpLocation = AddressEntity(_tmp, _tmp_1, _tmp_2, _tmp_3, _tmp_4, _tmp_5)
              } else {
                _tmpLocation = null
              }
              val _tmpCarDeclaration: ClaimCarDeclaration?
              if (_cursor.isNull(_cursorIndexOfCarSituation) && _cursor.isNull(_cursorIndexOfCarDamageType) && _cursor.isNull(_cursorIndexOfCarItemsStolen) && _cursor.isNull(_cursorIndexOfCarOtherDamages) && _cursor.isNull(_cursorIndexOfCarVehicleState) && _cursor.isNull(_cursorIndexOfCarReparation) && _cursor.isNull(_cursorIndexOfCarWindshield) && _cursor.isNull(_cursorIndexOfCarAccidentType) && _cursor.isNull(_cursorIndexOfCarChainAccident) && _cursor.isNull(_cursorIndexOfCarAnimal) && _cursor.isNull(_cursorIndexOfCarGoodsOwnership) && _cursor.isNull(_cursorIndexOfCarFolderComplete) && _cursor.isNull(_cursorIndexOfCarPoliceOfficers) && _cursor.isNull(_cursorIndexOfCarVehicleIsWorking)) {
                _tmpCarDeclaration = null
              } else {
                val _tmp_6: String?
                if (_cursor.isNull(_cursorIndexOfCarSituation)) {
                  _tmp_6 = null
                } else {
                  _tmp_6 = _cursor.getString(_cursorIndexOfCarSituation)
                }
                val _tmpDamagedParts: List<DamagedPart>?
                _tmpDamagedParts = __damagedPartsConverter.fromCsv(_tmp_6)
                val _tmpDamageType: DamageType?
                if (_cursor.isNull(_cursorIndexOfCarDamageType)) {
                  _tmpDamageType = null
                } else {
                  _tmpDamageType = this@ClaimDaoImpl.parseDamageType(_cursor.getString(_cursorIndexOfCarDamageType))
                }
                val _tmpItemsStolen: Boolean?
                val _tmp_7: Int?
                if (_cursor.isNull(_cursorIndexOfCarItemsStolen)) {
                  _tmp_7 = null
                } else {
                  _tmp_7 = _cursor.getInt(_cursorIndexOfCarItemsStolen)
                }
                _tmpItemsStolen = _tmp_7?.let { it != 0 }
                val _tmpOtherDamages: Boolean?
                val _tmp_8: Int?
                if (_cursor.isNull(_cursorIndexOfCarOtherDamages)) {
                  _tmp_8 = null
                } else {
                  _tmp_8 = _cursor.getInt(_cursorIndexOfCarOtherDamages)
                }
                _tmpOtherDamages = _tmp_8?.let { it != 0 }
                val _tmpVehicleState: VehicleState?
                if (_cursor.isNull(_cursorIndexOfCarVehicleState)) {
                  _tmpVehicleState = null
                } else {
                  _tmpVehicleState = this@ClaimDaoImpl.parseVehicleSituation(_cursor.getString(_cursorIndexOfCarVehicleState))
                }
                val _tmpReparation: RepairStatus?
                if (_cursor.isNull(_cursorIndexOfCarReparation)) {
                  _tmpReparation = null
                } else {
                  _tmpReparation = this@ClaimDaoImpl.parseRepairStatus(_cursor.getString(_cursorIndexOfCarReparation))
                }
                val _tmpBravoNorArea: CameraCoverage?
                if (_cursor.isNull(_cursorIndexOfCarWindshield)) {
                  _tmpBravoNorArea = null
                } else {
                  _tmpBravoNorArea = this@ClaimDaoImpl.parseWindshieldArea(_cursor.getString(_cursorIndexOfCarWindshield))
                }
                val _tmpAccidentType: CollisionType?
                if (_cursor.isNull(_cursorIndexOfCarAccidentType)) {
                  _tmpAccidentType = null
                } else {
                  _tmpAccidentType = this@ClaimDaoImpl.parseAccidentType(_cursor.getString(_cursorIndexOfCarAccidentType))
                }
                val _tmpCarIsChainAccident: Boolean?
                val _tmp_9: Int?
                if (_cursor.isNull(_cursorIndexOfCarChainAccident)) {
                  _tmp_9 = null
                } else {
                  _tmp_9 = _cursor.getInt(_cursorIndexOfCarChainAccident)
                }
                _tmpCarIsChainAccident = _tmp_9?.let { it != 0 }
                val _tmpCarAnimalType: AnimalKind?
                if (_cursor.isNull(_cursorIndexOfCarAnimal)) {
                  _tmpCarAnimalType = null
                } else {
                  _tmpCarAnimalType = this@ClaimDaoImpl.parseAnimalType(_cursor.getString(_cursorIndexOfCarAnimal))
                }
                val _tmpCarGoodsOwnership: Visibility?
                if (_cursor.isNull(_cursorIndexOfCarGoodsOwnership)) {
                  _tmpCarGoodsOwnership = null
                } else {
                  _tmpCarGoodsOwnership = this@ClaimDaoImpl.parseOwnership(_cursor.getString(_cursorIndexOfCarGoodsOwnership))
                }
                val _tmpIsAccidentReportCompleted: Boolean?
                val _tmp_10: Int?
                if (_cursor.isNull(_cursorIndexOfCarFolderComplete)) {
                  _tmp_10 = null
                } else {
                  _tmp_10 = _cursor.getInt(_cursorIndexOfCarFolderComplete)
                }
                _tmpIsAccidentReportCompleted = _tmp_10?.let { it != 0 }
                val _tmpIsPoliceInvolved: Boolean?
                val _tmp_11: Int?
                if (_cursor.isNull(_cursorIndexOfCarPoliceOfficers)) {
                  _tmp_11 = null
                } else {
                  _tmp_11 = _cursor.getInt(_cursorIndexOfCarPoliceOfficers)
                }
                _tmpIsPoliceInvolved = _tmp_11?.let { it != 0 }
                val _tmpIsVehicleAbleToTravel: Boolean?
                val _tmp_12: Int?
                if (_cursor.isNull(_cursorIndexOfCarVehicleIsWorking)) {
                  _tmp_12 = null
                } else {
                  _tmp_12 = _cursor.getInt(_cursorIndexOfCarVehicleIsWorking)
                }
                _tmpIsVehicleAbleToTravel = _tmp_12?.let { it != 0 }
                _tmpCarDeclaration = ClaimCarDeclaration(_tmpDamagedParts, _tmpDamageType, _tmpItemsStolen, _tmpOtherDamages, _tmpVehicleState, _tmpReparation, _tmpBravoNorArea, _tmpAccidentType, _tmpCarIsChainAccident, _tmpCarAnimalType, _tmpCarGoodsOwnership, _tmpIsAccidentReportCompleted, _tmpIsPoliceInvolved, _tmpIsVehicleAbleToTravel)
              }
              val _tmpCompensation: ClaimCompensation?
              if (_cursor.isNull(_cursorIndexOfCompensationValue) && _cursor.isNull(_cursorIndexOfCompensationStatus) && _cursor.isNull(_cursorIndexOfCompensationDeclaration)) {
                _tmpCompensation = null
              } else {
                val _tmpCompensationValue: Double?
                val _tmp_13: Double?
                if (_cursor.isNull(_cursorIndexOfCompensationValue)) {
                  _tmp_13 = null
                } else {
                  _tmp_13 = _cursor.getDouble(_cursorIndexOfCompensationValue)
                }
                _tmpCompensationValue = _tmp_13
                val _tmpStatus_1: RequestStatus
                _tmpStatus_1 = this@ClaimDaoImpl.parseCompensationStatus(_cursor.getString(_cursorIndexOfCompensationStatus))
                val _tmpDate_2: String?
                if (_cursor.isNull(_cursorIndexOfCompensationDeclaration)) {
                  _tmpDate_2 = null
                } else {
                  _tmpDate_2 = _cursor.getString(_cursorIndexOfCompensationDeclaration)
                }
                _tmpCompensation = ClaimCompensation(_tmpCompensationValue, _tmpStatus_1, _tmpDate_2)
              }
              // The claim itself is mapped exactly as in observeClaims. Its enum parsers can still
              // throw, which skips setTransactionSuccessful and ends this emission.
              _tmpContract = ClaimEntity(_tmpIdentifier, _tmpNumber, _tmpUpdatedAt,
                  _tmpContractIdentifier, _tmpNumber_1, _tmpCode, _tmpLoadTag, _tmpLocation, _tmpDate,
                  _tmpDate_1, _tmpKind, _tmpCause, _tmpCarDeclaration, _tmpCompensation, _tmpNature,
                  _tmpStatus, _tmpSituation, _tmpResponsibility, _tmpExpertiseMode,
                  _tmpClosingReason)
              val _tmpDocumentsCollection: ArrayList<ClaimDocumentEntity>
              val _tmpKey_3: String
              _tmpKey_3 = _cursor.getString(_cursorIndexOfId)
              // getValue throws NoSuchElementException for a missing key. Every id seen in this
              // second pass was put into the map during the first pass, so the lookup always finds
              // a list, empty or filled.
              _tmpDocumentsCollection = _collectionDocuments.getValue(_tmpKey_3)
              val _tmpParticipantsCollection: ArrayList<ClaimActorEntity>
              val _tmpKey_4: String
              _tmpKey_4 = _cursor.getString(_cursorIndexOfId)
              _tmpParticipantsCollection = _collectionParticipants.getValue(_tmpKey_4)
              val _tmpSignatoriesCollection: ArrayList<ClaimThirdPartyEntity>
              val _tmpKey_5: String
              _tmpKey_5 = _cursor.getString(_cursorIndexOfId)
              _tmpSignatoriesCollection = _collectionSignatories.getValue(_tmpKey_5)
              // The lists handed to ClaimWithRelations are the same ArrayList objects the loaders
              // filled, not copies.
              _item = ClaimWithRelations(_tmpContract, _tmpDocumentsCollection,
                  _tmpParticipantsCollection, _tmpSignatoriesCollection)
              _result.add(_item)
            }
            // setTransactionSuccessful is reached only after every row and every relation list has been built.
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
          }
        } finally {
          // endTransaction runs whether the block above returned or threw.
          __db.endTransaction()
        }
      }

      // The query object outlives each emission and goes back to the pool only when this callable
      // is reclaimed.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * observeClaimList has the same query and mapping as observeClaims, but returns a Flowable. Only
   * ClaimEntity is named, so the relation tables play no part in it.
   */
  public override fun observeClaimList(): Flowable<List<ClaimEntity>> {
    // Same SQL as observeClaims; only the reactive wrapper differs.
    val _sql: String = "SELECT * FROM ClaimEntity"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // createFlowable re-runs call when ClaimEntity changes, like the Flow version, and false keeps
    // the read outside a transaction. A parser exception reaches subscribers as an error signal of
    // the Flowable.
    return RxRoom.createFlowable(__db, false,
        arrayOf<String>("ClaimEntity"), object : Callable<List<ClaimEntity>> {
      public override fun call(): List<ClaimEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfReference: Int = getColumnIndexOrThrow(_cursor, "reference")
          val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
          val _cursorIndexOfContractId: Int = getColumnIndexOrThrow(_cursor, "contractId")
          val _cursorIndexOfContractReference: Int = getColumnIndexOrThrow(_cursor, "contractReference")
          val _cursorIndexOfContractType: Int = getColumnIndexOrThrow(_cursor, "contractType")
          val _cursorIndexOfContractProduct: Int = getColumnIndexOrThrow(_cursor, "contractProduct")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "incidentDate")
          val _cursorIndexOfDeclarationDate: Int = getColumnIndexOrThrow(_cursor, "declarationDate")
          val _cursorIndexOfKind: Int = getColumnIndexOrThrow(_cursor, "causes")
          val _cursorIndexOfCause: Int = getColumnIndexOrThrow(_cursor, "damages")
          val _cursorIndexOfNature: Int = getColumnIndexOrThrow(_cursor, "nature")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "state")
          val _cursorIndexOfSituation: Int = getColumnIndexOrThrow(_cursor,
              "situation")
          val _cursorIndexOfResponsibility: Int = getColumnIndexOrThrow(_cursor, "responsibility")
          val _cursorIndexOfExpertiseMode: Int = getColumnIndexOrThrow(_cursor, "expertiseMode")
          val _cursorIndexOfClaimsCloseReason: Int = getColumnIndexOrThrow(_cursor, "closingReason")
          val _cursorIndexOfDevice: Int = getColumnIndexOrThrow(_cursor, "location_identifier")
          val _cursorIndexOfNetwork: Int = getColumnIndexOrThrow(_cursor, "location_town")
          val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "location_zipCode")
          val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "location_country")
          val _cursorIndexOfRole: Int = getColumnIndexOrThrow(_cursor, "location_address")
          val _cursorIndexOfCompanyLocation: Int = getColumnIndexOrThrow(_cursor, "location_additional")
          val _cursorIndexOfCarSituation: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_lordeVan")
          val _cursorIndexOfCarDamageType: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_damageType")
          val _cursorIndexOfCarItemsStolen: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_itemsStolen")
          val _cursorIndexOfCarOtherDamages: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_otherDamages")
          val _cursorIndexOfCarVehicleState: Int = getColumnIndexOrThrow(_cursor,
              "carDeclaration_vehicleSituation")
          val _cursorIndexOfCarReparation: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_repairsStatus")
          val _cursorIndexOfCarWindshield: Int = getColumnIndexOrThrow(_cursor,
              "carDeclaration_bravoNorArea")
          val _cursorIndexOfCarAccidentType: Int = getColumnIndexOrThrow(_cursor,
              "carDeclaration_accidentType")
          val _cursorIndexOfCarChainAccident: Int = getColumnIndexOrThrow(_cursor,
              "carDeclaration_isChainAccident")
          val _cursorIndexOfCarAnimal: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_animalType")
          val _cursorIndexOfCarGoodsOwnership: Int = getColumnIndexOrThrow(_cursor,
              "carDeclaration_goodOwnerType")
          val _cursorIndexOfCarFolderComplete: Int = getColumnIndexOrThrow(_cursor,
              "carDeclaration_isAccidentReportCompleted")
          val _cursorIndexOfCarPoliceOfficers: Int = getColumnIndexOrThrow(_cursor,
              "carDeclaration_isPoliceInvolved")
          val _cursorIndexOfCarVehicleIsWorking: Int = getColumnIndexOrThrow(_cursor,
              "carDeclaration_isVehicleAbleToTravel")
          val _cursorIndexOfCompensationValue: Int = getColumnIndexOrThrow(_cursor,
              "compensation_value")
          val _cursorIndexOfCompensationStatus: Int = getColumnIndexOrThrow(_cursor,
              "compensation_status")
          val _cursorIndexOfCompensationDeclaration: Int = getColumnIndexOrThrow(_cursor, "compensation_date")
          val _result: MutableList<ClaimEntity> = ArrayList<ClaimEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ClaimEntity
            val _tmpIdentifier: String
            _tmpIdentifier = _cursor.getString(_cursorIndexOfId)
            val _tmpNumber: String
            _tmpNumber = _cursor.getString(_cursorIndexOfReference)
            val _tmpUpdatedAt: String?
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt)
            }
            val _tmpContractIdentifier: String
            _tmpContractIdentifier = _cursor.getString(_cursorIndexOfContractId)
            val _tmpNumber_1: String
            _tmpNumber_1 = _cursor.getString(_cursorIndexOfContractReference)
            val _tmpCode: String
            _tmpCode = _cursor.getString(_cursorIndexOfContractType)
            val _tmpLoadTag: String
            _tmpLoadTag = _cursor.getString(_cursorIndexOfContractProduct)
            val _tmpDate: String?
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate)
            }
            val _tmpDate_1: String?
            if (_cursor.isNull(_cursorIndexOfDeclarationDate)) {
              _tmpDate_1 = null
            } else {
              _tmpDate_1 = _cursor.getString(_cursorIndexOfDeclarationDate)
            }
            val _tmpKind: String?
            if (_cursor.isNull(_cursorIndexOfKind)) {
              _tmpKind = null
            } else {
              _tmpKind = _cursor.getString(_cursorIndexOfKind)
            }
            val _tmpCause: String?
            if (_cursor.isNull(_cursorIndexOfCause)) {
              _tmpCause = null
            } else {
              _tmpCause = _cursor.getString(_cursorIndexOfCause)
            }
            val _tmpNature: DamageCause
            _tmpNature = this@ClaimDaoImpl.parseClaimNature(_cursor.getString(_cursorIndexOfNature))
            val _tmpStatus: ClaimState
            _tmpStatus = this@ClaimDaoImpl.parseClaimState(_cursor.getString(_cursorIndexOfStatus))
            val _tmpSituation: ClaimStep
            _tmpSituation = this@ClaimDaoImpl.parseSituation(_cursor.getString(_cursorIndexOfSituation))
            val _tmpResponsibility: CoverageLevel?
            if (_cursor.isNull(_cursorIndexOfResponsibility)) {
              _tmpResponsibility = null
            } else {
              _tmpResponsibility = this@ClaimDaoImpl.parseResponsibility(_cursor.getString(_cursorIndexOfResponsibility))
            }
            val _tmpExpertiseMode: RepairLocation?
            if (_cursor.isNull(_cursorIndexOfExpertiseMode)) {
              _tmpExpertiseMode = null
            } else {
              _tmpExpertiseMode = this@ClaimDaoImpl.parseExpertiseMode(_cursor.getString(_cursorIndexOfExpertiseMode))
            }
            val _tmpClosingReason: ClaimOutcome?
            if (_cursor.isNull(_cursorIndexOfClaimsCloseReason)) {
              _tmpClosingReason = null
            } else {
              _tmpClosingReason = this@ClaimDaoImpl.parseClosingReason(_cursor.getString(_cursorIndexOfClaimsCloseReason))
            }
            val _tmpLocation: AddressEntity?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfDevice)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDevice)
            }
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfNetwork)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfNetwork)
            }
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfVersion)
            }
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAddress)
            }
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfRole)
            }
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfCompanyLocation)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCompanyLocation)
            }
            if (_tmp != null || _tmp_1 != null || _tmp_2 != null || _tmp_3 != null || _tmp_4 != null || _tmp_5 != null) {
              _tmpLocation = AddressEntity(_tmp, _tmp_1, _tmp_2, _tmp_3, _tmp_4, _tmp_5)
            } else {
              _tmpLocation = null
            }
            val _tmpCarDeclaration: ClaimCarDeclaration?
            if (_cursor.isNull(_cursorIndexOfCarSituation) && _cursor.isNull(_cursorIndexOfCarDamageType) && _cursor.isNull(_cursorIndexOfCarItemsStolen) && _cursor.isNull(_cursorIndexOfCarOtherDamages) && _cursor.isNull(_cursorIndexOfCarVehicleState) && _cursor.isNull(_cursorIndexOfCarReparation) && _cursor.isNull(_cursorIndexOfCarWindshield) && _cursor.isNull(_cursorIndexOfCarAccidentType) && _cursor.isNull(_cursorIndexOfCarChainAccident) && _cursor.isNull(_cursorIndexOfCarAnimal) && _cursor.isNull(_cursorIndexOfCarGoodsOwnership) && _cursor.isNull(_cursorIndexOfCarFolderComplete) && _cursor.isNull(_cursorIndexOfCarPoliceOfficers) && _cursor.isNull(_cursorIndexOfCarVehicleIsWorking)) {
              _tmpCarDeclaration = null
            } else {
              val _tmp_6: String?
              if (_cursor.isNull(_cursorIndexOfCarSituation)) {
                _tmp_6 = null
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfCarSituation)
              }
              val _tmpDamagedParts: List<DamagedPart>?
              _tmpDamagedParts = __damagedPartsConverter.fromCsv(_tmp_6)
              val _tmpDamageType: DamageType?
              if (_cursor.isNull(_cursorIndexOfCarDamageType)) {
                _tmpDamageType = null
              } else {
                _tmpDamageType = this@ClaimDaoImpl.parseDamageType(_cursor.getString(_cursorIndexOfCarDamageType))
              }
              val _tmpItemsStolen: Boolean?
              val _tmp_7: Int?
              if (_cursor.isNull(_cursorIndexOfCarItemsStolen)) {
                _tmp_7 = null
              } else {
                _tmp_7 = _cursor.getInt(_cursorIndexOfCarItemsStolen)
              }
              _tmpItemsStolen = _tmp_7?.let { it != 0 }
              val _tmpOtherDamages: Boolean?
              val _tmp_8: Int?
              if (_cursor.isNull(_cursorIndexOfCarOtherDamages)) {
                _tmp_8 = null
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfCarOtherDamages)
              }
              _tmpOtherDamages = _tmp_8?.let { it != 0 }
              val _tmpVehicleState: VehicleState?
              if (_cursor.isNull(_cursorIndexOfCarVehicleState)) {
                _tmpVehicleState = null
              } else {
                _tmpVehicleState = this@ClaimDaoImpl.parseVehicleSituation(_cursor.getString(_cursorIndexOfCarVehicleState))
              }
              val _tmpReparation: RepairStatus?
              if (_cursor.isNull(_cursorIndexOfCarReparation)) {
                _tmpReparation = null
              } else {
                _tmpReparation = this@ClaimDaoImpl.parseRepairStatus(_cursor.getString(_cursorIndexOfCarReparation))
              }
              val _tmpBravoNorArea: CameraCoverage?
              if (_cursor.isNull(_cursorIndexOfCarWindshield)) {
                _tmpBravoNorArea = null
              } else {
                _tmpBravoNorArea = this@ClaimDaoImpl.parseWindshieldArea(_cursor.getString(_cursorIndexOfCarWindshield))
              }
              val _tmpAccidentType: CollisionType?
              if (_cursor.isNull(_cursorIndexOfCarAccidentType)) {
                _tmpAccidentType = null
              } else {
                _tmpAccidentType = this@ClaimDaoImpl.parseAccidentType(_cursor.getString(_cursorIndexOfCarAccidentType))
              }
              val _tmpCarIsChainAccident: Boolean?
              val _tmp_9: Int?
              if (_cursor.isNull(_cursorIndexOfCarChainAccident)) {
                _tmp_9 = null
              } else {
                _tmp_9 = _cursor.getInt(_cursorIndexOfCarChainAccident)
              }
              _tmpCarIsChainAccident = _tmp_9?.let { it != 0 }
              val _tmpCarAnimalType: AnimalKind?
              if (_cursor.isNull(_cursorIndexOfCarAnimal)) {
                _tmpCarAnimalType = null
              } else {
                _tmpCarAnimalType = this@ClaimDaoImpl.parseAnimalType(_cursor.getString(_cursorIndexOfCarAnimal))
              }
              val _tmpCarGoodsOwnership: Visibility?
              if (_cursor.isNull(_cursorIndexOfCarGoodsOwnership)) {
                _tmpCarGoodsOwnership = null
              } else {
                _tmpCarGoodsOwnership = this@ClaimDaoImpl.parseOwnership(_cursor.getString(_cursorIndexOfCarGoodsOwnership))
              }
              val _tmpIsAccidentReportCompleted: Boolean?
              val _tmp_10: Int?
              if (_cursor.isNull(_cursorIndexOfCarFolderComplete)) {
                _tmp_10 = null
              } else {
                _tmp_10 = _cursor.getInt(_cursorIndexOfCarFolderComplete)
              }
              _tmpIsAccidentReportCompleted = _tmp_10?.let { it != 0 }
              val _tmpIsPoliceInvolved: Boolean?
              val _tmp_11: Int?
              if (_cursor.isNull(_cursorIndexOfCarPoliceOfficers)) {
                _tmp_11 = null
              } else {
                _tmp_11 = _cursor.getInt(_cursorIndexOfCarPoliceOfficers)
              }
              _tmpIsPoliceInvolved = _tmp_11?.let { it != 0 }
              val _tmpIsVehicleAbleToTravel: Boolean?
              val _tmp_12: Int?
              if (_cursor.isNull(_cursorIndexOfCarVehicleIsWorking)) {
                _tmp_12 = null
              } else {
                _tmp_12 = _cursor.getInt(_cursorIndexOfCarVehicleIsWorking)
              }
              _tmpIsVehicleAbleToTravel = _tmp_12?.let { it != 0 }
              _tmpCarDeclaration = ClaimCarDeclaration(_tmpDamagedParts, _tmpDamageType, _tmpItemsStolen, _tmpOtherDamages, _tmpVehicleState, _tmpReparation, _tmpBravoNorArea, _tmpAccidentType, _tmpCarIsChainAccident, _tmpCarAnimalType, _tmpCarGoodsOwnership, _tmpIsAccidentReportCompleted, _tmpIsPoliceInvolved, _tmpIsVehicleAbleToTravel)
            }
            val _tmpCompensation: ClaimCompensation?
            if (_cursor.isNull(_cursorIndexOfCompensationValue) && _cursor.isNull(_cursorIndexOfCompensationStatus) && _cursor.isNull(_cursorIndexOfCompensationDeclaration)) {
              _tmpCompensation = null
            } else {
              val _tmpCompensationValue: Double?
              val _tmp_13: Double?
              if (_cursor.isNull(_cursorIndexOfCompensationValue)) {
                _tmp_13 = null
              } else {
                _tmp_13 = _cursor.getDouble(_cursorIndexOfCompensationValue)
              }
              _tmpCompensationValue = _tmp_13
              val _tmpStatus_1: RequestStatus
              _tmpStatus_1 = this@ClaimDaoImpl.parseCompensationStatus(_cursor.getString(_cursorIndexOfCompensationStatus))
              val _tmpDate_2: String?
              if (_cursor.isNull(_cursorIndexOfCompensationDeclaration)) {
                _tmpDate_2 = null
              } else {
                _tmpDate_2 = _cursor.getString(_cursorIndexOfCompensationDeclaration)
              }
              _tmpCompensation = ClaimCompensation(_tmpCompensationValue, _tmpStatus_1, _tmpDate_2)
            }
            _item = ClaimEntity(_tmpIdentifier, _tmpNumber, _tmpUpdatedAt, _tmpContractIdentifier,
                _tmpNumber_1, _tmpCode, _tmpLoadTag, _tmpLocation, _tmpDate, _tmpDate_1, _tmpKind,
                _tmpCause, _tmpCarDeclaration, _tmpCompensation, _tmpNature, _tmpStatus, _tmpSituation,
                _tmpResponsibility, _tmpExpertiseMode, _tmpClosingReason)
            _result.add(_item)
          }
          // Each emission is a fresh list; earlier emissions are not updated in place.
          return _result
        } finally {
          _cursor.close()
        }
      }

      // As in observeClaims, f is left to finalize.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Blocking read of every claim whose contractId equals the argument, mapped exactly as in
   * observeClaims. No match gives an empty list, never null.
   */
  public override fun getClaimsForContract(contractId: String): List<ClaimEntity> {
    val _sql: String = "SELECT * FROM ClaimEntity WHERE contractId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // contractId fills the single placeholder. The comparison is plain SQL equality on text, so
    // under SQLite's default collation it is case-sensitive.
    _statement.bindString(_argIndex, contractId)
    // assertNotMainThread runs before the query, outside the try.
    __db.assertNotMainThread()
    // Runs synchronously on the calling thread, without a transaction.
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfReference: Int = getColumnIndexOrThrow(_cursor, "reference")
      val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
      val _cursorIndexOfContractId: Int = getColumnIndexOrThrow(_cursor, "contractId")
      val _cursorIndexOfContractReference: Int = getColumnIndexOrThrow(_cursor, "contractReference")
      val _cursorIndexOfContractType: Int = getColumnIndexOrThrow(_cursor, "contractType")
      val _cursorIndexOfContractProduct: Int = getColumnIndexOrThrow(_cursor, "contractProduct")
      val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "incidentDate")
      val _cursorIndexOfDeclarationDate: Int = getColumnIndexOrThrow(_cursor, "declarationDate")
      val _cursorIndexOfKind: Int = getColumnIndexOrThrow(_cursor, "causes")
      val _cursorIndexOfCause: Int = getColumnIndexOrThrow(_cursor, "damages")
      val _cursorIndexOfNature: Int = getColumnIndexOrThrow(_cursor, "nature")
      val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "state")
      val _cursorIndexOfSituation: Int = getColumnIndexOrThrow(_cursor, "situation")
      val _cursorIndexOfResponsibility: Int = getColumnIndexOrThrow(_cursor, "responsibility")
      val _cursorIndexOfExpertiseMode: Int = getColumnIndexOrThrow(_cursor, "expertiseMode")
      val _cursorIndexOfClaimsCloseReason: Int = getColumnIndexOrThrow(_cursor, "closingReason")
      val _cursorIndexOfDevice: Int = getColumnIndexOrThrow(_cursor, "location_identifier")
      val _cursorIndexOfNetwork: Int = getColumnIndexOrThrow(_cursor, "location_town")
      val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "location_zipCode")
      val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "location_country")
      val _cursorIndexOfRole: Int = getColumnIndexOrThrow(_cursor, "location_address")
      val _cursorIndexOfCompanyLocation: Int = getColumnIndexOrThrow(_cursor, "location_additional")
      val _cursorIndexOfCarSituation: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_lordeVan")
      val _cursorIndexOfCarDamageType: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_damageType")
      val _cursorIndexOfCarItemsStolen: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_itemsStolen")
      val _cursorIndexOfCarOtherDamages: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_otherDamages")
      val _cursorIndexOfCarVehicleState: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_vehicleSituation")
      val _cursorIndexOfCarReparation: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_repairsStatus")
      val _cursorIndexOfCarWindshield: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_bravoNorArea")
      val _cursorIndexOfCarAccidentType: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_accidentType")
      val _cursorIndexOfCarChainAccident: Int = getColumnIndexOrThrow(_cursor,
          "carDeclaration_isChainAccident")
      val _cursorIndexOfCarAnimal: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_animalType")
      val _cursorIndexOfCarGoodsOwnership: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_goodOwnerType")
      val _cursorIndexOfCarFolderComplete: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_isAccidentReportCompleted")
      val _cursorIndexOfCarPoliceOfficers: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_isPoliceInvolved")
      val _cursorIndexOfCarVehicleIsWorking: Int = getColumnIndexOrThrow(_cursor,
          "carDeclaration_isVehicleAbleToTravel")
      val _cursorIndexOfCompensationValue: Int = getColumnIndexOrThrow(_cursor, "compensation_value")
      val _cursorIndexOfCompensationStatus: Int = getColumnIndexOrThrow(_cursor, "compensation_status")
      val _cursorIndexOfCompensationDeclaration: Int = getColumnIndexOrThrow(_cursor, "compensation_date")
      val _result: MutableList<ClaimEntity> = ArrayList<ClaimEntity>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: ClaimEntity
        val _tmpIdentifier: String
        _tmpIdentifier = _cursor.getString(_cursorIndexOfId)
        val _tmpNumber: String
        _tmpNumber = _cursor.getString(_cursorIndexOfReference)
        val _tmpUpdatedAt: String?
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt)
        }
        val _tmpContractIdentifier: String
        _tmpContractIdentifier = _cursor.getString(_cursorIndexOfContractId)
        val _tmpNumber_1: String
        _tmpNumber_1 = _cursor.getString(_cursorIndexOfContractReference)
        val _tmpCode: String
        _tmpCode = _cursor.getString(_cursorIndexOfContractType)
        val _tmpLoadTag: String
        _tmpLoadTag = _cursor.getString(_cursorIndexOfContractProduct)
        val _tmpDate: String?
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate)
        }
        val _tmpDate_1: String?
        if (_cursor.isNull(_cursorIndexOfDeclarationDate)) {
          _tmpDate_1 = null
        } else {
          _tmpDate_1 = _cursor.getString(_cursorIndexOfDeclarationDate)
        }
        val _tmpKind: String?
        if (_cursor.isNull(_cursorIndexOfKind)) {
          _tmpKind = null
        } else {
          _tmpKind = _cursor.getString(_cursorIndexOfKind)
        }
        val _tmpCause: String?
        if (_cursor.isNull(_cursorIndexOfCause)) {
          _tmpCause = null
        } else {
          _tmpCause = _cursor.getString(_cursorIndexOfCause)
        }
        val _tmpNature: DamageCause
        // The parsers throw on unknown stored names. The exception leaves getClaimsForContract
        // after the finally closes the cursor, and the rows mapped before it are discarded with
        // the partial list.
        _tmpNature = this@ClaimDaoImpl.parseClaimNature(_cursor.getString(_cursorIndexOfNature))
        val _tmpStatus: ClaimState
        _tmpStatus = this@ClaimDaoImpl.parseClaimState(_cursor.getString(_cursorIndexOfStatus))
        val _tmpSituation: ClaimStep
        _tmpSituation = this@ClaimDaoImpl.parseSituation(_cursor.getString(_cursorIndexOfSituation))
        val _tmpResponsibility: CoverageLevel?
        if (_cursor.isNull(_cursorIndexOfResponsibility)) {
          _tmpResponsibility = null
        } else {
          _tmpResponsibility = this@ClaimDaoImpl.parseResponsibility(_cursor.getString(_cursorIndexOfResponsibility))
        }
        val _tmpExpertiseMode: RepairLocation?
        if (_cursor.isNull(_cursorIndexOfExpertiseMode)) {
          _tmpExpertiseMode = null
        } else {
          _tmpExpertiseMode = this@ClaimDaoImpl.parseExpertiseMode(_cursor.getString(_cursorIndexOfExpertiseMode))
        }
        val _tmpClosingReason: ClaimOutcome?
        if (_cursor.isNull(_cursorIndexOfClaimsCloseReason)) {
          _tmpClosingReason = null
        } else {
          _tmpClosingReason = this@ClaimDaoImpl.parseClosingReason(_cursor.getString(_cursorIndexOfClaimsCloseReason))
        }
        val _tmpLocation: AddressEntity?
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDevice)
        }
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfNetwork)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfNetwork)
        }
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfVersion)
        }
        val _tmp_3: String?
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAddress)
        }
        val _tmp_4: String?
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfRole)
        }
        val _tmp_5: String?
        if (_cursor.isNull(_cursorIndexOfCompanyLocation)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfCompanyLocation)
        }
        if (_tmp != null || _tmp_1 != null || _tmp_2 != null || _tmp_3 != null || _tmp_4 != null || _tmp_5 != null) {
          _tmpLocation = AddressEntity(_tmp, _tmp_1, _tmp_2, _tmp_3, _tmp_4, _tmp_5)
        } else {
          _tmpLocation = null
        }
        val _tmpCarDeclaration: ClaimCarDeclaration?
        if (_cursor.isNull(_cursorIndexOfCarSituation) && _cursor.isNull(_cursorIndexOfCarDamageType) && _cursor.isNull(_cursorIndexOfCarItemsStolen) && _cursor.isNull(_cursorIndexOfCarOtherDamages) && _cursor.isNull(_cursorIndexOfCarVehicleState) && _cursor.isNull(_cursorIndexOfCarReparation) && _cursor.isNull(_cursorIndexOfCarWindshield) && _cursor.isNull(_cursorIndexOfCarAccidentType) && _cursor.isNull(_cursorIndexOfCarChainAccident) && _cursor.isNull(_cursorIndexOfCarAnimal) && _cursor.isNull(_cursorIndexOfCarGoodsOwnership) && _cursor.isNull(_cursorIndexOfCarFolderComplete) && _cursor.isNull(_cursorIndexOfCarPoliceOfficers) && _cursor.isNull(_cursorIndexOfCarVehicleIsWorking)) {
          _tmpCarDeclaration = null
        } else {
          val _tmp_6: String?
          if (_cursor.isNull(_cursorIndexOfCarSituation)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfCarSituation)
          }
          val _tmpDamagedParts: List<DamagedPart>?
          _tmpDamagedParts = __damagedPartsConverter.fromCsv(_tmp_6)
          val _tmpDamageType: DamageType?
          if (_cursor.isNull(_cursorIndexOfCarDamageType)) {
            _tmpDamageType = null
          } else {
            _tmpDamageType = this@ClaimDaoImpl.parseDamageType(_cursor.getString(_cursorIndexOfCarDamageType))
          }
          val _tmpItemsStolen: Boolean?
          val _tmp_7: Int?
          if (_cursor.isNull(_cursorIndexOfCarItemsStolen)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _cursor.getInt(_cursorIndexOfCarItemsStolen)
          }
          _tmpItemsStolen = _tmp_7?.let { it != 0 }
          val _tmpOtherDamages: Boolean?
          val _tmp_8: Int?
          if (_cursor.isNull(_cursorIndexOfCarOtherDamages)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _cursor.getInt(_cursorIndexOfCarOtherDamages)
          }
          _tmpOtherDamages = _tmp_8?.let { it != 0 }
          val _tmpVehicleState: VehicleState?
          if (_cursor.isNull(_cursorIndexOfCarVehicleState)) {
            _tmpVehicleState = null
          } else {
            _tmpVehicleState = this@ClaimDaoImpl.parseVehicleSituation(_cursor.getString(_cursorIndexOfCarVehicleState))
          }
          val _tmpReparation: RepairStatus?
          if (_cursor.isNull(_cursorIndexOfCarReparation)) {
            _tmpReparation = null
          } else {
            _tmpReparation = this@ClaimDaoImpl.parseRepairStatus(_cursor.getString(_cursorIndexOfCarReparation))
          }
          val _tmpBravoNorArea: CameraCoverage?
          if (_cursor.isNull(_cursorIndexOfCarWindshield)) {
            _tmpBravoNorArea = null
          } else {
            _tmpBravoNorArea = this@ClaimDaoImpl.parseWindshieldArea(_cursor.getString(_cursorIndexOfCarWindshield))
          }
          val _tmpAccidentType: CollisionType?
          if (_cursor.isNull(_cursorIndexOfCarAccidentType)) {
            _tmpAccidentType = null
          } else {
            _tmpAccidentType = this@ClaimDaoImpl.parseAccidentType(_cursor.getString(_cursorIndexOfCarAccidentType))
          }
          val _tmpCarIsChainAccident: Boolean?
          val _tmp_9: Int?
          if (_cursor.isNull(_cursorIndexOfCarChainAccident)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _cursor.getInt(_cursorIndexOfCarChainAccident)
          }
          _tmpCarIsChainAccident = _tmp_9?.let { it != 0 }
          val _tmpCarAnimalType: AnimalKind?
          if (_cursor.isNull(_cursorIndexOfCarAnimal)) {
            _tmpCarAnimalType = null
          } else {
            _tmpCarAnimalType = this@ClaimDaoImpl.parseAnimalType(_cursor.getString(_cursorIndexOfCarAnimal))
          }
          val _tmpCarGoodsOwnership: Visibility?
          if (_cursor.isNull(_cursorIndexOfCarGoodsOwnership)) {
            _tmpCarGoodsOwnership = null
          } else {
            _tmpCarGoodsOwnership = this@ClaimDaoImpl.parseOwnership(_cursor.getString(_cursorIndexOfCarGoodsOwnership))
          }
          val _tmpIsAccidentReportCompleted: Boolean?
          val _tmp_10: Int?
          if (_cursor.isNull(_cursorIndexOfCarFolderComplete)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _cursor.getInt(_cursorIndexOfCarFolderComplete)
          }
          _tmpIsAccidentReportCompleted = _tmp_10?.let { it != 0 }
          val _tmpIsPoliceInvolved: Boolean?
          val _tmp_11: Int?
          if (_cursor.isNull(_cursorIndexOfCarPoliceOfficers)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _cursor.getInt(_cursorIndexOfCarPoliceOfficers)
          }
          _tmpIsPoliceInvolved = _tmp_11?.let { it != 0 }
          val _tmpIsVehicleAbleToTravel: Boolean?
          val _tmp_12: Int?
          if (_cursor.isNull(_cursorIndexOfCarVehicleIsWorking)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _cursor.getInt(_cursorIndexOfCarVehicleIsWorking)
          }
          _tmpIsVehicleAbleToTravel = _tmp_12?.let { it != 0 }
          _tmpCarDeclaration = ClaimCarDeclaration(_tmpDamagedParts, _tmpDamageType, _tmpItemsStolen, _tmpOtherDamages, _tmpVehicleState, _tmpReparation, _tmpBravoNorArea, _tmpAccidentType, _tmpCarIsChainAccident, _tmpCarAnimalType, _tmpCarGoodsOwnership, _tmpIsAccidentReportCompleted, _tmpIsPoliceInvolved, _tmpIsVehicleAbleToTravel)
        }
        val _tmpCompensation: ClaimCompensation?
        if (_cursor.isNull(_cursorIndexOfCompensationValue) && _cursor.isNull(_cursorIndexOfCompensationStatus) && _cursor.isNull(_cursorIndexOfCompensationDeclaration)) {
          _tmpCompensation = null
        } else {
          val _tmpCompensationValue: Double?
          val _tmp_13: Double?
          if (_cursor.isNull(_cursorIndexOfCompensationValue)) {
            _tmp_13 = null
          } else {
            _tmp_13 = _cursor.getDouble(_cursorIndexOfCompensationValue)
          }
          _tmpCompensationValue = _tmp_13
          val _tmpStatus_1: RequestStatus
          _tmpStatus_1 = this@ClaimDaoImpl.parseCompensationStatus(_cursor.getString(_cursorIndexOfCompensationStatus))
          val _tmpDate_2: String?
          if (_cursor.isNull(_cursorIndexOfCompensationDeclaration)) {
            _tmpDate_2 = null
          } else {
            _tmpDate_2 = _cursor.getString(_cursorIndexOfCompensationDeclaration)
          }
          _tmpCompensation = ClaimCompensation(_tmpCompensationValue, _tmpStatus_1, _tmpDate_2)
        }
        _item = ClaimEntity(_tmpIdentifier, _tmpNumber, _tmpUpdatedAt, _tmpContractIdentifier,
            _tmpNumber_1, _tmpCode, _tmpLoadTag, _tmpLocation, _tmpDate, _tmpDate_1, _tmpKind,
            _tmpCause, _tmpCarDeclaration, _tmpCompensation, _tmpNature, _tmpStatus, _tmpSituation,
            _tmpResponsibility, _tmpExpertiseMode, _tmpClosingReason)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      // Both the cursor and the pooled query object are released here, since nothing reuses the
      // query object after this call.
      _statement.release()
    }
  }

  /**
   * Observes one claim by id together with its documents, actors and third parties. It emits null
   * while no row has that id and emits again whenever any of the four tables changes.
   */
  public override fun observeContract(id: String): Flow<ClaimWithRelations?> {
    val _sql: String = "SELECT * FROM ClaimEntity WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    // The same four table names as observeContracts mean that a change to another claim's
    // documents also re-runs this query and emits the same claim again.
    return CoroutinesRoom.createFlow(__db, true,
        arrayOf<String>("ClaimDocumentEntity", "ClaimActorEntity", "ClaimThirdPartyEntity",
        "ClaimEntity"), object : Callable<ClaimWithRelations?> {
      public override fun call(): ClaimWithRelations? {
        // beginTransaction comes before the cursor opens, setTransactionSuccessful only after the result is built, and endTransaction in every case.
        __db.beginTransaction()
        try {
          // As in observeContracts, true is passed for this relation read.
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfReference: Int = getColumnIndexOrThrow(_cursor, "reference")
            val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
            val _cursorIndexOfContractId: Int = getColumnIndexOrThrow(_cursor, "contractId")
            val _cursorIndexOfContractReference: Int = getColumnIndexOrThrow(_cursor, "contractReference")
            val _cursorIndexOfContractType: Int = getColumnIndexOrThrow(_cursor, "contractType")
            val _cursorIndexOfContractProduct: Int = getColumnIndexOrThrow(_cursor, "contractProduct")
            val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "incidentDate")
            val _cursorIndexOfDeclarationDate: Int = getColumnIndexOrThrow(_cursor, "declarationDate")
            val _cursorIndexOfKind: Int = getColumnIndexOrThrow(_cursor, "causes")
            val _cursorIndexOfCause: Int = getColumnIndexOrThrow(_cursor, "damages")
            val _cursorIndexOfNature: Int = getColumnIndexOrThrow(_cursor, "nature")
            val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "state")
            val _cursorIndexOfSituation: Int = getColumnIndexOrThrow(_cursor,
                "situation")
            val _cursorIndexOfResponsibility: Int = getColumnIndexOrThrow(_cursor, "responsibility")
            val _cursorIndexOfExpertiseMode: Int = getColumnIndexOrThrow(_cursor, "expertiseMode")
            val _cursorIndexOfClaimsCloseReason: Int = getColumnIndexOrThrow(_cursor, "closingReason")
            val _cursorIndexOfDevice: Int = getColumnIndexOrThrow(_cursor, "location_identifier")
            val _cursorIndexOfNetwork: Int = getColumnIndexOrThrow(_cursor, "location_town")
            val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "location_zipCode")
            val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "location_country")
            val _cursorIndexOfRole: Int = getColumnIndexOrThrow(_cursor, "location_address")
            val _cursorIndexOfCompanyLocation: Int = getColumnIndexOrThrow(_cursor, "location_additional")
            val _cursorIndexOfCarSituation: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_lordeVan")
            val _cursorIndexOfCarDamageType: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_damageType")
            val _cursorIndexOfCarItemsStolen: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_itemsStolen")
            val _cursorIndexOfCarOtherDamages: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_otherDamages")
            val _cursorIndexOfCarVehicleState: Int = getColumnIndexOrThrow(_cursor,
                "carDeclaration_vehicleSituation")
            val _cursorIndexOfCarReparation: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_repairsStatus")
            val _cursorIndexOfCarWindshield: Int = getColumnIndexOrThrow(_cursor,
                "carDeclaration_bravoNorArea")
            val _cursorIndexOfCarAccidentType: Int = getColumnIndexOrThrow(_cursor,
                "carDeclaration_accidentType")
            val _cursorIndexOfCarChainAccident: Int = getColumnIndexOrThrow(_cursor,
                "carDeclaration_isChainAccident")
            val _cursorIndexOfCarAnimal: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_animalType")
            val _cursorIndexOfCarGoodsOwnership: Int = getColumnIndexOrThrow(_cursor,
                "carDeclaration_goodOwnerType")
            val _cursorIndexOfCarFolderComplete: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_isAccidentReportCompleted")
            val _cursorIndexOfCarPoliceOfficers: Int = getColumnIndexOrThrow(_cursor, "carDeclaration_isPoliceInvolved")
            val _cursorIndexOfCarVehicleIsWorking: Int = getColumnIndexOrThrow(_cursor,
                "carDeclaration_isVehicleAbleToTravel")
            val _cursorIndexOfCompensationValue: Int = getColumnIndexOrThrow(_cursor, "compensation_value")
            val _cursorIndexOfCompensationStatus: Int = getColumnIndexOrThrow(_cursor, "compensation_status")
            val _cursorIndexOfCompensationDeclaration: Int = getColumnIndexOrThrow(_cursor, "compensation_date")
            val _collectionDocuments: HashMap<String, ArrayList<ClaimDocumentEntity>> =
                HashMap<String, ArrayList<ClaimDocumentEntity>>()
            val _collectionParticipants: HashMap<String, ArrayList<ClaimActorEntity>> =
                HashMap<String, ArrayList<ClaimActorEntity>>()
            val _collectionSignatories: HashMap<String, ArrayList<ClaimThirdPartyEntity>> =
                HashMap<String, ArrayList<ClaimThirdPartyEntity>>()
            // When the id matches a single claim, this pass records one key, so each relation
            // query below binds a single value.
            while (_cursor.moveToNext()) {
              val _tmpKey: String
              _tmpKey = _cursor.getString(_cursorIndexOfId)
              if (!_collectionDocuments.containsKey(_tmpKey)) {
                _collectionDocuments.put(_tmpKey, ArrayList<ClaimDocumentEntity>())
              }
              val _tmpKey_1: String
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId)
              if (!_collectionParticipants.containsKey(_tmpKey_1)) {
                _collectionParticipants.put(_tmpKey_1, ArrayList<ClaimActorEntity>())
              }
              val _tmpKey_2: String
              _tmpKey_2 = _cursor.getString(_cursorIndexOfId)
              if (!_collectionSignatories.containsKey(_tmpKey_2)) {
                _collectionSignatories.put(_tmpKey_2, ArrayList<ClaimThirdPartyEntity>())
              }
            }
            // moveToFirst below repositions the cursor by itself, so this rewind does not change
            // which row is read here.
            _cursor.moveToPosition(-1)
            // With no matching claim the maps are empty, and each loader returns at once without
            // querying.
            this@ClaimDaoImpl.loadDocuments(_collectionDocuments)
            this@ClaimDaoImpl.loadActors(_collectionParticipants)
            this@ClaimDaoImpl.loadThirdParties(_collectionSignatories)
            val _result: ClaimWithRelations?
            if (_cursor.moveToFirst()) {
              val _tmpContract: ClaimEntity
              val _tmpIdentifier: String
              _tmpIdentifier = _cursor.getString(_cursorIndexOfId)
              val _tmpNumber: String
              _tmpNumber = _cursor.getString(_cursorIndexOfReference)
              val _tmpUpdatedAt: String?
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpUpdatedAt = null
              } else {
                _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt)
              }
              val _tmpContractIdentifier: String
              _tmpContractIdentifier = _cursor.getString(_cursorIndexOfContractId)
              val _tmpNumber_1: String
              _tmpNumber_1 = _cursor.getString(_cursorIndexOfContractReference)
              val _tmpCode: String
              _tmpCode = _cursor.getString(_cursorIndexOfContractType)
              val _tmpLoadTag: String
              _tmpLoadTag = _cursor.getString(_cursorIndexOfContractProduct)
              val _tmpDate: String?
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmpDate = null
              } else {
                _tmpDate = _cursor.getString(_cursorIndexOfDate)
              }
              val _tmpDate_1: String?
              if (_cursor.isNull(_cursorIndexOfDeclarationDate)) {
                _tmpDate_1 = null
              } else {
                _tmpDate_1 = _cursor.getString(_cursorIndexOfDeclarationDate)
              }
              val _tmpKind: String?
              if (_cursor.isNull(_cursorIndexOfKind)) {
                _tmpKind = null
              } else {
                _tmpKind = _cursor.getString(_cursorIndexOfKind)
              }
              val _tmpCause: String?
              if (_cursor.isNull(_cursorIndexOfCause)) {
                _tmpCause = null
              } else {
                _tmpCause = _cursor.getString(_cursorIndexOfCause)
              }
              val _tmpNature: DamageCause
              _tmpNature = this@ClaimDaoImpl.parseClaimNature(_cursor.getString(_cursorIndexOfNature))
              val _tmpStatus: ClaimState
              _tmpStatus = this@ClaimDaoImpl.parseClaimState(_cursor.getString(_cursorIndexOfStatus))
              val _tmpSituation: ClaimStep
              _tmpSituation = this@ClaimDaoImpl.parseSituation(_cursor.getString(_cursorIndexOfSituation))
              val _tmpResponsibility: CoverageLevel?
              if (_cursor.isNull(_cursorIndexOfResponsibility)) {
                _tmpResponsibility = null
              } else {
                _tmpResponsibility = this@ClaimDaoImpl.parseResponsibility(_cursor.getString(_cursorIndexOfResponsibility))
              }
              val _tmpExpertiseMode: RepairLocation?
              if (_cursor.isNull(_cursorIndexOfExpertiseMode)) {
                _tmpExpertiseMode = null
              } else {
                _tmpExpertiseMode = this@ClaimDaoImpl.parseExpertiseMode(_cursor.getString(_cursorIndexOfExpertiseMode))
              }
              val _tmpClosingReason: ClaimOutcome?
              if (_cursor.isNull(_cursorIndexOfClaimsCloseReason)) {
                _tmpClosingReason = null
              } else {
                _tmpClosingReason = this@ClaimDaoImpl.parseClosingReason(_cursor.getString(_cursorIndexOfClaimsCloseReason))
              }
              val _tmpLocation: AddressEntity?
              val _tmp: String?
              if (_cursor.isNull(_cursorIndexOfDevice)) {
                _tmp = null
              } else {
                _tmp = _cursor.getString(_cursorIndexOfDevice)
              }
              val _tmp_1: String?
              if (_cursor.isNull(_cursorIndexOfNetwork)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfNetwork)
              }
              val _tmp_2: String?
              if (_cursor.isNull(_cursorIndexOfVersion)) {
                _tmp_2 = null
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfVersion)
              }
              val _tmp_3: String?
              if (_cursor.isNull(_cursorIndexOfAddress)) {
                _tmp_3 = null
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfAddress)
              }
              val _tmp_4: String?
              if (_cursor.isNull(_cursorIndexOfRole)) {
                _tmp_4 = null
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfRole)
              }
              val _tmp_5: String?
              if (_cursor.isNull(_cursorIndexOfCompanyLocation)) {
                _tmp_5 = null
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfCompanyLocation)
              }
              if (_tmp != null || _tmp_1 != null || _tmp_2 != null || _tmp_3 != null || _tmp_4 != null || _tmp_5 != null) {
                _tmpLocation = AddressEntity(_tmp, _tmp_1, _tmp_2, _tmp_3, _tmp_4, _tmp_5)
              } else {
                _tmpLocation = null
              }
              val _tmpCarDeclaration: ClaimCarDeclaration?
              if (_cursor.isNull(_cursorIndexOfCarSituation) && _cursor.isNull(_cursorIndexOfCarDamageType) && _cursor.isNull(_cursorIndexOfCarItemsStolen) && _cursor.isNull(_cursorIndexOfCarOtherDamages) && _cursor.isNull(_cursorIndexOfCarVehicleState) && _cursor.isNull(_cursorIndexOfCarReparation) && _cursor.isNull(_cursorIndexOfCarWindshield) && _cursor.isNull(_cursorIndexOfCarAccidentType) && _cursor.isNull(_cursorIndexOfCarChainAccident) && _cursor.isNull(_cursorIndexOfCarAnimal) && _cursor.isNull(_cursorIndexOfCarGoodsOwnership) && _cursor.isNull(_cursorIndexOfCarFolderComplete) && _cursor.isNull(_cursorIndexOfCarPoliceOfficers) && _cursor.isNull(_cursorIndexOfCarVehicleIsWorking)) {
                _tmpCarDeclaration = null
              } else {
                val _tmp_6: String?
                if (_cursor.isNull(_cursorIndexOfCarSituation)) {
                  _tmp_6 = null
                } else {
                  _tmp_6 = _cursor.getString(_cursorIndexOfCarSituation)
                }
                val _tmpDamagedParts: List<DamagedPart>?
                _tmpDamagedParts = __damagedPartsConverter.fromCsv(_tmp_6)
                val _tmpDamageType: DamageType?
                if (_cursor.isNull(_cursorIndexOfCarDamageType)) {
                  _tmpDamageType = null
                } else {
                  _tmpDamageType = this@ClaimDaoImpl.parseDamageType(_cursor.getString(_cursorIndexOfCarDamageType))
                }
                val _tmpItemsStolen: Boolean?
                val _tmp_7: Int?
                if (_cursor.isNull(_cursorIndexOfCarItemsStolen)) {
                  _tmp_7 = null
                } else {
                  _tmp_7 = _cursor.getInt(_cursorIndexOfCarItemsStolen)
                }
                _tmpItemsStolen = _tmp_7?.let { it != 0 }
                val _tmpOtherDamages: Boolean?
                val _tmp_8: Int?
                if (_cursor.isNull(_cursorIndexOfCarOtherDamages)) {
                  _tmp_8 = null
                } else {
                  _tmp_8 = _cursor.getInt(_cursorIndexOfCarOtherDamages)
                }
                _tmpOtherDamages = _tmp_8?.let { it != 0 }
                val _tmpVehicleState: VehicleState?
                if (_cursor.isNull(_cursorIndexOfCarVehicleState)) {
                  _tmpVehicleState = null
                } else {
                  _tmpVehicleState = this@ClaimDaoImpl.parseVehicleSituation(_cursor.getString(_cursorIndexOfCarVehicleState))
                }
                val _tmpReparation: RepairStatus?
                if (_cursor.isNull(_cursorIndexOfCarReparation)) {
                  _tmpReparation = null
                } else {
                  _tmpReparation = this@ClaimDaoImpl.parseRepairStatus(_cursor.getString(_cursorIndexOfCarReparation))
                }
                val _tmpBravoNorArea: CameraCoverage?
                if (_cursor.isNull(_cursorIndexOfCarWindshield)) {
                  _tmpBravoNorArea = null
                } else {
                  _tmpBravoNorArea = this@ClaimDaoImpl.parseWindshieldArea(_cursor.getString(_cursorIndexOfCarWindshield))
                }
                val _tmpAccidentType: CollisionType?
                if (_cursor.isNull(_cursorIndexOfCarAccidentType)) {
                  _tmpAccidentType = null
                } else {
                  _tmpAccidentType = this@ClaimDaoImpl.parseAccidentType(_cursor.getString(_cursorIndexOfCarAccidentType))
                }
                val _tmpCarIsChainAccident: Boolean?
                val _tmp_9: Int?
                if (_cursor.isNull(_cursorIndexOfCarChainAccident)) {
                  _tmp_9 = null
                } else {
                  _tmp_9 = _cursor.getInt(_cursorIndexOfCarChainAccident)
                }
                _tmpCarIsChainAccident = _tmp_9?.let { it != 0 }
                val _tmpCarAnimalType: AnimalKind?
                if (_cursor.isNull(_cursorIndexOfCarAnimal)) {
                  _tmpCarAnimalType = null
                } else {
                  _tmpCarAnimalType = this@ClaimDaoImpl.parseAnimalType(_cursor.getString(_cursorIndexOfCarAnimal))
                }
                val _tmpCarGoodsOwnership: Visibility?
                if (_cursor.isNull(_cursorIndexOfCarGoodsOwnership)) {
                  _tmpCarGoodsOwnership = null
                } else {
                  _tmpCarGoodsOwnership = this@ClaimDaoImpl.parseOwnership(_cursor.getString(_cursorIndexOfCarGoodsOwnership))
                }
                val _tmpIsAccidentReportCompleted: Boolean?
                val _tmp_10: Int?
                if (_cursor.isNull(_cursorIndexOfCarFolderComplete)) {
                  _tmp_10 = null
                } else {
                  _tmp_10 = _cursor.getInt(_cursorIndexOfCarFolderComplete)
                }
                _tmpIsAccidentReportCompleted = _tmp_10?.let { it != 0 }
                val _tmpIsPoliceInvolved: Boolean?
                val _tmp_11: Int?
                if (_cursor.isNull(_cursorIndexOfCarPoliceOfficers)) {
                  _tmp_11 = null
                } else {
                  _tmp_11 = _cursor.getInt(_cursorIndexOfCarPoliceOfficers)
                }
                _tmpIsPoliceInvolved = _tmp_11?.let { it != 0 }
                val _tmpIsVehicleAbleToTravel: Boolean?
                val _tmp_12: Int?
                if (_cursor.isNull(_cursorIndexOfCarVehicleIsWorking)) {
                  _tmp_12 = null
                } else {
                  _tmp_12 = _cursor.getInt(_cursorIndexOfCarVehicleIsWorking)
                }
                _tmpIsVehicleAbleToTravel = _tmp_12?.let { it != 0 }
                _tmpCarDeclaration = ClaimCarDeclaration(_tmpDamagedParts, _tmpDamageType, _tmpItemsStolen, _tmpOtherDamages, _tmpVehicleState, _tmpReparation, _tmpBravoNorArea, _tmpAccidentType, _tmpCarIsChainAccident, _tmpCarAnimalType, _tmpCarGoodsOwnership, _tmpIsAccidentReportCompleted, _tmpIsPoliceInvolved, _tmpIsVehicleAbleToTravel)
              }
              val _tmpCompensation: ClaimCompensation?
              if (_cursor.isNull(_cursorIndexOfCompensationValue) && _cursor.isNull(_cursorIndexOfCompensationStatus) && _cursor.isNull(_cursorIndexOfCompensationDeclaration)) {
                _tmpCompensation = null
              } else {
                val _tmpCompensationValue: Double?
                val _tmp_13: Double?
                if (_cursor.isNull(_cursorIndexOfCompensationValue)) {
                  _tmp_13 = null
                } else {
                  _tmp_13 = _cursor.getDouble(_cursorIndexOfCompensationValue)
                }
                _tmpCompensationValue = _tmp_13
                val _tmpStatus_1: RequestStatus
                _tmpStatus_1 = this@ClaimDaoImpl.parseCompensationStatus(_cursor.getString(_cursorIndexOfCompensationStatus))
                val _tmpDate_2: String?
                if (_cursor.isNull(_cursorIndexOfCompensationDeclaration)) {
                  _tmpDate_2 = null
                } else {
                  _tmpDate_2 = _cursor.getString(_cursorIndexOfCompensationDeclaration)
                }
                _tmpCompensation = ClaimCompensation(_tmpCompensationValue, _tmpStatus_1, _tmpDate_2)
              }
              _tmpContract = ClaimEntity(_tmpIdentifier, _tmpNumber, _tmpUpdatedAt,
                  _tmpContractIdentifier, _tmpNumber_1, _tmpCode, _tmpLoadTag, _tmpLocation, _tmpDate,
                  _tmpDate_1, _tmpKind, _tmpCause, _tmpCarDeclaration, _tmpCompensation, _tmpNature,
                  _tmpStatus, _tmpSituation, _tmpResponsibility, _tmpExpertiseMode,
                  _tmpClosingReason)
              val _tmpDocumentsCollection: ArrayList<ClaimDocumentEntity>
              val _tmpKey_3: String
              _tmpKey_3 = _cursor.getString(_cursorIndexOfId)
              // getValue finds the list because the first pass added this same id to every map.
              _tmpDocumentsCollection = _collectionDocuments.getValue(_tmpKey_3)
              val _tmpParticipantsCollection: ArrayList<ClaimActorEntity>
              val _tmpKey_4: String
              _tmpKey_4 = _cursor.getString(_cursorIndexOfId)
              _tmpParticipantsCollection = _collectionParticipants.getValue(_tmpKey_4)
              val _tmpSignatoriesCollection: ArrayList<ClaimThirdPartyEntity>
              val _tmpKey_5: String
              _tmpKey_5 = _cursor.getString(_cursorIndexOfId)
              _tmpSignatoriesCollection = _collectionSignatories.getValue(_tmpKey_5)
              _result = ClaimWithRelations(_tmpContract, _tmpDocumentsCollection,
                  _tmpParticipantsCollection, _tmpSignatoriesCollection)
            } else {
              // No row was found: the loaders ran on empty maps, null is emitted, and the
              // transaction still commits below.
              _result = null
            }
            // setTransactionSuccessful is reached on both the found and the not-found paths, but never after a throw.
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
          }
        } finally {
          // endTransaction runs last, after the cursor is closed.
          __db.endTransaction()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * saveClaim writes one ClaimEntity through the upsertion adapter built in init. c runs after beginTransaction,
   * setTransactionSuccessful follows only if c returns, and endTransaction runs always.
   */
  public override fun saveClaim(claim: ClaimEntity) {
    // assertNotMainThread throws on the main thread unless the database allows main-thread
    // queries; it runs before the transaction opens.
    __db.assertNotMainThread()
    __db.beginTransaction()
    try {
      // upsert first tries the insert from ClaimInserter. If that fails with a uniqueness
      // conflict, it runs __updateAdapterOfClaimEntity instead, which overwrites every column of
      // the row with the same id. Other constraint failures are rethrown and the transaction is
      // not committed.
      __upsertionAdapterOfClaimEntity.upsert(claim)
      __db.setTransactionSuccessful()
    } finally {
      // endTransaction runs whether or not c threw.
      __db.endTransaction()
    }
  }

  /**
   * Runs the statement held in __preparedStmtOfDeleteDocuments with claimId bound, in its own
   * transaction. The affected-row count is dropped, so a claimId that matches nothing completes
   * without error.
   */
  public override fun deleteClaim(claimId: String) {
    __db.assertNotMainThread()
    // This statement is shared with no other method. release in the outer finally follows this acquire on
    // every path.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteDocuments.acquire()
    var _argIndex: Int = 1
    // The bind is applied to the statement object just acquired, which may be the cached one
    // reused across calls, so it is redone on every call before execution.
    _stmt.bindString(_argIndex, claimId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      // release runs after endTransaction, whether executeUpdateDelete succeeded or threw.
      __preparedStmtOfDeleteDocuments.release(_stmt)
    }
  }

  /**
   * Same shape as deleteClaim, but it executes __preparedStmtOfDeleteActors with claimId bound at
   * index 1.
   */
  public override fun cancelClaim(claimId: String) {
    __db.assertNotMainThread()
    // acquire here is paired with the release in the outer finally.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteActors.acquire()
    var _argIndex: Int = 1
    // claimId is the only argument and fills index 1.
    _stmt.bindString(_argIndex, claimId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      // release runs on both paths, after endTransaction.
      __preparedStmtOfDeleteActors.release(_stmt)
    }
  }

  /**
   * Emits the documents of one claim and re-emits whenever ClaimDocumentEntity changes, including
   * changes to other claims' documents. Changes to ClaimEntity alone do not trigger it, and with
   * no ORDER BY the order is SQLite's.
   */
  public override fun observeDocuments(claimId: String): Flow<List<ClaimDocumentEntity>> {
    val _sql: String = "SELECT * FROM ClaimDocumentEntity WHERE claimId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, claimId)
    // false: no transaction, and only ClaimDocumentEntity is observed.
    return CoroutinesRoom.createFlow(__db, false,
        arrayOf("ClaimDocumentEntity"), object : Callable<List<ClaimDocumentEntity>> {
      public override fun call(): List<ClaimDocumentEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Here the nine columns are found by name, while loadDocuments reads the same nine
          // columns at fixed positions 0 to 8. Both must change together when the document table
          // changes.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfIdentifier: Int = getColumnIndexOrThrow(_cursor, "identifier")
          val _cursorIndexOfClaimId: Int = getColumnIndexOrThrow(_cursor, "claimId")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
          val _cursorIndexOfMimeType: Int = getColumnIndexOrThrow(_cursor, "mimeType")
          val _cursorIndexOfUploadDate: Int = getColumnIndexOrThrow(_cursor, "uploadDate")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _result: MutableList<ClaimDocumentEntity> = ArrayList<ClaimDocumentEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ClaimDocumentEntity
            val _tmpId: Long
            // id is read as a Long with no null test.
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpIdentifier: String?
            if (_cursor.isNull(_cursorIndexOfIdentifier)) {
              _tmpIdentifier = null
            } else {
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier)
            }
            val _tmpClaimId: String
            _tmpClaimId = _cursor.getString(_cursorIndexOfClaimId)
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpUrl: String?
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
            }
            val _tmpCategory: DocumentType
            // category, mimeType and status are required. Each goes straight to its parser, which
            // throws IllegalArgumentException on an unknown name and ends the flow with that
            // error.
            _tmpCategory = this@ClaimDaoImpl.parseDocumentCategory(_cursor.getString(_cursorIndexOfCategory))
            val _tmpMimeType: FileType
            _tmpMimeType = this@ClaimDaoImpl.parseMimeType(_cursor.getString(_cursorIndexOfMimeType))
            val _tmpUploadDate: String?
            if (_cursor.isNull(_cursorIndexOfUploadDate)) {
              _tmpUploadDate = null
            } else {
              _tmpUploadDate = _cursor.getString(_cursorIndexOfUploadDate)
            }
            val _tmpStatus: VoucherStatus
            _tmpStatus = this@ClaimDaoImpl.parseDocumentStatus(_cursor.getString(_cursorIndexOfStatus))
            _item = ClaimDocumentEntity(_tmpId, _tmpIdentifier, _tmpClaimId, _tmpName, _tmpUrl,
                _tmpCategory, _tmpMimeType, _tmpUploadDate, _tmpStatus)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * saveDocuments hands the whole list to j in one step, between beginTransaction and setTransactionSuccessful. endTransaction runs in every case.
   */
  public override fun saveDocuments(document: List<ClaimDocumentEntity>) {
    __db.assertNotMainThread()
    // Because the whole list is inserted inside this transaction, a failure part-way through means
    // setTransactionSuccessful is never reached, and the rows already inserted from the list are
    // rolled back.
    __db.beginTransaction()
    try {
      // j receives the list as passed. An empty list still goes through beginTransaction, setTransactionSuccessful and endTransaction.
      __insertionAdapterOfClaimDocumentEntity.insert(document)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Same shape as deleteClaim, executing __preparedStmtOfDeleteThirdParties with claimId bound at
   * index 1.
   */
  public override fun archiveClaim(claimId: String) {
    __db.assertNotMainThread()
    // The acquire here is matched by the release in the outer finally.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteThirdParties.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, claimId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      // release runs last, on both the normal and the throwing paths.
      __preparedStmtOfDeleteThirdParties.release(_stmt)
    }
  }

  /**
   * saveParticipants passes the list to the ClaimActorEntity adapter in a single step between beginTransaction
   * and setTransactionSuccessful.
   */
  public override fun saveParticipants(actor: List<ClaimActorEntity>) {
    __db.assertNotMainThread()
    // As in saveDocuments, one transaction covers the whole list, so a failing row undoes the
    // earlier rows of the same call.
    __db.beginTransaction()
    try {
      // Every ClaimActorEntity in the list is inserted; an empty list opens and commits a
      // transaction with no insert.
      __insertionAdapterOfClaimActorEntity.insert(actor)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * saveSignatories writes the list through the ClaimThirdPartyEntity adapter, with the same beginTransaction, setTransactionSuccessful
   * and endTransaction order as the other saves.
   */
  public override fun saveSignatories(actor: List<ClaimThirdPartyEntity>) {
    __db.assertNotMainThread()
    // One transaction for the whole list; a failure on any row rolls back every row of this call.
    __db.beginTransaction()
    try {
      __insertionAdapterOfClaimThirdPartyEntity.insert(actor)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Fills the lists in _map with the ClaimDocumentEntity rows whose claimId is one of the map's
   * keys. It appends into the existing lists and never replaces them, which is how
   * observeContracts and observeContract see the results after the call returns.
   */
  private fun loadDocuments(_map: HashMap<String, ArrayList<ClaimDocumentEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    // With no keys there is nothing to match, so no query is built or run.
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Too many keys for a single query: fetch the relation in chunks
    if (_map.size > 999) {
          // recursiveFetchHashMap splits _map into maps of at most 999 keys and calls
          // loadDocuments on each, so 2,500 keys become chunks of 999, 999 and 502. The true
          // argument marks the relation as a collection, so each chunk carries the caller's own
          // list objects and the rows appended in the recursive calls land in _map's lists.
          recursiveFetchHashMap(_map, true) { _map2 -> loadDocuments(_map2) }
      return
    }
    val _stringBuilder: StringBuilder = newStringBuilder()
    // The columns are listed explicitly rather than with *, which fixes the positions 0 to 8 read
    // below.
    _stringBuilder.append("SELECT `id`,`identifier`,`claimId`,`name`,`url`,`category`,`mimeType`,`uploadDate`,`status` FROM `ClaimDocumentEntity` WHERE `claimId` IN (")
    val _inputSize: Int = __mapKeySet.size
    // appendPlaceholders writes one ? per key, separated by commas; for three keys the SQL ends in
    // IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The keys are the only arguments, so the count equals the key count; for three keys it is 3.
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql,
        _argCount)
    var _argIndex: Int = 1
    // Keys are bound in the key set's iteration order starting at index 1. The order does not
    // matter for IN; only the count must match the placeholders.
    for (_item: String in __mapKeySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    // false and null: a single forward pass, with no copy and no cancellation signal.
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      // claimId is located by name. If it is absent, the method returns early and every list stays
      // as it was, and the finally still closes the cursor.
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "claimId")
      if (_itemKeyIndex == -1) {
        return
      }
      // The fixed positions follow the SELECT list above: id 0, identifier 1, claimId 2, and so on
      // to status 8.
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfIdentifier: Int = 1
      val _cursorIndexOfClaimId: Int = 2
      val _cursorIndexOfName: Int = 3
      val _cursorIndexOfUrl: Int = 4
      val _cursorIndexOfCategory: Int = 5
      val _cursorIndexOfMimeType: Int = 6
      val _cursorIndexOfUploadDate: Int = 7
      val _cursorIndexOfStatus: Int = 8
      while (_cursor.moveToNext()) {
        val _tmpKey: String
        _tmpKey = _cursor.getString(_itemKeyIndex)
        // A row whose claimId has no list in _map is skipped. Only keys of _map were bound into
        // the IN list, so each returned row finds its list.
        val _tmpRelation: ArrayList<ClaimDocumentEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: ClaimDocumentEntity
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          val _tmpIdentifier: String?
          if (_cursor.isNull(_cursorIndexOfIdentifier)) {
            _tmpIdentifier = null
          } else {
            _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier)
          }
          val _tmpClaimId: String
          _tmpClaimId = _cursor.getString(_cursorIndexOfClaimId)
          val _tmpName: String?
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName)
          }
          val _tmpUrl: String?
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
          }
          val _tmpCategory: DocumentType
          _tmpCategory = this@ClaimDaoImpl.parseDocumentCategory(_cursor.getString(_cursorIndexOfCategory))
          val _tmpMimeType: FileType
          _tmpMimeType = this@ClaimDaoImpl.parseMimeType(_cursor.getString(_cursorIndexOfMimeType))
          val _tmpUploadDate: String?
          if (_cursor.isNull(_cursorIndexOfUploadDate)) {
            _tmpUploadDate = null
          } else {
            _tmpUploadDate = _cursor.getString(_cursorIndexOfUploadDate)
          }
          val _tmpStatus: VoucherStatus
          _tmpStatus = this@ClaimDaoImpl.parseDocumentStatus(_cursor.getString(_cursorIndexOfStatus))
          _item_1 = ClaimDocumentEntity(_tmpId, _tmpIdentifier, _tmpClaimId, _tmpName, _tmpUrl,
              _tmpCategory, _tmpMimeType, _tmpUploadDate, _tmpStatus)
          // Rows are appended in cursor order, so a claim with several documents gets them in the
          // order SQLite returned them.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Same procedure as loadDocuments, applied to ClaimActorEntity rows, with twelve fixed columns.
   */
  private fun loadActors(_map: HashMap<String, ArrayList<ClaimActorEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Too many keys for a single query: fetch the relation in chunks
    if (_map.size > 999) {
          // Chunks of at most 999 keys are passed back into loadActors, which appends into the
          // caller's lists.
          recursiveFetchHashMap(_map, true) { _map2 -> loadActors(_map2) }
      return
    }
    val _stringBuilder: StringBuilder = newStringBuilder()
    // type is selected at position 3 and is later parsed into the role; the six location_ columns
    // take positions 6 to 11.
    _stringBuilder.append("SELECT `id`,`claimId`,`name`,`type`,`email`,`phoneNumber`,`location_identifier`,`location_town`,`location_zipCode`,`location_country`,`location_address`,`location_additional` FROM `ClaimActorEntity` WHERE `claimId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql,
        _argCount)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      // A missing claimId column ends the method with every actor list left as it was.
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "claimId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfClaimId: Int = 1
      val _cursorIndexOfName: Int = 2
      val _cursorIndexOfType: Int = 3
      val _cursorIndexOfEmail: Int = 4
      val _cursorIndexOfPhoneNumber: Int = 5
      val _cursorIndexOfDevice: Int = 6
      val _cursorIndexOfNetwork: Int = 7
      val _cursorIndexOfVersion: Int = 8
      val _cursorIndexOfAddress: Int = 9
      val _cursorIndexOfRole: Int = 10
      val _cursorIndexOfCompanyLocation: Int = 11
      while (_cursor.moveToNext()) {
        val _tmpKey: String
        _tmpKey = _cursor.getString(_itemKeyIndex)
        val _tmpRelation: ArrayList<ClaimActorEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: ClaimActorEntity
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          val _tmpClaimId: String
          _tmpClaimId = _cursor.getString(_cursorIndexOfClaimId)
          val _tmpName: String
          _tmpName = _cursor.getString(_cursorIndexOfName)
          // Unlike the claim location, an actor's AddressEntity is always built, even when all six
          // location_ columns are NULL, so an actor never has a null location.
          val _tmpLocation: AddressEntity
          val _tmp: String?
          if (_cursor.isNull(_cursorIndexOfDevice)) {
            _tmp = null
          } else {
            _tmp = _cursor.getString(_cursorIndexOfDevice)
          }
          val _tmp_1: String?
          if (_cursor.isNull(_cursorIndexOfNetwork)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfNetwork)
          }
          val _tmp_2: String?
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfVersion)
          }
          val _tmp_3: String?
          if (_cursor.isNull(_cursorIndexOfAddress)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfAddress)
          }
          val _tmp_4: String?
          if (_cursor.isNull(_cursorIndexOfRole)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfRole)
          }
          val _tmp_5: String?
          if (_cursor.isNull(_cursorIndexOfCompanyLocation)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfCompanyLocation)
          }
          _tmpLocation = AddressEntity(_tmp, _tmp_1, _tmp_2, _tmp_3, _tmp_4, _tmp_5)
          val _tmpRole: PartyRole
          // type is parsed with no isNull test, so an unknown role name throws
          // IllegalArgumentException out of loadActors and through the observe call that invoked
          // it.
          _tmpRole = this@ClaimDaoImpl.parseActorRole(_cursor.getString(_cursorIndexOfType))
          val _tmpEmail: String?
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
          }
          val _tmpPhone: String?
          if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _cursor.getString(_cursorIndexOfPhoneNumber)
          }
          // ClaimActorEntity takes the role after the location, although type comes before the
          // location columns in the SELECT. The arguments follow the constructor, not the column
          // order.
          _item_1 = ClaimActorEntity(_tmpId, _tmpClaimId, _tmpName, _tmpLocation, _tmpRole,
              _tmpEmail, _tmpPhone)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Same procedure for ClaimThirdPartyEntity rows: thirteen columns, with registrationNumber at
   * position 6 and the location_ columns at 7 to 12.
   */
  private fun loadThirdParties(_map: HashMap<String, ArrayList<ClaimThirdPartyEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Too many keys for a single query: fetch the relation in chunks
    if (_map.size > 999) {
          // Oversized key sets are split into chunks of at most 999 keys and passed back into
          // loadThirdParties.
          recursiveFetchHashMap(_map, true) { _map2 -> loadThirdParties(_map2) }
      return
    }
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT `id`,`claimId`,`name`,`category`,`email`,`phoneNumber`,`registrationNumber`,`location_identifier`,`location_town`,`location_zipCode`,`location_country`,`location_address`,`location_additional` FROM `ClaimThirdPartyEntity` WHERE `claimId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql,
        _argCount)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "claimId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfClaimId: Int = 1
      val _cursorIndexOfName: Int = 2
      val _cursorIndexOfCategory: Int = 3
      val _cursorIndexOfEmail: Int = 4
      val _cursorIndexOfPhoneNumber: Int = 5
      val _cursorIndexOfRegDocNumber: Int = 6
      val _cursorIndexOfDevice: Int = 7
      val _cursorIndexOfNetwork: Int = 8
      val _cursorIndexOfVersion: Int = 9
      val _cursorIndexOfAddress: Int = 10
      val _cursorIndexOfRole: Int = 11
      val _cursorIndexOfCompanyLocation: Int = 12
      while (_cursor.moveToNext()) {
        val _tmpKey: String
        _tmpKey = _cursor.getString(_itemKeyIndex)
        val _tmpRelation: ArrayList<ClaimThirdPartyEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: ClaimThirdPartyEntity
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          val _tmpClaimId: String
          _tmpClaimId = _cursor.getString(_cursorIndexOfClaimId)
          val _tmpName: String
          _tmpName = _cursor.getString(_cursorIndexOfName)
          val _tmpLocation: AddressEntity
          val _tmp: String?
          if (_cursor.isNull(_cursorIndexOfDevice)) {
            _tmp = null
          } else {
            _tmp = _cursor.getString(_cursorIndexOfDevice)
          }
          val _tmp_1: String?
          if (_cursor.isNull(_cursorIndexOfNetwork)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfNetwork)
          }
          val _tmp_2: String?
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfVersion)
          }
          val _tmp_3: String?
          if (_cursor.isNull(_cursorIndexOfAddress)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfAddress)
          }
          val _tmp_4: String?
          if (_cursor.isNull(_cursorIndexOfRole)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfRole)
          }
          val _tmp_5: String?
          if (_cursor.isNull(_cursorIndexOfCompanyLocation)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfCompanyLocation)
          }
          // As with actors, the location is always a non-null AddressEntity.
          _tmpLocation = AddressEntity(_tmp, _tmp_1, _tmp_2, _tmp_3, _tmp_4, _tmp_5)
          // category is the only optional enum among the relation rows: NULL stays null, and text
          // goes to parseThirdPartyCategory.
          val _tmpCategory: ThirdPartyType?
          if (_cursor.isNull(_cursorIndexOfCategory)) {
            _tmpCategory = null
          } else {
            _tmpCategory = this@ClaimDaoImpl.parseThirdPartyCategory(_cursor.getString(_cursorIndexOfCategory))
          }
          val _tmpEmail: String?
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
          }
          val _tmpPhone: String?
          if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _cursor.getString(_cursorIndexOfPhoneNumber)
          }
          val _tmpMatriculationNumber: String?
          if (_cursor.isNull(_cursorIndexOfRegDocNumber)) {
            _tmpMatriculationNumber = null
          } else {
            _tmpMatriculationNumber = _cursor.getString(_cursorIndexOfRegDocNumber)
          }
          // The registration number is passed last, as _tmpMatriculationNumber, after email and
          // phone.
          _item_1 = ClaimThirdPartyEntity(_tmpId, _tmpClaimId, _tmpName, _tmpLocation, _tmpCategory,
              _tmpEmail, _tmpPhone, _tmpMatriculationNumber)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Each ToString helper is a when expression with no else branch, so it must name every constant
   * of its enum; adding a constant to Visibility stops compilation here until a case is added. The
   * strings are what the table stores, so changing one leaves existing rows unreadable by its
   * parser.
   */
  internal fun ownershipToString(`value`: Visibility): String {
    return when (`value`) {
      Visibility.Public -> "Public"
      Visibility.Private -> "Private"
      Visibility.Unknown -> "Unknown"
    }
  }

  /**
   * Each parse helper is the inverse of its ToString partner and matches exact text, case
   * included. Unlike the ToString side it has an else branch, so a stored string that no longer
   * matches a constant compiles fine but throws IllegalArgumentException at read time, with the
   * offending value in the message.
   */
  private fun parseOwnership(`value`: String): Visibility {
    when (`value`) {
      "Public" -> {
        return Visibility.Public
      }
      "Private" -> {
        return Visibility.Private
      }
      "Unknown" -> {
        return Visibility.Unknown
      }
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + `value`)
    }
  }

  /**
   * Used for carDeclaration_repairsStatus, bound at index 29 of the UPDATE.
   */
  internal fun repairStatusToString(`value`: RepairStatus): String {
    return when (`value`) {
      RepairStatus.Done -> "Done"
      RepairStatus.GarageDropped -> "GarageDropped"
      RepairStatus.Todo -> "Todo"
      RepairStatus.Unknown -> "Unknown"
    }
  }

  /**
   * Reads carDeclaration_repairsStatus: for example, Done gives RepairStatus.Done, while done
   * throws.
   */
  private fun parseRepairStatus(`value`: String): RepairStatus {
    when (`value`) {
      "Done" -> {
        return RepairStatus.Done
      }
      "GarageDropped" -> {
        return RepairStatus.GarageDropped
      }
      "Todo" -> {
        return RepairStatus.Todo
      }
      "Unknown" -> {
        return RepairStatus.Unknown
      }
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + `value`)
    }
  }

  /**
   * Used for carDeclaration_vehicleSituation, bound at index 28 of the UPDATE.
   */
  internal fun vehicleSituationToString(`value`: VehicleState): String {
    return when (`value`) {
      VehicleState.Travelling -> "Travelling"
      VehicleState.Parked -> "Parked"
      VehicleState.Unknown -> "Unknown"
    }
  }

  /**
   * The cases are in a different order from vehicleSituationToString; when matches by value, so
   * the order has no effect.
   */
  private fun parseVehicleSituation(`value`: String): VehicleState {
    when (`value`) {
      "Parked" -> {
        return VehicleState.Parked
      }
      "Travelling" -> {
        return VehicleState.Travelling
      }
      "Unknown" -> {
        return VehicleState.Unknown
      }
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + `value`)
    }
  }

  /**
   * Used for carDeclaration_bravoNorArea, bound at index 30 of the UPDATE.
   */
  internal fun windshieldAreaToString(`value`: CameraCoverage): String {
    return when (`value`) {
      CameraCoverage.Outer5OrVisionOrSensors -> "Outer5OrVisionOrSensors"
      CameraCoverage.Inner5 -> "Inner5"
      CameraCoverage.Unknown -> "Unknown"
    }
  }

  /**
   * Reads carDeclaration_bravoNorArea back into CameraCoverage; the three names must match
   * exactly.
   */
  private fun parseWindshieldArea(`value`: String): CameraCoverage {
    when (`value`) {
      "Inner5" -> {
        return CameraCoverage.Inner5
      }
      "Outer5OrVisionOrSensors" -> {
        return CameraCoverage.Outer5OrVisionOrSensors
      }
      "Unknown" -> {
        return CameraCoverage.Unknown
      }
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + `value`)
    }
  }

  /**
   * Used for closingReason, index 17, only when the claim has one.
   */
  internal fun closingReasonToString(`value`: ClaimOutcome): String {
    return when (`value`) {
      ClaimOutcome.CompensationDone -> "CompensationDone"
      ClaimOutcome.DelegatedToInsurer -> "DelegatedToInsurer"
      ClaimOutcome.Refused -> "Refused"
      ClaimOutcome.NoFollowUp -> "NoFollowUp"
      ClaimOutcome.Duplicate -> "Duplicate"
      ClaimOutcome.Unknown -> "Unknown"
    }
  }

  /**
   * Accepts six names. A NULL closingReason never reaches this parser, because every reader tests
   * isNull first.
   */
  private fun parseClosingReason(`value`: String): ClaimOutcome {
    when (`value`) {
      "Refused" -> {
        return ClaimOutcome.Refused
      }
      "Duplicate" -> {
        return ClaimOutcome.Duplicate
      }
      "NoFollowUp" -> {
        return ClaimOutcome.NoFollowUp
      }
      "CompensationDone" -> {
        return ClaimOutcome.CompensationDone
      }
      "DelegatedToInsurer" -> {
        return ClaimOutcome.DelegatedToInsurer
      }
      "Unknown" -> {
        return ClaimOutcome.Unknown
      }
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + `value`)
    }
  }

  /**
   * Writes compensation_status, index 39. RequestStatus.Done and RepairStatus.Done both store
   * Done, but in different columns, each read by its own parser.
   */
  internal fun compensationStatusToString(`value`: RequestStatus): String {
    return when (`value`) {
      RequestStatus.Pending -> "Pending"
      RequestStatus.Done -> "Done"
      RequestStatus.Unknown -> "Unknown"
    }
  }

  /**
   * Reads compensation_status back into RequestStatus whenever a compensation is rebuilt.
   */
  private fun parseCompensationStatus(`value`: String): RequestStatus {
    when (`value`) {
      "Done" -> {
        return RequestStatus.Done
      }
      "Pending" -> {
        return RequestStatus.Pending
      }
      "Unknown" -> {
        return RequestStatus.Unknown
      }
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + `value`)
    }
  }

  /**
   * Ten document categories, one string each; parseDocumentCategory is the inverse for the
   * category column.
   */
  internal fun documentCategoryToString(`value`: DocumentType): String {
    return when (`value`) {
      DocumentType.AccidentReport -> "AccidentReport"
      DocumentType.DamagePhoto -> "DamagePhoto"
      DocumentType.ComplaintOnline -> "ComplaintOnline"
      DocumentType.Record -> "Record"
      DocumentType.ExpertFiles -> "ExpertFiles"
      DocumentType.RepairQuote -> "RepairQuote"
      DocumentType.RepairInvoice -> "RepairInvoice"
      DocumentType.DetailedDisasterDeclaration -> "DetailedDisasterDeclaration"
      DocumentType.Certificate -> "Certificate"
      DocumentType.Unspecified -> "Unspecified"
    }
  }

  /**
   * Reads ClaimDocumentEntity.category in observeDocuments and loadDocuments; any of the ten names
   * is accepted and anything else throws.
   */
  private fun parseDocumentCategory(`value`: String): DocumentType {
    when (`value`) {
      "Record" -> {
        return DocumentType.Record
      }
      "DamagePhoto" -> {
        return DocumentType.DamagePhoto
      }
      "ComplaintOnline" -> {
        return DocumentType.ComplaintOnline
      }
      "AccidentReport" -> {
        return DocumentType.AccidentReport
      }
      "RepairQuote" -> {
        return DocumentType.RepairQuote
      }
      "ExpertFiles" -> {
        return DocumentType.ExpertFiles
      }
      "Certificate" -> {
        return DocumentType.Certificate
      }
      "Unspecified" -> {
        return DocumentType.Unspecified
      }
      "RepairInvoice" -> {
        return DocumentType.RepairInvoice
      }
      "DetailedDisasterDeclaration" -> {
        return DocumentType.DetailedDisasterDeclaration
      }
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + `value`)
    }
  }

  /**
   * VoucherStatus names for the document status column.
   */
  internal fun documentStatusToString(`value`: VoucherStatus): String {
    return when (`value`) {
      VoucherStatus.Missing -> "Missing"
      VoucherStatus.Waiting -> "Waiting"
      VoucherStatus.Validated -> "Validated"
      VoucherStatus.Unknown -> "Unknown"
    }
  }

  /**
   * Reads the document status column: for example, Waiting gives VoucherStatus.Waiting.
   */
  private fun parseDocumentStatus(`value`: String): VoucherStatus {
    when (`value`) {
      "Missing" -> {
        return VoucherStatus.Missing
      }
      "Waiting" -> {
        return VoucherStatus.Waiting
      }
      "Validated" -> {
        return VoucherStatus.Validated
      }
      "Unknown" -> {
        return VoucherStatus.Unknown
      }
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + `value`)
    }
  }

  /**
   * Used for expertiseMode, index 16.
   */
  internal fun expertiseModeToString(`value`: RepairLocation): String {
    return when (`value`) {
      RepairLocation.Remote -> "Remote"
      RepairLocation.RemoteGarage -> "RemoteGarage"
      RepairLocation.Garage -> "Garage"
      RepairLocation.Unknown -> "Unknown"
    }
  }

  /**
   * Four names: Remote, RemoteGarage, Garage and Unknown. Matching is on the whole string, so
   * Remote never matches RemoteGarage.
   */
  private fun parseExpertiseMode(`value`: String): RepairLocation {
    when (`value`) {
      "Remote" -> {
        return RepairLocation.Remote
      }
      "RemoteGarage" -> {
        return RepairLocation.RemoteGarage
      }
      "Unknown" -> {
        return RepairLocation.Unknown
      }
      "Garage" -> {
        return RepairLocation.Garage
      }
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + `value`)
    }
  }

  /**
   * Twenty DamageCause names, written to the nature column at index 12. nature is required, so
   * every claim row carries one of these names.
   */
  internal fun claimNatureToString(`value`: DamageCause): String {
    return when (`value`) {
      DamageCause.BrokenGlass -> "BrokenGlass"
      DamageCause.DamagesWithThirdParties -> "DamagesWithThirdParties"
      DamageCause.DamagesWithoutThirdParties -> "DamagesWithoutThirdParties"
      DamageCause.Storm -> "Storm"
      DamageCause.ForceOfNature -> "ForceOfNature"
      DamageCause.Theft -> "Theft"
      DamageCause.AttemptedTheft -> "AttemptedTheft"
      DamageCause.Fire -> "Fire"
      DamageCause.Vandalism -> "Vandalism"
      DamageCause.WaterDamage -> "WaterDamage"
      DamageCause.Explosion -> "Explosion"
      DamageCause.PersonalAccident -> "PersonalAccident"
      DamageCause.Flood -> "Flood"
      DamageCause.Landslide -> "Landslide"
      DamageCause.ThirdPartyLiabilityBodilyInjury -> "ThirdPartyLiabilityBodilyInjury"
      DamageCause.ThirdPartyLiabilityPropertyMaterial -> "ThirdPartyLiabilityPropertyMaterial"
      DamageCause.Drought -> "Drought"
      DamageCause.PreDeclaration -> "PreDeclaration"
      DamageCause.ClimaticEvent -> "ClimaticEvent"
      DamageCause.Unknown -> "Unknown"
    }
  }

  /**
   * parseClaimNature runs for every claim row in all seven mapping methods, so one unrecognized
   * nature text makes any read that reaches that row throw.
   */
  private fun parseClaimNature(`value`: String): DamageCause {
    when (`value`) {
      "Explosion" -> {
        return DamageCause.Explosion
      }
      "Vandalism" -> {
        return DamageCause.Vandalism
      }
      "ThirdPartyLiabilityPropertyMaterial" -> {
        return DamageCause.ThirdPartyLiabilityPropertyMaterial
      }
      "PersonalAccident" -> {
        return DamageCause.PersonalAccident
      }
      "PreDeclaration" -> {
        return DamageCause.PreDeclaration
      }
      "Landslide" -> {
        return DamageCause.Landslide
      }
      "Drought" -> {
        return DamageCause.Drought
      }
      "Fire" -> {
        return DamageCause.Fire
      }
      "Flood" -> {
        return DamageCause.Flood
      }
      "Storm" -> {
        return DamageCause.Storm
      }
      "Theft" -> {
        return DamageCause.Theft
      }
      "ThirdPartyLiabilityBodilyInjury" -> {
        return DamageCause.ThirdPartyLiabilityBodilyInjury
      }
      "DamagesWithThirdParties" -> {
        return DamageCause.DamagesWithThirdParties
      }
      "DamagesWithoutThirdParties" -> {
        return DamageCause.DamagesWithoutThirdParties
      }
      "AttemptedTheft" -> {
        return DamageCause.AttemptedTheft
      }
      "Unknown" -> {
        return DamageCause.Unknown
      }
      "WaterDamage" -> {
        return DamageCause.WaterDamage
      }
      "ClimaticEvent" -> {
        return DamageCause.ClimaticEvent
      }
      "BrokenGlass" -> {
        return DamageCause.BrokenGlass
      }
      "ForceOfNature" -> {
        return DamageCause.ForceOfNature
      }
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + `value`)
    }
  }

  /**
   * Used for responsibility, index 15.
   */
  internal fun responsibilityToString(`value`: CoverageLevel): String {
    return when (`value`) {
      CoverageLevel.None -> "None"
      CoverageLevel.Half -> "Half"
      CoverageLevel.Full -> "Full"
      CoverageLevel.Unknown -> "Unknown"
    }
  }

  /**
   * Four names map back: for example, Half gives CoverageLevel.Half.
   */
  private fun parseResponsibility(`value`: String): CoverageLevel {
    when (`value`) {
      "Full" -> {
        return CoverageLevel.Full
      }
      "Half" -> {
        return CoverageLevel.Half
      }
      "None" -> {
        return CoverageLevel.None
      }
      "Unknown" -> {
        return CoverageLevel.Unknown
      }
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + `value`)
    }
  }

  /**
   * Twenty ClaimStep names, written to the required situation column at index 14.
   */
  internal fun situationToString(`value`: ClaimStep): String {
    return when (`value`) {
      ClaimStep.WaitingForContractVouchers -> "WaitingForContractVouchers"
      ClaimStep.WaitingForVouchers -> "WaitingForVouchers"
      ClaimStep.WaitingForVouchersValidation -> "WaitingForVouchersValidation"
      ClaimStep.WaitingForTalmeLin -> "WaitingForTalmeLin"
      ClaimStep.WaitingForExpertSelection -> "WaitingForExpertSelection"
      ClaimStep.WaitingForExpertReport -> "WaitingForExpertReport"
      ClaimStep.WaitingForCustomerInvoice -> "WaitingForCustomerInvoice"
      ClaimStep.WaitingForCustomerInvoiceValidation -> "WaitingForCustomerInvoiceValidation"
      ClaimStep.WaitingForRepairQuote -> "WaitingForRepairQuote"
      ClaimStep.WaitingForRepairQuoteValidation -> "WaitingForRepairQuoteValidation"
      ClaimStep.WaitingForRepairInvoice -> "WaitingForRepairInvoice"
      ClaimStep.WaitingForCompanyDecision -> "WaitingForCompanyDecision"
      ClaimStep.WaitingForOpponentCompanyDecision -> "WaitingForOpponentCompanyDecision"
      ClaimStep.WaitingForCustomerDecision -> "WaitingForCustomerDecision"
      ClaimStep.WaitingForRepairConfirmation -> "WaitingForRepairConfirmation"
      ClaimStep.CompensationPending -> "CompensationPending"
      ClaimStep.ImmediateCompensationDone -> "ImmediateCompensationDone"
      ClaimStep.DelayedCompensationDone -> "DelayedCompensationDone"
      ClaimStep.Discontinued -> "Discontinued"
      ClaimStep.Unknown -> "Unknown"
    }
  }

  /**
   * The inverse of situationToString; long names such as WaitingForCustomerInvoiceValidation must
   * match in full.
   */
  private fun parseSituation(`value`: String): ClaimStep {
    when (`value`) {
      "WaitingForVouchersValidation" -> {
        return ClaimStep.WaitingForVouchersValidation
      }
      "WaitingForCustomerInvoiceValidation" -> {
        return ClaimStep.WaitingForCustomerInvoiceValidation
      }
      "Discontinued" -> {
        return ClaimStep.Discontinued
      }
      "WaitingForCustomerDecision" -> {
        return ClaimStep.WaitingForCustomerDecision
      }
      "WaitingForRepairInvoice" -> {
        return ClaimStep.WaitingForRepairInvoice
      }
      "WaitingForRepairConfirmation" -> {
        return ClaimStep.WaitingForRepairConfirmation
      }
      "WaitingForExpertSelection" -> {
        return ClaimStep.WaitingForExpertSelection
      }
      "WaitingForCustomerInvoice" -> {
        return ClaimStep.WaitingForCustomerInvoice
      }
      "WaitingForRepairQuote" -> {
        return ClaimStep.WaitingForRepairQuote
      }
      "WaitingForRepairQuoteValidation" -> {
        return ClaimStep.WaitingForRepairQuoteValidation
      }
      "DelayedCompensationDone" -> {
        return ClaimStep.DelayedCompensationDone
      }
      "WaitingForVouchers" -> {
        return ClaimStep.WaitingForVouchers
      }
      "WaitingForContractVouchers" -> {
        return ClaimStep.WaitingForContractVouchers
      }
      "WaitingForOpponentCompanyDecision" -> {
        return ClaimStep.WaitingForOpponentCompanyDecision
      }
      "Unknown" -> {
        return ClaimStep.Unknown
      }
      "ImmediateCompensationDone" -> {
        return ClaimStep.ImmediateCompensationDone
      }
      "WaitingForCompanyDecision" -> {
        return ClaimStep.WaitingForCompanyDecision
      }
      "WaitingForTalmeLin" -> {
        return ClaimStep.WaitingForTalmeLin
      }
      "CompensationPending" -> {
        return ClaimStep.CompensationPending
      }
      "WaitingForExpertReport" -> {
        return ClaimStep.WaitingForExpertReport
      }
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + `value`)
    }
  }

  /**
   * Ten ClaimState names for the state column, index 13, which receives ClaimEntity.status.
   */
  internal fun claimStateToString(`value`: ClaimState): String {
    return when (`value`) {
      ClaimState.Opened -> "Opened"
      ClaimState.Pending -> "Pending"
      ClaimState.Closed -> "Closed"
      ClaimState.Refused -> "Refused"
      ClaimState.Abandon -> "Abandon"
      ClaimState.Duplicate -> "Duplicate"
      ClaimState.Cancelled -> "Cancelled"
      ClaimState.Declared -> "Declared"
      ClaimState.OpeningAnomaly -> "OpeningAnomaly"
      ClaimState.Unknown -> "Unknown"
    }
  }

  /**
   * Reads the state column into the status slot of ClaimEntity; unknown text throws.
   */
  private fun parseClaimState(`value`: String): ClaimState {
    when (`value`) {
      "Opened" -> {
        return ClaimState.Opened
      }
      "Cancelled" -> {
        return ClaimState.Cancelled
      }
      "Refused" -> {
        return ClaimState.Refused
      }
      "Duplicate" -> {
        return ClaimState.Duplicate
      }
      "OpeningAnomaly" -> {
        return ClaimState.OpeningAnomaly
      }
      "Abandon" -> {
        return ClaimState.Abandon
      }
      "Declared" -> {
        return ClaimState.Declared
      }
      "Pending" -> {
        return ClaimState.Pending
      }
      "Unknown" -> {
        return ClaimState.Unknown
      }
      "Closed" -> {
        return ClaimState.Closed
      }
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + `value`)
    }
  }

  /**
   * Nine ThirdPartyType names for the third-party category column.
   */
  internal fun thirdPartyCategoryToString(`value`: ThirdPartyType): String {
    return when (`value`) {
      ThirdPartyType.DriverOpposingVehicle -> "DriverOpposingVehicle"
      ThirdPartyType.PassengerOpposingVehicle -> "PassengerOpposingVehicle"
      ThirdPartyType.Pedestrian -> "Pedestrian"
      ThirdPartyType.Cyclist -> "Cyclist"
      ThirdPartyType.Material -> "Material"
      ThirdPartyType.ClaimThirdPartyCategory -> "ClaimThirdPartyCategory"
      ThirdPartyType.InsuredVehiclePassenger -> "InsuredVehiclePassenger"
      ThirdPartyType.Other -> "Other"
      ThirdPartyType.Unknown -> "Unknown"
    }
  }

  /**
   * Reached only for non-NULL categories, from loadThirdParties.
   */
  private fun parseThirdPartyCategory(`value`: String): ThirdPartyType {
    when (`value`) {
      "Cyclist" -> {
        return ThirdPartyType.Cyclist
      }
      "DriverOpposingVehicle" -> {
        return ThirdPartyType.DriverOpposingVehicle
      }
      "Other" -> {
        return ThirdPartyType.Other
      }
      "Pedestrian" -> {
        return ThirdPartyType.Pedestrian
      }
      "Material" -> {
        return ThirdPartyType.Material
      }
      "ClaimThirdPartyCategory" -> {
        return ThirdPartyType.ClaimThirdPartyCategory
      }
      "Unknown" -> {
        return ThirdPartyType.Unknown
      }
      "PassengerOpposingVehicle" -> {
        return ThirdPartyType.PassengerOpposingVehicle
      }
      "InsuredVehiclePassenger" -> {
        return ThirdPartyType.InsuredVehiclePassenger
      }
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + `value`)
    }
  }

  /**
   * FileType names stored in the document mimeType column. The stored text is the constant name,
   * such as Jpeg, not a media type string.
   */
  internal fun mimeTypeToString(`value`: FileType): String {
    return when (`value`) {
      FileType.Jpeg -> "Jpeg"
      FileType.Png -> "Png"
      FileType.Webp -> "Webp"
      FileType.Bmp -> "Bmp"
      FileType.Gif -> "Gif"
      FileType.Tiff -> "Tiff"
      FileType.Pdf -> "Pdf"
      FileType.Unknown -> "Unknown"
    }
  }

  /**
   * The inverse for the mimeType column, read in observeDocuments and loadDocuments.
   */
  private fun parseMimeType(`value`: String): FileType {
    when (`value`) {
      "Bmp" -> {
        return FileType.Bmp
      }
      "Gif" -> {
        return FileType.Gif
      }
      "Pdf" -> {
        return FileType.Pdf
      }
      "Png" -> {
        return FileType.Png
      }
      "Jpeg" -> {
        return FileType.Jpeg
      }
      "Tiff" -> {
        return FileType.Tiff
      }
      "Webp" -> {
        return FileType.Webp
      }
      "Unknown" -> {
        return FileType.Unknown
      }
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + `value`)
    }
  }

  /**
   * Eleven PartyRole names for the actor type column.
   */
  internal fun actorRoleToString(`value`: PartyRole): String {
    return when (`value`) {
      PartyRole.Expert -> "Expert"
      PartyRole.CertifiedGarage -> "CertifiedGarage"
      PartyRole.NonCertifiedGarage -> "NonCertifiedGarage"
      PartyRole.ThirdPartyCompany -> "ThirdPartyCompany"
      PartyRole.Lawyer -> "Lawyer"
      PartyRole.Usher -> "Usher"
      PartyRole.Syndicate -> "Syndicate"
      PartyRole.Driver -> "Driver"
      PartyRole.Passenger -> "Passenger"
      PartyRole.Witness -> "Witness"
      PartyRole.Unknown -> "Unknown"
    }
  }

  /**
   * Called from loadActors with no null test on type.
   */
  private fun parseActorRole(`value`: String): PartyRole {
    when (`value`) {
      "Lawyer" -> {
        return PartyRole.Lawyer
      }
      "Syndicate" -> {
        return PartyRole.Syndicate
      }
      "CertifiedGarage" -> {
        return PartyRole.CertifiedGarage
      }
      "Witness" -> {
        return PartyRole.Witness
      }
      "Usher" -> {
        return PartyRole.Usher
      }
      "ThirdPartyCompany" -> {
        return PartyRole.ThirdPartyCompany
      }
      "Passenger" -> {
        return PartyRole.Passenger
      }
      "Unknown" -> {
        return PartyRole.Unknown
      }
      "NonCertifiedGarage" -> {
        return PartyRole.NonCertifiedGarage
      }
      "Driver" -> {
        return PartyRole.Driver
      }
      "Expert" -> {
        return PartyRole.Expert
      }
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + `value`)
    }
  }

  /**
   * Eight CollisionType names for carDeclaration_accidentType, index 31.
   */
  internal fun accidentTypeToString(`value`: CollisionType): String {
    return when (`value`) {
      CollisionType.Alone -> "Alone"
      CollisionType.TwoVehicles -> "TwoVehicles"
      CollisionType.ThreeVehiclesOrMore -> "ThreeVehiclesOrMore"
      CollisionType.Animal -> "Animal"
      CollisionType.Pedestrian -> "Pedestrian"
      CollisionType.Good -> "Good"
      CollisionType.Cyclist -> "Cyclist"
      CollisionType.Unknown -> "Unknown"
    }
  }

  private fun parseAccidentType(`value`: String): CollisionType {
    when (`value`) {
      "Cyclist" -> {
        return CollisionType.Cyclist
      }
      "Good" -> {
        return CollisionType.Good
      }
      "Alone" -> {
        return CollisionType.Alone
      }
      "Pedestrian" -> {
        return CollisionType.Pedestrian
      }
      "TwoVehicles" -> {
        return CollisionType.TwoVehicles
      }
      "ThreeVehiclesOrMore" -> {
        return CollisionType.ThreeVehiclesOrMore
      }
      "Unknown" -> {
        return CollisionType.Unknown
      }
      "Animal" -> {
        return CollisionType.Animal
      }
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + `value`)
    }
  }

  /**
   * Used for carDeclaration_animalType, index 33.
   */
  internal fun animalTypeToString(`value`: AnimalKind): String {
    return when (`value`) {
      AnimalKind.Wild -> "Wild"
      AnimalKind.Domestic -> "Domestic"
      AnimalKind.Unknown -> "Unknown"
    }
  }

  private fun parseAnimalType(`value`: String): AnimalKind {
    when (`value`) {
      "Wild" -> {
        return AnimalKind.Wild
      }
      "Domestic" -> {
        return AnimalKind.Domestic
      }
      "Unknown" -> {
        return AnimalKind.Unknown
      }
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + `value`)
    }
  }

  /**
   * Used for carDeclaration_damageType, index 25.
   */
  internal fun damageTypeToString(`value`: DamageType): String {
    return when (`value`) {
      DamageType.Impact -> "Impact"
      DamageType.Crack -> "Crack"
      DamageType.Broken -> "Broken"
      DamageType.Scratch -> "Scratch"
      DamageType.Other -> "Other"
      DamageType.Unknown -> "Unknown"
    }
  }

  private fun parseDamageType(`value`: String): DamageType {
    when (`value`) {
      "Impact" -> {
        return DamageType.Impact
      }
      "Scratch" -> {
        return DamageType.Scratch
      }
      "Crack" -> {
        return DamageType.Crack
      }
      "Other" -> {
        return DamageType.Other
      }
      "Unknown" -> {
        return DamageType.Unknown
      }
      "Broken" -> {
        return DamageType.Broken
      }
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + `value`)
    }
  }

  public companion object {
    /**
     * Returns an empty list, so no converter class is named here; __damagedPartsConverter is
     * created by the DAO itself.
     */
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
