/*
 * A contract for recording a usage type, with storage left to implementations.
 */
package usage

import usage5.UsageType

interface UsageTracker {
    fun recordUsage(usageType: UsageType)
}
