package app.monitor

import app.result.Option

/**
 * Any other Option maps to "unknown". These labels are the stored and traced cache value.
 */
fun Option.label(): String {
    return when (this) {
        is Option.Empty -> "in_memory"
        is Option.Filled -> "no_cache"
        else -> "unknown"
    }
}
