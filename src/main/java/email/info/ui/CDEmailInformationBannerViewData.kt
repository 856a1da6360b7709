/*
 * Holds the title and body text of the optional assistance banner.
 */
package email.info.ui

data class CDEmailInformationBannerViewData(
    val title: TextValue,
    val description: TextValue,
)
