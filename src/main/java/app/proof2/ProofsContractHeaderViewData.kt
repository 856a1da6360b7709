/*
 * Display data for the contract header row; a null description hides its second line.
 */
package app.proof2

data class ProofsContractHeaderViewData(
    val iconResId: Int,
    val title: String,
    val description: String?,
)
