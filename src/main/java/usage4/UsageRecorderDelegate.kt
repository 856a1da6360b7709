package usage4

import app.usage.recording.UsageSink
import usage3.TrackingCategory

/**
 * Implementation of [UsageRecorder] that forwards every usage to [local].
 */
class UsageRecorderDelegate(private val local: UsageSink) : UsageRecorder {
    /**
     * Each call goes straight to the sink, with no filtering or buffering.
     */
    override fun recordUsage(usage: TrackingCategory) = local.recordUsage(usage)
}
