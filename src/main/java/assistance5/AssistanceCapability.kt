/*
 * Describes one capability: availability, an optional value and optional limitations.
 */
package assistance5

data class AssistanceCapability(
    val isAvailable: Boolean,
    val value: String?,
    val limitations: AssistanceLimitations?,
)
