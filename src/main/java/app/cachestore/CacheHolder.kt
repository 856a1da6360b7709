package app.cachestore

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

// Composition local whose default value is null.
val CacheHolder: ProvidableCompositionLocal<Set<CachedItem>?> = staticCompositionLocalOf { null }
