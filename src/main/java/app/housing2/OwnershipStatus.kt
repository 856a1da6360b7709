package app.housing2

/**
 * Ownership status.
 *
 * - Leasing : Under lease
 * - Owner   : Owned
 */
enum class OwnershipStatus(val value: String) {

    /** Under lease */
    Leasing("leasing"),

    /** Owned */
    Owner("owner")
}
