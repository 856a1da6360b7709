package app.saveable

/**
 * Each key can hold several providers. Their values are saved as one list in registration order
 * and handed back in that order by consumeRestored.
 */
internal class SaveableRegistryImpl(
    restored: Map<String, List<Any?>>?,
    private val canBeSaved: (Any) -> Boolean
) : SaveableStateRegistry {

    /**
     * Restored values that were not consumed yet; they are kept so that they are saved again.
     */
    private val restoredValues: MutableMap<String, List<Any?>> =
        restored?.toMutableMap() ?: mutableMapOf()

    /**
     * Map to store suppliers/providers
     */
    private val valueProviders: MutableMap<String, MutableList<() -> Any?>> =
        mutableMapOf()

    override fun canSave(value: Any): Boolean = canBeSaved(value)

    override fun registerProvider(
        key: String,
        valueProvider: () -> Any?
    ): Registration {
        require(key.isNotBlank()) { "Registered key is empty or blank" }

        valueProviders.getOrPut(key) { mutableListOf() }.add(valueProvider)
        return object : Registration {
            override fun unregister() {
                // The key is removed and only a non-empty remainder is put back, so a key with no
                // providers left is not saved as an empty list.
                val list = valueProviders.remove(key)
                list?.remove(valueProvider)
                if (!list.isNullOrEmpty()) {
                    // if there are multiple value providers associated with this key
                    // we want to return the rest back to the map
                    valueProviders[key] = list
                }
            }
        }
    }

    override fun performSave(): Map<String, List<Any?>> {
        // Starts from restored values no one has consumed, so they survive another save. Providers
        // overwrite them under the same key.
        val map = restoredValues.toMutableMap()
        valueProviders.forEach { (key, list) ->
            if (list.size == 1) {
                // With a single provider, a null result stores nothing for the key. With several
                // providers, nulls keep their positions so the values stay aligned.
                val value = list[0].invoke()
                if (value != null) {
                    check(canSave(value)) { value.canNotBeStoredMessage() }
                    map[key] = arrayListOf(value)
                }
            } else {
                List(list.size) { index ->
                    val value = list[index].invoke()
                    if (value != null) {
                        check(canSave(value)) { value.canNotBeStoredMessage() }
                    }
                    value
                }.let { map[key] = it }
            }
        }
        return map
    }

    override fun consumeRestored(key: String) =
        restoredValues.remove(key)?.let { list ->
            if (list.isEmpty()) {
                null
            } else {
                // the first value is returned, the rest is kept as restored values
                if (list.size > 1) {
                    // The rest is kept for later consumers of the same key. The second
                    // registration under a key gets the second saved value.
                    restoredValues[key] = list.subList(1, list.size)
                }
                list[0]
            }
        }
}
