/*
 * Drives GlobalMonitor with loading-trace add and remove events, lifecycle callbacks and start,
 * then inspects the traces Firebase.performance reports as stopped. Loading traces start and stop
 * off the caller's thread, so the tests sleep or poll before asserting. The network test checks
 * the trace stopped on destroy and that the stored network session is cleared.
 */
package app.monitor

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import app.loading.trace.AppLoadingTrace
import app.network.client.AlohomoraClientHolder
import app.settings3.UserPreferences
import com.google.firebase.Firebase
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.performance
import environment2.LocalEnvironmentConfig
import featureflags.InMemoryCacheFlag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.UniverseAccessPreferences

/** The app's loading and network traces, as GlobalMonitor hands them to Firebase Performance. */
@RunWith(RobolectricTestRunner::class)
class GlobalMonitorTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private val preferences = UserPreferences(UniverseAccessPreferences(application))
    /**
     * The list is shared across tests, so each test clears it before sending its own events.
     */
    private val stopped: MutableList<Trace> = Firebase.performance.stoppedTraces

    /** GlobalMonitor starts and stops its traces off the caller's thread. */
    private fun waitFor(condition: () -> Boolean) {
        // Polls every 10 ms for up to 5 seconds, and check throws IllegalStateException if the
        // condition is still false by then.
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "the trace never came" }
            Thread.sleep(10)
        }
    }

    /**
     * Keeps out traces of other names, such as app_network.
     */
    private fun stoppedNamed(name: String) = stopped.filter { it.name == name }

    @Test
    fun aLoadingTraceIsCompletedUnlessTheAppWentToTheBackgroundMeanwhile() {
        val monitor = GlobalMonitor(preferences, AlohomoraClientHolder(application, LocalEnvironmentConfig(), null))
        val name = AppLoadingTrace.QuotesTrace.name
        stopped.clear()

        monitor.onItemAdded(AppLoadingTrace.QuotesTrace)
        // The pause lets the trace start before it is removed; without it the remove could arrive
        // first.
        Thread.sleep(200)
        monitor.onItemRemoved(AppLoadingTrace.QuotesTrace)
        waitFor { stoppedNamed(name).isNotEmpty() }
        // The trace name is the name of the QuotesTrace entry.
        assertEquals("app_loading_wallet_quotes", name)
        // Each stopped loading trace carries a build_type attribute.
        assertEquals("release", stoppedNamed(name).single().attributes["build_type"])

        // Going to the background drops what is pending: its later stop completes nothing.
        monitor.onItemAdded(AppLoadingTrace.QuotesTrace)
        Thread.sleep(200)
        monitor.onStop(ProcessLifecycleOwner.get())
        monitor.onItemRemoved(AppLoadingTrace.QuotesTrace)
        // Nothing should arrive, so there is nothing to poll for. The pause gives a late stop time
        // to show, and the count must stay at the one from the first round.
        Thread.sleep(300)
        assertEquals(1, stoppedNamed(name).size)
    }

    @Test
    fun theNetworkSessionIsTracedUnderTheClientsCacheModeAndLeavesNoBaselineOnceStopped() {
        val monitor = GlobalMonitor(preferences, AlohomoraClientHolder(application, LocalEnvironmentConfig(), null))
        stopped.clear()

        monitor.start(application)
        // start stores a network session baseline in the preferences; onDestroy stops the
        // app_network trace and clears that baseline.
        assertTrue(preferences.networkLastSession != null)
        monitor.onDestroy(ProcessLifecycleOwner.get())

        val trace = stoppedNamed("app_network").single()
        // The cache attribute follows the in-memory cache flag at run time, so the test reads the
        // same flag.
        val expected = if (InMemoryCacheFlag.isInMemoryCacheEnabled) "in_memory" else "no_cache"
        assertEquals(expected, trace.attributes["cache"])
        // The traffic is recorded as rx and tx metrics on the trace.
        assertTrue(trace.metrics.containsKey("rx") && trace.metrics.containsKey("tx"))
        assertEquals(null, preferences.networkLastSession)
    }
}
