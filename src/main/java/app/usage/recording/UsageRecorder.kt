/*
 * Works as a UsageSink that records a tracking category by assigning it to the holder's usage
 * property.
 */
package app.usage.recording

import usage.storage.UsageHolder
import usage3.TrackingCategory

class UsageRecorder(
    private val storage: UsageHolder
) : UsageSink {

    override fun recordUsage(usage: TrackingCategory) {
        storage.usage = usage
    }
}
