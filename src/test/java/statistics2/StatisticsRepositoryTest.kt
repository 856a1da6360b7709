/*
 * Checks StatisticsRepository over a real StatisticsLocalDataSource2 on the app's preferences and
 * a remote source that emits one fixed Statistics. The emitted value should reach the caller
 * unchanged, while the stored copy has its negative counts raised to zero. An update applies to
 * the stored copy, and a store opened afterwards reads it back.
 */
package statistics2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.data.statistics.StatisticsDataSource
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics
import io.reactivex.rxjava3.core.Observable
import local2.StatisticsLocalDataSource2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.AppPreferences

/** Statistics fetched through the repository are kept in the app's preferences. */
@RunWith(RobolectricTestRunner::class)
class StatisticsRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /** The local store applies its events on a background queue: wait for the value it keeps. */
    private fun <T> assertEventually(expected: T, read: () -> T) {
        // Polls every 10 ms for up to five seconds, then asserts once more, so a timeout fails
        // with the last value read.
        val deadline = System.currentTimeMillis() + 5_000
        while (read() != expected && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(expected, read())
    }

    @Test
    fun aFetchedValueIsKeptWithNegativeCountsAtZeroAndUpdatesApplyToIt() {
        val fetched = Statistics(numberOfInvoices = -2, numberOfCertificates = 3)
        val local = StatisticsLocalDataSource2(AppPreferences(context))
        val repository = StatisticsRepository(local, object : StatisticsDataSource {
            override fun fetch(): Observable<Statistics> = Observable.just(fetched)
        })

        // The caller gets the fetched value as it is, with -2 invoices; only the stored copy is
        // clamped.
        assertEquals(fetched, repository.getObservable().blockingFirst())
        // The -2 invoices are expected to be kept as 0, while the 3 certificates stay at 3.
        assertEventually(Statistics(numberOfInvoices = 0, numberOfCertificates = 3)) { local.cachedStatistics }

        // The update function receives the stored value, so certificates go from 3 to 4 and
        // invoices stay at the clamped 0.
        repository.update { it.copy(numberOfCertificates = it.numberOfCertificates + 1) }
        assertEventually(4) { local.cachedStatistics?.numberOfCertificates }

        // A store opened later reads what was kept.
        assertEquals(Statistics(numberOfInvoices = 0, numberOfCertificates = 4), StatisticsLocalDataSource2(AppPreferences(context)).cachedStatistics)
    }
}
