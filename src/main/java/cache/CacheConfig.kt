package cache

/**
 * Whether the client keeps an in-memory cache of responses.
 */
sealed interface CacheConfig {
    data object Enabled : CacheConfig
    data object Disabled : CacheConfig
}
