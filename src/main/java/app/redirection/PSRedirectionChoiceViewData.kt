/*
 * One redirection choice; testId defaults to the direction name lowercased, Help giving help.
 */
package app.redirection

data class PSRedirectionChoiceViewData(
    val textResId: Int,
    val directionType: RedirectionDirection,
    val testId: String = directionType.name.lowercase()
)
