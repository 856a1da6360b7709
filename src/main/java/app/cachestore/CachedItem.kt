package app.cachestore

/**
 * An entry held in the set that CacheHolder provides.
 */
interface CachedItem
