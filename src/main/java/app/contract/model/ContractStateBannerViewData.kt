/*
 * Holds a contract state banner's text with its Compose text and background colours.
 */
package app.contract.model

import androidx.compose.ui.graphics.Color

data class ContractStateBannerViewData(
    val text: String,
    val textColor: Color,
    val backgroundColor: Color
)
