/*
 * Possible outcomes of validating a deal code; only VALID counts as accepted.
 */
package deals.code

enum class DealStatus {
   VALID,
   INVALID,
   EXPIRED,
   LIMIT_REACHED,
   ALREADY_USED,
   ALREADY_USED_ON_OTHER_CONTRACT,
   CONTRACT_NOT_FOUND
}
