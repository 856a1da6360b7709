/*
 * Result of one validation: the status plus the deal's optional type and value.
 */
package deals.code

data class GalvoRixDomain(
   val status: DealStatus,
   val type: DealValueType?,
   val value: Double?
)
