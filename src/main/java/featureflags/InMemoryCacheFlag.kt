package featureflags

object InMemoryCacheFlag {
    /**
     * Re-read on each access rather than stored in this object.
     */
    val isInMemoryCacheEnabled: Boolean
        get() = c7.a_2.a(I6.a_2.a).k("in_memory_cache")
}
