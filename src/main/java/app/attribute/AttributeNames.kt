package app.attribute

/**
 * Attribute names the analytics SDK keeps for itself: a name starting with one of these prefixes
 * is refused.
 */
internal object AttributeNames {
    fun reserved(): List<String> = listOf("m_", "visitor_")

    fun containsReserved(name: String, reserved: List<String>): Boolean =
        reserved.any { name.startsWith(it, ignoreCase = true) }
}
