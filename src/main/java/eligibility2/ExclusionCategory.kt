package eligibility2

/**
 * Categories of exclusion
 */
enum class ExclusionCategory {
    /**
     * Each value names a kind of exclusion.
     */
    YoungDriver,
    GaltaLiaCommonExclusion,
}
