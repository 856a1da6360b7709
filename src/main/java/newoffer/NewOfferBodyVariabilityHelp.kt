package newoffer

/**
 * Help information for variabilities
 */
data class VariabilityHelp(
    val title: String,
    val description: String,
)
