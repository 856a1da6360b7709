/*
 * Read-only map paired with a MutableMap builder whose build returns a PersistentMap.
 */
package persistent.collections

interface PersistentMap<K, out V> : Map<K, V> {

    fun builder(): PersistentMapBuilder<K, @UnsafeVariance V>

    interface PersistentMapBuilder<K, V> : MutableMap<K, V> {

        fun build(): PersistentMap<K, V>
    }
}
