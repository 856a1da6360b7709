package app.quote.exclusion2

/**
 * A choice for a user to select a value linked to an expected concept
 *
 * @param description : the text the user can click
 * @param icon : an optional icon for this choice
 */
data class QuoteExclusionChoiceData(
    val description: Int,
    val icon: Int? = null
)
