package app.monitor

import cache.CacheConfig

/**
 * Any other CacheConfig maps to "unknown". These labels are the stored and traced cache value.
 */
fun CacheConfig.label(): String {
    return when (this) {
        is CacheConfig.Enabled -> "in_memory"
        is CacheConfig.Disabled -> "no_cache"
        else -> "unknown"
    }
}
