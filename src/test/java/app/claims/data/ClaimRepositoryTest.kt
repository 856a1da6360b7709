/*
 * Stores ClaimWithRelations values in a Room database from DatabaseProvider and reads them back
 * through ClaimRepository. The blocking insert and findContracts calls run on a worker thread,
 * while the suspending reads run in runBlocking. The test covers actor replacement on a second
 * insert, lookup by claim id and by contract id, an unknown id, and the refusal of a blank id.
 */
package app.claims.data

import androidx.test.core.app.ApplicationProvider
import app.analytics.GlobalTracker
import app.claim.entity.ClaimActorEntity
import app.claim.entity.ClaimEntity
import app.claim.entity.ClaimWithRelations
import app.database2.DatabaseProvider
import app.settings3.UserPreferences
import claim.model.ClaimState
import claim.model.ClaimStep
import claim.model.DamageCause
import claim.model.PartyRole
import environment2.LocalEnvironmentConfig
import fr.melrovik.database.business.address.AddressEntity
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.UniverseAccessPreferences

/** Claims are kept in the app's Room database through ClaimRepository. */
@RunWith(RobolectricTestRunner::class)
class ClaimRepositoryTest {
    /**
     * The repository sits on a real database built for the test application, with a GlobalTracker
     * that has no trackers initialised.
     */
    private val repository = ApplicationProvider.getApplicationContext<android.app.Application>().let {
        ClaimRepository(DatabaseProvider().createDatabase(it, GlobalTracker(LocalEnvironmentConfig(), UserPreferences(UniverseAccessPreferences(it)), null)))
    }

    // Room refuses its blocking calls on the main thread.
    private fun <T> offMainThread(block: () -> T): T = Executors.newSingleThreadExecutor().submit<T> { block() }.get()

    /**
     * Each call builds an equal entity, so a value that was read back can be compared with a fresh
     * one.
     */
    private fun claim(id: String) = ClaimEntity(
        id = id, reference = "SIN-42", updatedAt = null, contractId = "C1", contractReference = "MOB-001",
        contractType = "Mobile", contractProduct = "Mobile", location = null, incidentDate = "2026-11-30",
        declarationDate = "2026-12-01", causes = null, damages = null, carDeclaration = null,
        compensation = null, nature = DamageCause.BrokenGlass, status = ClaimState.Opened,
        situation = ClaimStep.WaitingForVouchers, responsibility = null, expertiseMode = null, closingReason = null,
    )

    /**
     * The actor's claimId is "K1", which ties it to the claim that the test stores.
     */
    private fun actor(name: String) = ClaimActorEntity(claimId = "K1", name = name, location = AddressEntity(), type = PartyRole.Expert)

    @Test
    fun aStoredClaimIsReadBackWithItsLatestActorsAndAClaimWithoutIdIsRefused() {
        // Both inserts use the same claim id, so the second one overwrites the first.
        offMainThread { repository.insertClaim(ClaimWithRelations(claim("K1"), listOf(), listOf(actor("First expert")), listOf())) }
        // Storing the claim again replaces its actors instead of adding to them.
        offMainThread { repository.insertClaim(ClaimWithRelations(claim("K1"), listOf(), listOf(actor("Second expert")), listOf())) }

        // first() takes the flow's current value, and the !! asserts that the stored claim is
        // found.
        val read = runBlocking { repository.observeClaim("K1").first() }!!
        assertEquals(claim("K1"), read.claimEntity)
        // Only the second actor remains, so the first one was removed rather than kept.
        assertEquals(listOf("Second expert"), read.actors.map { it.name })
        assertEquals(claim("K1"), runBlocking { repository.loadContract("K1") })
        // findContracts matches on the contractId "C1", not on the claim id.
        assertEquals(listOf(claim("K1")), offMainThread { repository.findContracts("C1") })
        // An id with no row yields null.
        assertNull(runBlocking { repository.loadContract("unknown") })

        // Future.get wraps whatever the block throws in an ExecutionException, so the real error
        // is its cause.
        val refused = try {
            offMainThread { repository.insertClaim(ClaimWithRelations(claim(" "), listOf(), listOf(), listOf())) }
            // Reaching this line would mean the insert was accepted, and the assertion below would
            // then fail.
            null
        } catch (e: ExecutionException) {
            e.cause
        }
        assertTrue(refused is IllegalStateException)
        // The refused claim left no row behind.
        assertNull(runBlocking { repository.loadContract(" ") })
    }
}
