/*
 * Opens the app's Room database the way the app builds it, then checks round trips through its
 * DAOs: a contract read back with its guaranties and mobile declaration, a claim with its actors,
 * drivers replaced by id, a proof saved then deleted, and uploads moved to a new state by their
 * link id. Blocking DAO calls go through offMainThread, which runs them on a fresh single-thread
 * executor and waits for the result. Flow reads are taken with runBlocking and first(). Each test
 * stores the rows that its entities name, such as the declaration and then the contract, before
 * storing the rows that refer to them.
 */
package fr.melrovik.database.business

import androidx.room.RoomDatabase
import androidx.test.core.app.ApplicationProvider
import app.claim.entity.ClaimActorEntity
import app.claim.entity.ClaimEntity
import app.contract18.AdnState
import app.contract18.ContractEntity
import app.contract8.ContractProofEntity
import app.contract8.ProofStatus
import app.driver.dao.TalsaBexEntity
import app.upload2.FileUploadEntity
import app.analytics.GlobalTracker
import app.database2.DatabaseProvider
import app.settings3.UserPreferences
import app.mobile.entity.MobileDeclarationEntity
import car.declaration.CarDeclarationEntity
import claim.model.ClaimState
import claim.model.ClaimStep
import claim.model.DamageCause
import claim.model.PartyRole
import environment2.LocalEnvironmentConfig
import fr.melrovik.database.business.address.AddressEntity
import fr.melrovik.database.business.fileUpload.entity.LinkClaim
import fr.melrovik.database.business.price.entity.PricesEntity
import guaranty.GuarantyEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import preferences.UniverseAccessPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Date
import java.util.concurrent.Executors

/** The app's Room database, opened through DatabaseProvider as the app opens it. */
@RunWith(RobolectricTestRunner::class)
class RoomAppDatabaseTest {

    // Room refuses its blocking calls on the main thread.
    private fun <T> offMainThread(block: () -> T): T = Executors.newSingleThreadExecutor().submit<T> { block() }.get()

    /**
     * JUnit makes a new instance for each test method, so each test gets the database built here,
     * with a GlobalTracker made from a local environment config and user preferences.
     */
    private val db = ApplicationProvider.getApplicationContext<android.app.Application>().let {
        DatabaseProvider().createDatabase(it, GlobalTracker(LocalEnvironmentConfig(), UserPreferences(UniverseAccessPreferences(it)), null))
    }

    /**
     * Shared by two tests, each of which first stores MobileDeclarationEntity "C1", the id that
     * mobileDeclarationId names, and only then stores this contract.
     */
    private val contract = ContractEntity(
        contractId = "C1", contractNumber = "MOB-001", offerCode = "MOBILE", offerName = "Mobile",
        prices = PricesEntity(monthly = 9.9, yearly = 118.8), state = "Active",
        adnState = AdnState.InProgressState, isTerminationInitiated = false, subscriptionDate = 1L,
        validationDate = null, validityEndDate = null, effectDate = null, amendmentEffectDate = null,
        isPaidMonthly = true, insurerName = "Insurer", mobileDeclarationId = "C1",
        creationDate = LocalDateTime.of(2026, 12, 1, 10, 30), isOwner = true,
    )

    @Test
    fun contractIsStoredWithItsGuarantiesAndDeclaration() {
        // All writes and the read run in one blocking call; the trailing !! fails the test if
        // getById finds no contract with id "C1".
        val stored = offMainThread {
            db.getNotificationDao().insertMobile(MobileDeclarationEntity("C1", "Pixel", "Google"))
            db.getContractDao().insertAll(listOf(contract))
            db.getMobileDao().insertAll(listOf(
                GuarantyEntity(adnCode = "BREAK", contractId = "C1", name = "Breakage"),
                GuarantyEntity(adnCode = "THEFT", contractId = "C1", name = "Theft"),
            ))
            db.getQuoteDao().getById("C1")
        }!!
        assertEquals(contract, stored.contract)
        // The guaranties are sorted by adnCode before the comparison, so the order in which the
        // relation returns them does not matter; BREAK sorts before THEFT.
        assertEquals(listOf("BREAK" to "Breakage", "THEFT" to "Theft"), stored.guarantees.map { it.adnCode to it.name }.sortedBy { it.first })
        assertEquals(MobileDeclarationEntity("C1", "Pixel", "Google"), stored.mobileDeclaration)

        // Deleting the contract takes its guaranties with it (ON DELETE CASCADE).
        offMainThread { db.getContractDao().deleteByIds(listOf("C1")) }
        // After deleteByIds the contract lookup for "C1" gives null.
        assertNull(offMainThread { db.getQuoteDao().getById("C1") })
        // The count comes from a raw SQL query on the GuarantyEntity table, and use closes the
        // cursor; 0 means that no guaranty row is left after the delete.
        assertEquals(0, offMainThread { (db as RoomDatabase).query("SELECT * FROM GuarantyEntity", null).use { it.count } })
    }

