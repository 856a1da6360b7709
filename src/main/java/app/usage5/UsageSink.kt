package app.usage5

import usage5.UsageType

/** Records usages by [UsageType]. */
interface UsageSink {
  /**
   * Takes one usage type per call, so there is no batching.
   */
  fun recordUsage(usageType: UsageType)
}
