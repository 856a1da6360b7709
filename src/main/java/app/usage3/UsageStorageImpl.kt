/*
 * Holds one mutable HqType value for UsageStorage and bases its equality, hashing and text on that
 * value.
 */
package app.usage3

import hq.usage.HqType

class UsageStorageImpl(usage: HqType?) : UsageStorage
{
    override var usage = usage

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is UsageStorageImpl) return false

        // Compares by reference, so two holders of equal but distinct HqType objects are not
        // equal.
        return usage === other.usage
    }

    override fun hashCode(): Int
    {
        // A null usage hashes to 0.
        return usage?.hashCode() ?: 0
    }

    override fun toString(): String
    {
        return "HQUsageStorage(usage=$usage)"
    }
}
