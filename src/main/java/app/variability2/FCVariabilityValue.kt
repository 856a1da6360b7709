/*
 * Pairs one variability level with its numeric value.
 */
package app.variability2

data class FCVariabilityValue(
    val level: VariabilityLevel,
    val value: Double
)
