/*
 * Holds the chosen owner visibility for a claim in one mutable field, read through value and
 * replaced through setValue. The storage counts as complete once a type is set.
 */
package accident.goodowner

/**
 * CD accident owner [MutableTypeStorage] implementation.
 */
class GoodOwnerTypeStorage(
    value: Visibility?
) : MutableTypeStorage {

    private var current = value

    override val value: Visibility?
        get() = current

    override fun setValue(type: Visibility?) {
        current = type
    }

    /**
     * Equality and hash use only the stored type and ignore claimId.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoodOwnerTypeStorage) return false
        return current == other.current
    }

    override fun hashCode(): Int {
        return current?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "CDAccidentGoodOwnerTypeStorage(value=$current)"
    }

    override var claimId: String? = null
    override fun isComplete(): Boolean = current != null
}
