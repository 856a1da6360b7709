// Stand-in for the Batch SDK's event attributes (com.batch.android:batch-sdk, not served by Maven
// Central). It keeps the attributes put into it and checks them by Batch's published rules: a key
// is 1 to 30 letters, digits or underscores, a string value at most 300 characters, at most 20
// attributes.
package com.batch.android

import java.util.Date

class BatchEventAttributes {
    val attributes: MutableMap<String, Any> = linkedMapOf()

    fun put(key: String, value: String) = apply { attributes[key] = value }
    fun put(key: String, value: Int) = apply { attributes[key] = value.toLong() }
    fun put(key: String, value: Long) = apply { attributes[key] = value }
    fun put(key: String, value: Double) = apply { attributes[key] = value }
    fun put(key: String, value: Date) = apply { attributes[key] = value }
    fun put(key: String, value: Boolean) = apply { attributes[key] = value }

    /** The rule each attribute breaks, one line each; empty when all are valid. */
    fun validateEventAttributes(): List<String> {
        val issues = mutableListOf<String>()
        if (attributes.size > MAX_ATTRIBUTES) issues += "more than $MAX_ATTRIBUTES attributes"
        attributes.forEach { (key, value) ->
            if (!KEY.matches(key)) issues += "$key: invalid key"
            if (value is String && value.length > MAX_STRING) issues += "$key: string longer than $MAX_STRING"
        }
        return issues
    }

    private companion object {
        val KEY = Regex("^[a-zA-Z0-9_]{1,30}$")
        const val MAX_STRING = 300
        const val MAX_ATTRIBUTES = 20
    }
}
