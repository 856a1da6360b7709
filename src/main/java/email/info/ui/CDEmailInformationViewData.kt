/*
 * The whole view state: a header drawable, an optional title, ordered sections and an optional
 * banner.
 */
package email.info.ui

data class CDEmailInformationViewData(
    val headerIcon: Int,
    val title: TextValue?,
    val sections: List<CDEmailInformationSectionViewData>,
    val banner: CDEmailInformationBannerViewData?,
)
