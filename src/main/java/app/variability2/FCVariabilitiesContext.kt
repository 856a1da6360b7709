/*
 * Pairs a contract identifier with a formula string as one value.
 */
package app.variability2

data class FCVariabilitiesContext(
    val contractId: String,
    val formula: String
)
