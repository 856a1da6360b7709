/*
 * Measures this app's network bytes through per-UID TrafficStats counters and reports them as
 * Firebase traces. Construction first reports the previous session from counters saved in
 * UserPreferences. It then saves the current counters with the cache label and starts an open
 * "app_network" trace. getUsage returns the bytes counted since construction without ending
 * anything. stop closes the trace with those totals and clears the saved counters, so the next
 * construction has no previous session to report.
 */
package app.monitor

import android.content.Context
import android.net.TrafficStats
import android.os.Process
import android.text.format.Formatter
import app.logging.Logger
import app.network.client.AlohomoraClientHolder
import cache.CacheConfig
import app.settings3.UserPreferences
import com.google.firebase.perf.metrics.Trace
import java.time.LocalDateTime
import com.google.firebase.Firebase
import com.google.firebase.perf.performance

class NetworkDataMonitor(
    private val context: Context,
    private val appPreferencesLocalDataSource: UserPreferences,
    private val melrovikApi: AlohomoraClientHolder
) {

    /**
     * Set by startMonitoring during construction and closed in stopMonitoring.
     */
    private var trace: Trace? = null

    private val tag = NetworkDataMonitor::class.java.simpleName
    /**
     * Process.myUid, so the counters cover only this app's traffic.
     */
    private val uid = Process.myUid()
    /**
     * Captured once at construction. Each session value is the current counter minus this
     * baseline: a counter of 9,000 with a baseline of 4,000 gives 5,000 bytes.
     */
    private val startRx = getTotalRx()
    private val startTx = getTotalTx()
    /**
     * Read once, so every label and usage record from this instance reports the same cache setting
     * ("in_memory", "no_cache" or "unknown").
     */
    private val cacheConfig = melrovikApi.httpTransport

    data class NetworkDataUsage(
        val cache: CacheConfig,
        val tx: Long, // sent bytes
        val rx: Long // received bytes
    )

    /**
     * The init block comes after the property initializers, so the baselines and cacheConfig are
     * set before these calls use them. restorePreviousSession must run first because
     * startMonitoring saves new values to the same preferences.
     */
    init {
        restorePreviousSession()
        startMonitoring()
    }

    private fun restorePreviousSession() {
        val lastRx = appPreferencesLocalDataSource.networkLastRx
        val lastTx = appPreferencesLocalDataSource.networkLastTx
        val lastCacheConfig = appPreferencesLocalDataSource.networkCacheConfig
        val lastSession = appPreferencesLocalDataSource.networkLastSession

        // check if data is available to check last session
        if (lastRx != null && lastTx != null && lastSession != null) {

            // If last session was recorded before the last week, it's probably too ancient
            if (lastSession.plusDays(7).isBefore(LocalDateTime.now())) {
                // Sessions older than seven days are ignored, and this return skips clearing the
                // stored values.
                Logger.logVerbose(tag, "Last monitoring session is too old ($lastSession), nothing to do")
                return
            }

            Logger.logVerbose(
                tag,
                "Last monitoring session is recent enough ($lastSession), we can use it"
            )

            // Both counters must have strictly grown, because per-UID TrafficStats counters
            // restart at boot and a lower value means the stored baseline is from an earlier boot.
            // For example, a stored rx of 5,000 and a current rx of 12,000 give 7,000 bytes
            // received since the previous session began.
            if (startRx > lastRx && startTx > lastTx) {

                // we are sure that the data is valid, network traffic has increased
                val tx = startTx - lastTx
                val rx = startRx - lastRx

                Logger.logDebug(
                    tag,
                    "Last session : " +
                            "cacheConfig = $lastCacheConfig, " +
                            "tx = ${Formatter.formatShortFileSize(context, tx)} - $tx, " +
                            "rx = ${Formatter.formatShortFileSize(context, rx)} - $rx"
                )

                val trace = Firebase.performance
                    .newTrace("app_network_previous_session")
                trace.start()
                try {
                    // Uses the label stored by the last session, or "unknown" when none was saved.
                    trace.putAttribute("cache", lastCacheConfig ?: "unknown")
                    trace.putMetric("tx", tx)
                    trace.putMetric("rx", rx)
                } finally {
                    trace.stop()
                }

                val formattedTx = Formatter.formatShortFileSize(context, tx)
                val formattedRx = Formatter.formatShortFileSize(context, rx)
                recordSessionNote("Trace last session with : cacheConfig = $lastCacheConfig, tx = $formattedTx, rx = $formattedRx")

            } else {
                // This is certainly because user has rebooted the system, the current traffic is lower than
                // the last recorded one
                Logger.logDebug(
                    tag,
                    "Data to analyse the network should not be the good to analyse, " +
                            "user have probably reboot the device"
                )
            }
            // Reached for every recent session, valid or not, so a stored session is reported at
            // most once.
            appPreferencesLocalDataSource.clearNetworkMonitoring()
        }
    }

    private fun recordSessionNote(message: String) {
    }

    /**
     * Closes the open trace with this session's totals and clears the stored counters, so the next
     * instance reports no previous session.
     */
    private fun stopMonitoring() {
        val sessionRx = getSessionRx()
        val sessionTx = getSessionTx()
        val trace = trace
        trace?.run {
            putAttribute("cache", cacheConfig.label())
            putMetric("rx", sessionRx)
            putMetric("tx", sessionTx)
            stop()
        }

        appPreferencesLocalDataSource.clearNetworkMonitoring()

        Logger.logDebug(
            tag,
            "Stop session : " +
                    "cacheConfig = ${cacheConfig.label()}, " +
                    "tx = ${Formatter.formatShortFileSize(context, sessionTx)} - $sessionTx, " +
                    "rx = ${Formatter.formatShortFileSize(context, sessionRx)} - $sessionRx"
        )

        val formattedTx = Formatter.formatShortFileSize(context, sessionTx)
        val formattedRx = Formatter.formatShortFileSize(context, sessionRx)
        val cacheInfo = cacheConfig.label()
        recordSessionNote("Stop monitoring network with : cacheConfig = $cacheInfo, tx = $formattedTx, rx = $formattedRx")
    }

    // rx (received data)
    private fun getSessionRx() = getTotalRx() - startRx

    // tx ( transmitted data)
    private fun getSessionTx() = getTotalTx() - startTx

    /**
     * Cumulative bytes received by this UID, as kept by the system counters.
     */
    private fun getTotalRx() = TrafficStats.getUidRxBytes(uid)

    private fun getTotalTx() = TrafficStats.getUidTxBytes(uid)

    /**
     * Saving the starting counters and label lets the next instance compute the traffic since this
     * start.
     */
    private fun startMonitoring() {
        Logger.logVerbose(
            tag,
            "Start monitoring network with : cacheConfig = ${cacheConfig.label()}, " +
                    "startSessionTx = $startTx, startSessionRx = $startRx}"
        )
        appPreferencesLocalDataSource.saveNetworkMonitoring(
            startRx, startTx, cacheConfig.label()
        )
        // Left running until stopMonitoring, the only place that ends it.
        trace = Firebase.performance
            .newTrace("app_network")
        trace?.start()
    }

    /**
     * Reads the counters at call time and leaves the trace running, so repeated calls return
     * growing totals.
     */
    fun getUsage(): NetworkDataUsage {
        val record =
            NetworkDataUsage(
                cache = cacheConfig,
                tx = getSessionTx(),
                rx = getSessionRx()
            )

        Logger.logDebug(
            tag,
            "Current session usage : cacheConfig = ${cacheConfig.label()}, " +
                    "tx = ${Formatter.formatShortFileSize(context, record.tx)} - ${record.tx}, " +
                    "rx = ${Formatter.formatShortFileSize(context, record.rx)} - ${record.rx}"
        )

        return record
    }

    /**
     * After this call the stored counters are gone, while getUsage still reads the live counters.
     */
    fun stop() {
        stopMonitoring()
    }
}
