/*
 * Defines one method for recording which tracking category applies.
 */
package app.usage.recording

import usage3.TrackingCategory

interface UsageSink {
    fun recordUsage(usage: TrackingCategory)
}
