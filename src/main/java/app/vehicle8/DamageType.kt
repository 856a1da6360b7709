package app.vehicle8

/**
 * Kind of damage.
 */
enum class DamageType {
    Impact,
    Crack,
    Broken,
    Scratch,
    Other,
    /**
     * Unknown is a separate entry from Other, not an alias of it.
     */
    Unknown,
}
