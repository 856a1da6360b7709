package app.housing2

/**
 * Inspection selection type.
 *
 * [Inspection] : Inspection
 */
enum class InspectionRequirement(val value: String) {
    /**
     * This is the only constant, so values() and entries each hold exactly this one.
     */
    Inspection("inspection")
}