    @Test
    fun claimIsReadBackWithItsActors() {
        // Only the fields the constructor requires are set; the claim's id "K1" is the key the
        // actors and the read below use.
        val claim = ClaimEntity(
            id = "K1", reference = "SIN-42", updatedAt = null, contractId = "C1", contractReference = "MOB-001",
            contractType = "Mobile", contractProduct = "Mobile", location = null, incidentDate = "2026-11-30",
            declarationDate = "2026-12-01", causes = null, damages = null, carDeclaration = null,
            compensation = null, nature = DamageCause.BrokenGlass, status = ClaimState.Opened,
            situation = ClaimStep.WaitingForVouchers, responsibility = null, expertiseMode = null, closingReason = null,
        )
        // Both actors leave their id at its default; the read-back comparison below resets ids to
        // 0.
        val expert = ClaimActorEntity(claimId = "K1", name = "Expert Co", location = AddressEntity(town = "Lyon"), type = PartyRole.Expert, email = "e@x.fr")
        val garage = ClaimActorEntity(claimId = "K1", name = "Garage", location = AddressEntity(), type = PartyRole.CertifiedGarage)
        val claims = db.getPaymentDao()
        offMainThread {
            claims.saveClaim(claim)
            claims.saveParticipants(listOf(expert, garage))
        }
        // The claim is read from the first emission of the observeContract flow, which runBlocking
        // awaits on the test thread.
        val read = runBlocking { claims.observeContract("K1").first() }!!
        assertEquals(claim, read.claimEntity)
        // The ids of the read-back actors are set to 0 and the actors are sorted by name ("Expert
        // Co" before "Garage"), so the comparison is made only on the saved fields, whatever ids
        // and order the read gives.
        assertEquals(listOf(expert, garage), read.actors.map { it.copy(id = 0) }.sortedBy { it.name })
        // No documents or third parties were saved, so both lists, joined into one, must be empty.
        assertEquals(emptyList<Any>(), read.documents + read.thirdParties)
    }

    /** A car contract's drivers fetched again replace the stored ones that carry the same id. */
    @Test
    fun replaceAllRewritesADriverAlreadyStored() {
        // The fixed id 1 is the key that replaceAll and findById match on, and "D1" is the car
        // declaration stored before it.
        val driver = TalsaBexEntity(id = 1, carDeclarationId = "D1", firstName = "Ann", drivingLicenceAcquisitionDate = LocalDate.of(2015, 6, 1))
        val drivers = db.getDocumentDao()
        offMainThread {
            db.getNotificationDao().insertCar(CarDeclarationEntity("D1"))
            drivers.insertAll(listOf(driver))
            // The replacement has the same id 1 and only a new first name; findById(1) below must
            // return it, not the first insert.
            drivers.replaceAll(listOf(driver.copy(firstName = "Anna")))
        }
        assertEquals(driver.copy(firstName = "Anna"), runBlocking { drivers.findById(1).first() })
    }

    /** A contract's proof saved through the proofs DAO is stored, and deleting it removes it. */
    @Test
    fun proofIsSavedAndDeleted() {
        val proof = ContractProofEntity(id = "p1", title = "Invoice", status = ProofStatus.UPLOADING, contractId = "C1",
            contractType = "CONTRACT_TYPE_TEL_ESTIMATE", attachmentType = "CONTRACT_ATTACHMENT_TEL_DEVICE_INVOICE", contentType = "image/jpeg")
        val proofs = db.getHouseDao()
        // Save, lookup, delete and second lookup run in order in one blocking call, which returns
        // the two lookups as a pair.
        val (saved, deleted) = offMainThread {
            db.getNotificationDao().insertMobile(MobileDeclarationEntity("C1", "Pixel", "Google"))
            db.getContractDao().insertAll(listOf(contract))
            proofs.save(proof)
            val saved = proofs.findByStatuses(ProofStatus.UPLOADING)
            proofs.delete(proof)
            saved to proofs.findByStatuses(ProofStatus.UPLOADING)
        }
        // While stored, the proof is the only one with status UPLOADING, and it comes back equal
        // to the saved entity.
        assertEquals(listOf(proof), saved)
        assertEquals(emptyList<ContractProofEntity>(), deleted)
    }

    /** The claim dashboard fetching its claim marks the claim's uploads COMPLETED (J24): they keep their rows and take the new state. */
    @Test
    fun setStateByLinkIdUpdatesTheLinksUploads() {
        // The upload starts as UPLOADED, and its linkId "K1" is the key that setStateByLinkId
        // matches.
        val upload = FileUploadEntity(userKey = "U1", contractId = "C1", fileName = "photo.jpg", mimeType = "image/jpeg", linkId = "K1",
            link = LinkClaim(mContractId = "C1", claimId = "K1", categoryType = "PHOTO"), path = "/tmp/photo.jpg",
            createdTime = Date(1_000L), state = FileUploadEntity.UploadState.UPLOADED)
        val uploads = db.getClientDao()
        val (id, completed) = offMainThread {
            // The id returned by saveAndGetId is kept, so the expected row can carry the id the
            // database gave it.
            val id = uploads.saveAndGetId(upload)
            uploads.setStateByLinkId(FileUploadEntity.UploadState.COMPLETED, "K1")
            id to uploads.findByStates(FileUploadEntity.UploadState.COMPLETED)
        }
        // Exactly one COMPLETED row: the same upload with its saved id, in which only the state
        // has changed.
        assertEquals(listOf(upload.copy(id = id, state = FileUploadEntity.UploadState.COMPLETED)), completed)
    }
}
