package app.housing2

/**
 * Ownership type.
 *
 * [Public] : Public ownership
 * [Private] : Private ownership
 * [Unknown] : Not known
 */
enum class PublicPrivateOwnership(val value: String) {
    /**
     * These strings carry an _ownership suffix, except Unknown, which sends plain "unknown".
     */
    Public("public_ownership"),
    Private("private_ownership"),
    Unknown("unknown")
}
