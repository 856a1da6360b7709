package app.promo.code

/**
 * Keeps the flag in memory for one deal flow.
 */
data class AppliedFlag(override var isApplied: Boolean = false) : FlagStorage
