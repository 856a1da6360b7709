package app.flow5

/**
 * Possible exclusion types.
 */
enum class ExclusionType {
    /**
     * Constant order fixes ordinal(), so reordering changes ordinal-based values.
     */
    SameCityExclusion,
    CorseExclusion,
    ;
}
