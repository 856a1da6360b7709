/*
 * Adapts a UsageTracker to UsageSink, passing each recorded usage straight through unchanged.
 */
package app.usage5

import usage.UsageTracker
import usage5.UsageType

/** Forwards calls to [UsageTracker]. */
class UsageForwarder(private val local: UsageTracker) : UsageSink {
  override fun recordUsage(usageType: UsageType) {
    local.recordUsage(usageType)
  }
}
