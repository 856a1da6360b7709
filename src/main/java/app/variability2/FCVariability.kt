/*
 * One variability type of an offer, with its selected level and per-level values.
 */
package app.variability2

data class FCVariability(
    val type: VariabilityType,
    val selectedLevel: VariabilityLevel,
    val values: List<FCVariabilityValue>
)
