/*
 * Value type pairing two nullable strings, with generated equality and copy.
 */
package subscription4

data class SubscriptionSra(
    val sClass: String?,
    val sGroup: String?,
)
