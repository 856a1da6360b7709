package ownership

import acquisition.type.Identifiable

/**
 * Vehicle ownership types
 */
enum class OwnershipType(private val isLoa: Boolean): Identifiable {
    Owner(false),
    Leasing(true);

    /**
     * The id is the constant name itself, so renaming a constant also changes its id.
     */
    override val id = name

    val isLeasing: Boolean
        get() = isLoa

    companion object Finder {
        /**
         * Find a vehicle ownership type from its leasing status
         *
         * @param isLoa:
         *  - `true` for leasing
         *  - `false` for owner
         *  - `null` otherwise
         */
        fun findByLoa(isLoa: Boolean?): OwnershipType? = entries.firstOrNull { it.isLoa == isLoa }
    }
}
