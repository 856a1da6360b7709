package claims.documents.viewdata

import androidx.annotation.StringRes
import app.theme.AppColors
import androidx.compose.ui.graphics.Color

/**
 * Represents the banner of the claim documents screen.
 *
 * @param labelRes The id of the string displayed in the banner.
 * @param labelColor The color associated to the label of the banner.
 * @param icon The icon associated to the banner.
 * @param iconTint The tint of the icon.
 * @param backgroundColor The background color of the banner.
 */
sealed class ClaimBannerViewData(
    @StringRes val labelRes: Int,
    val labelColor: Color,
    val icon: Int? = null,
    val iconTint: Color? = null,
    val backgroundColor: Color,
) {
    /**
     * InfoBanner passes no icon, so icon and iconTint keep their null defaults.
     */
    object InfoBanner : ClaimBannerViewData(
        labelRes = 2131952616,
        labelColor = AppColors.palette28,
        backgroundColor = AppColors.palette26,
    )

    /**
     * Unlike InfoBanner, this banner sets both icon and iconTint together.
     */
    object SuccessBanner : ClaimBannerViewData(
        labelRes = 2131952615,
        labelColor = AppColors.palette25,
        icon = 2131231168,
        iconTint = AppColors.palette24,
        backgroundColor = AppColors.palette21,
    )

    /**
     * Like SuccessBanner, this banner sets both icon and iconTint together.
     */
    object ErrorBanner : ClaimBannerViewData(
        labelRes = 2131952617,
        labelColor = AppColors.palette03,
        icon = 2131230945,
        iconTint = AppColors.palette02,
        backgroundColor = AppColors.palette01,
    )
}
