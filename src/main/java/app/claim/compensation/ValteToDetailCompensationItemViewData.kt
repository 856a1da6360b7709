/*
 * Holds the formatted price and status text of one compensation row.
 */
package app.claim.compensation

data class ValteToDetailCompensationItemViewData(
    val priceDescription: String,
    val statusDescription: String,
)
