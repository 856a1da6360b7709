package newoffer

/**
 * Equality depends on the equals of whatever value holds, since it is typed as Any.
 */
data class NewOfferBodyVariabilityValue(
    val label: String,
    val value: Any,
)
