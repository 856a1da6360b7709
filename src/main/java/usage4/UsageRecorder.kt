/*
 * Single-method contract for recording a usage by tracking category.
 */
package usage4

import usage3.TrackingCategory

interface UsageRecorder {
    fun recordUsage(usage: TrackingCategory)
}
