/*
 * Groups a title, description and banner value with a learn-more URL for a help view.
 */
package lannoren

data class DocumentLannoRenHelpViewData(
    val title: Int,
    val description: Int,
    val informationBanner: Int,
    val learnMoreUrl: String,
)
