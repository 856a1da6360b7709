/*
 * Holds an optional duration for a capability's limitations; being a plain class, it has reference
 * equality.
 */
package assistance5

class AssistanceLimitations(
    val duration: Int?,
)
