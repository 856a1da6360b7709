/*
 * Carries a product's title, optional description and optional drawable image for display.
 */
package app.contract.summary

import androidx.annotation.DrawableRes

data class SSummaryProductDataView(
    @DrawableRes val productImage: Int?,
    val title: String,
    val description: String?
)
