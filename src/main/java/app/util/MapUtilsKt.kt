package app.util

/**
 * Filters out all entries with null values from a map.
 */
fun <K, V : Any> Map<K, V?>.filterNotNullValues(): Map<K, V> {
    // Keys whose value is null are dropped, and an empty map gives an empty map.
    return mapNotNull { (key, value) -> value?.let { key to it } }
        .toMap()
}
