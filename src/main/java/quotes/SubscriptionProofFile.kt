/*
 * Describes one proof document a contract asks for, by its type string and whether it is
 * mandatory.
 */
package quotes

data class SubscriptionProofFile(
    val isMandatory: Boolean,
    val type: String,
)
