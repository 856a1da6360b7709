/*
 * Runs AddressSearchRepository against a LocationRepository that records each city it is asked
 * for. It always returns three addresses of one town, two of which share a postcode. Before each
 * test the IO scheduler is swapped for a trampoline so fetches run on the calling thread, and the
 * main looper is idled so results posted to it arrive.
 */
package app.location6

import android.os.Looper
import app.address9.LocationRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import location2.Address2
import location2.AddressData
import location2.Country
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The town search behind the location step: short text, duplicates, order and the item listener. */
@RunWith(RobolectricTestRunner::class)
class AddressSearchRepositoryTest {

    /**
     * Each city passed to fetchAddresses, in order; it stays empty when a search sends no request.
     */
    private val searched = mutableListOf<String>()

    private val remote = object : LocationRepository {
        override fun fetchRegions(country: String): Observable<List<Country>> = Observable.just(emptyList())
        override fun fetchAddresses(city: String): Observable<List<Address2>> {
            searched += city
            // Ids "2" and "2bis" share the same town and postcode, so only one of them may come
            // back.
            return Observable.just(
                listOf(
                    AddressData("2", "Paris", "75002"),
                    AddressData("1", "Paris", "75001"),
                    AddressData("2bis", "Paris", "75002"),
                )
            )
        }
    }

    @Before
    fun runIoInPlace() {
        // Work scheduled on Schedulers.io() runs at once on the calling thread instead.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        // Removes the handler so later tests get the real IO scheduler.
        RxJavaPlugins.reset()
    }

    @Test
    fun townsComeBackOncePerIdSortedAndShortTextSendsNothing() {
        val repository = AddressSearchRepository(remote)
        var result: Result<List<Any?>>? = null

        // One character is too short: the callback gets an empty success at once and no fetch is
        // made.
        repository.search("P") { result = it }
        assertEquals(emptyList<Any>(), result!!.getOrThrow())
        assertEquals(emptyList<String>(), searched)

        repository.search("Pa") { result = it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Pa"), searched)
        // Two letters trigger one fetch. The three addresses come back as two, one per town and
        // postcode, in postcode order even though the remote sent 75002 first.
        assertEquals(
            listOf("Paris (75001)", "Paris (75002)"),
            result.getOrThrow().map { (it as Address2).id }
        )
    }

    @Test
    fun aSelectedTownGoesToTheListenerSet() {
        val repository = AddressSearchRepository(remote)
        val town = AddressData("1", "Paris", "75001")
        var selected: Any? = null

        // The listener receives the very instance passed to selectItem, not a copy.
        repository.setItemClickListener { selected = it }
        repository.selectItem(town)

        assertSame(town, selected)
    }
}
