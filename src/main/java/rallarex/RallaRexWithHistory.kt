/*
 * Pairs an optional vehicle with its inspection records; both fields have defaults, so an empty
 * instance needs no arguments.
 */
package rallarex

data class RallaRexWithHistory(
    val vehicle: RallaRexEntity? = null,
    val history: List<RallaRexHistoryEntity> = emptyList()
)
