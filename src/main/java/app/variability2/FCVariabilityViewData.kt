/*
 * Display form of a variability whose values the mapper sorts by level.
 */
package app.variability2

data class FCVariabilityViewData(
    val type: VariabilityType,
    val selectedLevel: VariabilityLevel,
    val values: List<FCVariabilityValue>
)
