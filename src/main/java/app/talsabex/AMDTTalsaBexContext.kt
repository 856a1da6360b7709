package app.talsabex

/**
 * Holds a contract id and whether that contract is paid monthly.
 */
data class AMDTTalsaBexContext(
    val contractId: String,
    val isPaidMonthly: Boolean
)
