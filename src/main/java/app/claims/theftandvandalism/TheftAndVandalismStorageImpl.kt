/*
 * Holds the selected theft type in memory, with equality and hash based on that type alone;
 * claimId is left out of both.
 */
package app.claims.theftandvandalism

class TheftAndVandalismStorageImpl(
    override var value: TheftType?
) : TheftAndVandalismStorage {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TheftAndVandalismStorageImpl) return false
        return value == other.value
    }

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = "CDTheftAndVandalismTypeStorage(value=$value)"

    override var claimId: String? = null
    /**
     * The storage counts as complete once any type has been chosen.
     */
    override fun isComplete(): Boolean = value != null
}
