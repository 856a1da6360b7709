/*
 * Bundles two display flags, an optional user key, a cache setting and two usage counters.
 */
package app.debug

data class DebugViewData(
  val displayDemoItem: Boolean,
  val displayEnvItem: Boolean,
  val userKey: String?,
  val sessionDataCacheConfig: String,
  val sessionDataUsageTx: Long,
  val sessionDataUsageRx: Long
)
