/*
 * Holds one integer value for each entry the action sheet lists.
 */
package app.actions2

data class ActionItem(
    val value: Int,
)
