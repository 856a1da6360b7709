package app.cachestore

import a0.O0_2
import a0.y_2

// Composition local whose default value is null.
val CacheHolder: O0_2<Set<CachedItem>?> = y_2.f { null }
