/*
 * Turns item add and remove callbacks into Firebase Performance traces and, once started, runs a
 * NetworkDataMonitor and a one-off app size trace. An added item opens a trace stored in
 * pendingTraces under that item, and its removal closes it. Both steps are posted to a
 * single-threaded coroutine scope, so the map is touched by one task at a time. start must run
 * before getNetworkUsage or onDestroy, because both read the lateinit network monitor. Going to
 * background drops every pending trace, and process destruction stops network monitoring and
 * cancels the scope.
 */
package app.monitor

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.items.ItemInfo
import app.items.ItemListener
import app.loading.trace.AppLoadingTrace
import app.loading.trace.DiagnosticKey
import app.logging.Logger
import app.network.client.AlohomoraClientHolder
import app.settings3.UserPreferences
import com.google.firebase.perf.metrics.Trace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import com.google.firebase.Firebase
import com.google.firebase.perf.performance

open class GlobalMonitor(
    private val appPreferencesLocalDataSource: UserPreferences,
    private val melrovikApi: AlohomoraClientHolder
) : ItemListener, DefaultLifecycleObserver {

    /**
     * Built lazily on first use. Parallelism is limited to one, and the SupervisorJob keeps one
     * failing task from cancelling the others.
     */
    private val scope: CoroutineScope by lazy { createScope() }

    private lateinit var networkDataUsageMonitoring: NetworkDataMonitor

    /**
     * When true, start and stop calls only log and schedule no trace work.
     */
    private var paused = false

    /**
     * Merged after the item's own arguments on every started trace, so these values win on a
     * shared key: an item argument BuildType=debug becomes release.
     */
    private val diagnosticInfoDebug: Map<DiagnosticKey, String> = mapOf(
        DiagnosticKey.BuildType to "release",
        DiagnosticKey.BuildFlavor to "prodGoogle"
    )

    private fun createScope() = CoroutineScope(Dispatchers.Default.limitedParallelism(1) + SupervisorJob())

    /**
     * Holds each trace that was started but not yet stopped; only tasks running on scope read or
     * change it.
     */
    private val pendingTraces = mutableMapOf<ItemInfo, Trace>()

    private fun beginTrace(
        item: ItemInfo,
        attributes: Map<DiagnosticKey, String>,
    ) {
        val trace = Firebase.performance
            .newTrace(item.name)
        attributes.forEach { (key: DiagnosticKey, value: String) ->
            trace.putAttribute(key.value, value)
        }
        trace.start()
        // An equal item started again replaces the stored entry, so a later stop reaches only the
        // newest trace.
        pendingTraces[item] = trace
    }

    private fun startTraceInternal(item: ItemInfo) {
        val fullAttributes = item.arguments.toMap() + diagnosticInfoDebug
        Logger.logVerbose(TAG, "start monitor : ${item.name} ($fullAttributes)")
        // The start is logged before this check, so it still appears in the log when paused.
        if (paused) return
        scope.launch {
            beginTrace(item, fullAttributes)
        }
    }

    private fun stopTraceFirebase(
        item: ItemInfo,
        args: Map<DiagnosticKey, String>
    ) {
        // remove both fetches and unregisters the trace, so a repeated stop for the same item
        // finds nothing and only logs.
        val trace: Trace? = pendingTraces.remove(item)
        if (trace != null) {
            args.forEach { (key, value) ->
                trace.putAttribute(key.value, value)
            }
            trace.stop()
        } else {
            val message = "stopTraceFirebase : not pending trace for ${item.name})"
            Logger.logVerbose(TAG, message)
        }
    }

    private fun stopTraceInternal(item: ItemInfo, arguments: Map<DiagnosticKey, String> = emptyMap()) {
        // Stop arguments are merged after the item's own and override matching keys; the
        // diagnostic attributes are not added again because the trace got them at start.
        val fullAttributes = item.arguments.toMap() + arguments
        Logger.logVerbose(TAG, "stop monitor : ${item.name} ($fullAttributes)")
        if (paused) return
        scope.launch { stopTraceFirebase(item, fullAttributes) }
    }

    override fun onItemAdded(item: AppLoadingTrace) {
        startTraceInternal(item)
    }

    override fun onItemRemoved(item: AppLoadingTrace) {
        stopTraceInternal(item)
    }

    fun start(context: Context) {
        // Must run before getNetworkUsage or onDestroy read this lateinit field, or they throw
        // UninitializedPropertyAccessException.
        networkDataUsageMonitoring = NetworkDataMonitor(context, appPreferencesLocalDataSource, melrovikApi)
        // Registers with the process-wide lifecycle, which delivers the onStop and onDestroy
        // callbacks below.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        traceAppSize(context)
    }

    private fun traceAppSize(context: Context) {
        scope.launch {
            val result = StorageSizeReader.getStorageSize(context)
            val exception = result.exceptionOrNull()
            // On this path getOrThrow cannot throw, because the exception was just checked to be
            // null.
            if (exception == null) {
                val size = result.getOrThrow()
                Logger.logVerbose(TAG, "traceAppSize success")
                val trace = Firebase.performance
                    .newTrace("app_size")
                trace.start()
                try {
                    trace.putAttribute("storageVolumes", size.storageVolumes.toString())
                    trace.putMetric("storageVolumes", size.storageVolumes)
                    trace.putMetric("appBytes", size.appBytes)
                    trace.putMetric("dataBytes", size.dataBytes)
                    trace.putMetric("cacheBytes", size.cacheBytes)
                } finally {
                    trace.stop()
                }
            } else {
                Logger.logError(TAG, "traceAppSize failure", exception)
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        Logger.logVerbose(TAG, "app goes to background, clear all pending traces")
        // Cleared on the scope so it cannot race with queued begin or stop tasks. Dropped traces
        // are never stopped, and later stops for their items only log.
        scope.launch { pendingTraces.clear() }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        networkDataUsageMonitoring.stop()
        // After the scope's job is cancelled, later launches on it do not run.
        scope.coroutineContext.cancel()
    }

    companion object {
        val TAG: String = GlobalMonitor::class.java.simpleName
    }

    /**
     * Returns the traffic counted since the network monitor was created; start must have been
     * called first.
     */
    open fun getNetworkUsage(): NetworkDataMonitor.NetworkDataUsage = networkDataUsageMonitoring.getUsage()

}
