package newoffer

/**
 * Help information for variabilities
 */
data class NewOfferBodyVariabilityHelp(
    val title: String,
    val description: String,
)
