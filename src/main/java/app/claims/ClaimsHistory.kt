package app.claims

/**
 * Counts of past claims by kind, embedded in the motorbike declaration tables (motoDisasters_ and
 * autoDisasters_). A null count is unknown, not zero.
 */
data class ClaimsHistory(
    val corporal: Int? = null,
    val materialNotResponsible: Int? = null,
    val materialResponsible: Int? = null,
    val thefts: Int? = null,
)
