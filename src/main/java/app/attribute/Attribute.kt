/*
 * Attribute pairs a name with a value of one of several primitive kinds, plus an optional
 * ValueType that only a caller or the Date constructor sets. Each constructor body first asks
 * AttributeNames whether the name is reserved and throws IllegalArgumentException through require
 * if so. Equality and hashing look only at the name, ignoring case, so attributes with the same
 * name but different values compare equal.
 */
package app.attribute

import java.util.Date

class Attribute {
    public val name: String
    public val value: Any
    /**
     * Null unless a caller forces a type; the Date constructor sets DATE itself.
     */
    public val type: ValueType?

    constructor(name: String, value: String, forceType: ValueType? = null) {
        require(!AttributeNames.containsReserved(name, AttributeNames.reserved()))
        this.name = name
        this.value = value
        this.type = forceType
    }
    /**
     * The forceType parameter has no default here, unlike the typed overloads.
     */
    constructor(name: String, value: Any, forceType: ValueType?) {
        require(!AttributeNames.containsReserved(name, AttributeNames.reserved()))
        this.name = name
        this.value = value
        this.type = forceType
    }
    constructor(name: String, value: Int, forceType: ValueType? = null) {
        require(!AttributeNames.containsReserved(name, AttributeNames.reserved()))
        this.name = name
        this.value = value
        this.type = forceType
    }
    constructor(name: String, value: Long, forceType: ValueType? = null) {
        require(!AttributeNames.containsReserved(name, AttributeNames.reserved()))
        this.name = name
        this.value = value
        this.type = forceType
    }
    constructor(name: String, value: Double, forceType: ValueType? = null) {
        require(!AttributeNames.containsReserved(name, AttributeNames.reserved()))
        this.name = name
        this.value = value
        this.type = forceType
    }
    // Dates are stored as seconds since the epoch
    constructor(name: String, value: Date) : this(name, value.time.div(1000), ValueType.DATE)
    constructor(name: String, value: Boolean, forceType: ValueType? = null) {
        require(!AttributeNames.containsReserved(name, AttributeNames.reserved()))
        this.name = name
        this.value = value
        this.type = forceType
    }

    /**
     * Array types use "a:" followed by the element type's prefix, such as "a:n" for integer
     * arrays.
     */
    public enum class ValueType(public val prefix: String) {
        STRING("s"),
        INTEGER("n"),
        FLOAT("f"),
        DATE("d"),
        BOOLEAN("b"),
        STRING_ARRAY("a:s"),
        INTEGER_ARRAY("a:n"),
        FLOAT_ARRAY("a:f")
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes rejects null and subclasses alike.
        if (Attribute::class.java != other?.javaClass) return false

        other as Attribute

        if (!name.equals(other.name, true)) return false

        return true
    }

    public override fun hashCode(): Int {
        // Lowercasing keeps the hash in step with the case-insensitive name comparison in equals.
        return name.lowercase().hashCode()
    }
}
