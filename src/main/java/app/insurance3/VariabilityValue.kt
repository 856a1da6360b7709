/*
 * A display label paired with the raw value that buildValueItems formatted it from.
 */
package app.insurance3

data class VariabilityValue(
    val label: String,
    val value: Any
)
