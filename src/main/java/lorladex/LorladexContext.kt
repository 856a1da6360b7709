/*
 * Pairs a usage with a housing type, and equals and hashCode both compare exactly these two
 * fields.
 */
package lorladex

import hq.usage.HqType
import housing.type.HousingType

class LorladexContext(
    private val usage: HqType,
    val type: HousingType
) {
    override fun toString(): String =
        "HQLorladexContext(usage=$usage, type=$type)"

    override fun hashCode(): Int {
        // Combines both hashes, so usage 2 and type 5 give 31*2+5 = 67.
        var result = usage.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LorladexContext) {
            return false
        }
        if (usage != other.usage) {
            return false
        }
        return type.equals(other.type)
    }
}
