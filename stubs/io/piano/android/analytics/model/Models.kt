// Stand-in for the Piano Analytics SDK's models (io.piano.android:analytics, not served by Maven
// Central here): events, their properties, the user and the privacy modes' allow lists.
package io.piano.android.analytics.model

import java.util.Date

@JvmInline
value class PropertyName(val key: String)

class Property private constructor(val name: PropertyName, val value: Any, val forceType: Type?) {
    enum class Type { STRING, INTEGER, FLOAT, BOOLEAN, DATE }

    constructor(name: PropertyName, value: String, forceType: Type? = null) : this(name, value as Any, forceType)
    constructor(name: PropertyName, value: Int, forceType: Type? = null) : this(name, value as Any, forceType)
    constructor(name: PropertyName, value: Long, forceType: Type? = null) : this(name, value as Any, forceType)
    constructor(name: PropertyName, value: Double, forceType: Type? = null) : this(name, value as Any, forceType)
    constructor(name: PropertyName, value: Boolean, forceType: Type? = null) : this(name, value as Any, forceType)
    constructor(name: PropertyName, value: Date, forceType: Type? = null) : this(name, value.time / 1000, forceType)
}

class Event private constructor(val name: String, val properties: Set<Property>) {
    class Builder(private val name: String) {
        private val properties = mutableSetOf<Property>()

        fun properties(properties: Collection<Property>) = apply { this.properties += properties }

        fun build(): Event = Event(name, properties.toSet())
    }

    companion object {
        const val ANY = "*"
    }
}

data class User(val id: String, val category: String? = null)

data class ContextProperty(val properties: Set<Property>, val persistent: Boolean = false)

class PrivacyMode private constructor(val visitorMode: String) {
    val allowedEventNames: MutableSet<String> = mutableSetOf()
    val allowedPropertyKeys: MutableMap<String, MutableSet<PropertyName>> = mutableMapOf(Event.ANY to mutableSetOf())

    companion object {
        // Exempt mode here starts with no allowed event names and an empty allow list for any
        // event, unlike Piano's, which comes with default allow lists.
        @JvmStatic
        val EXEMPT = PrivacyMode("exempt")
    }
}
