package app.variability2

/**
 * Declaration order is significant, because the mapper's comparator sorts values by these
 * ordinals.
 */
enum class VariabilityLevel {
    Reduced,
    Intermediate,
    Standard,
    Increased,
    Premium
}
