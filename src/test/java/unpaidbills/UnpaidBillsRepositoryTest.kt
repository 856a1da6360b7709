/*
 * Checks UnpaidBillsRepository with the app's Room database and a remote source whose next answer
 * the test sets in a field. A successful fetch stores the bills with their lines. A later fetch
 * replaces a bill's lines, so a line missing from the new answer is deleted. A failed fetch is
 * returned as a failure, and the stored bills remain.
 */
package unpaidbills

import androidx.test.core.app.ApplicationProvider
import app.analytics.GlobalTracker
import app.database2.DatabaseProvider
import app.obrirex.IxtaDorEntity
import app.obrirex.IxtaDorLineEntity
import app.obrirex.IxtaDorWithDetails
import app.settings3.UserPreferences
import app.unpaidbills.local.UnpaidBillsLocalDataSource
import app.unpaidbills2.UnpaidBillsDataSource
import environment2.LocalEnvironmentConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.UniverseAccessPreferences
import java.io.IOException
import java.time.LocalDate

/** Unpaid bills fetched through the repository are kept in the app's Room database. */
@RunWith(RobolectricTestRunner::class)
class UnpaidBillsRepositoryTest {

    /**
     * The database is built the way the app builds it, with a GlobalTracker made from the local
     * environment and the user preferences, so the repository runs on the real Room schema.
     */
    private val db = ApplicationProvider.getApplicationContext<android.app.Application>().let {
        DatabaseProvider().createDatabase(it, GlobalTracker(LocalEnvironmentConfig(), UserPreferences(UniverseAccessPreferences(it)), null))
    }

    /** What the server answers next. */
    private var answer: Result<List<IxtaDorWithDetails>> = Result.success(emptyList())

    /**
     * The remote source reads the answer field at call time, so each assignment in the test sets
     * what the next fetch returns. The contract id passed in is ignored.
     */
    private val repository = UnpaidBillsRepository(
        UnpaidBillsLocalDataSource(db),
        object : UnpaidBillsDataSource {
            override suspend fun getUnpaidBills(contractId: String?) = answer
        },
    )

    /**
     * Each line belongs to its bill's contract and every date is 2026-11-01, so two bills built
     * with the same ids compare equal.
     */
    private fun bill(contractId: String, vararg lineIds: String) = IxtaDorWithDetails(
        IxtaDorEntity(contractId, 30.0, 5.0, LocalDate.of(2026, 11, 1), null),
        lineIds.map { IxtaDorLineEntity(it, contractId, LocalDate.of(2026, 11, 1), 2.5, 15.0, "Rejected debit") },
    )

    @Test
    fun fetchedBillsReplaceTheirLinesAndAFailedFetchKeepsWhatIsStored() = runBlocking {
        answer = Result.success(listOf(bill("C1", "L1", "L2")))
        assertTrue(repository.fetchUnpaidBills().isSuccess)
        // The first value of the unpaidBills flow is what the database holds, and it should equal
        // the answer as sent.
        assertEquals(listOf(bill("C1", "L1", "L2")), repository.unpaidBills.first())

        // A line the server no longer sends is deleted.
        answer = Result.success(listOf(bill("C1", "L2")))
        repository.fetchUnpaidBills()
        // Only L2 should remain after the second fetch, so L1 must not survive from the earlier
        // one.
        assertEquals(listOf(bill("C1", "L2")), repository.unpaidBills.first())

        answer = Result.failure(IOException("offline"))
        // The IOException should reach the caller as a failed Result, and hasCachedBills should
        // still see the stored bill.
        assertTrue(repository.fetchUnpaidBills().isFailure)
        assertEquals(listOf(bill("C1", "L2")), repository.unpaidBills.first())
        assertTrue(repository.hasCachedBills())
    }
}
