/*
 * Optional title and texts for a claim list, each defaulting to null.
 */
package app.claim.viewdata

data class ClaimListContext(
  val title: Int? = null,
  val description: String? = null,
  val emptyListDescription: String? = null
)
