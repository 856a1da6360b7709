package garage2

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * Navigation bar setup; back and close buttons are both shown unless turned off.
 */
data class ClaimGarageNavigationConfigurator(
    @DrawableRes val title: Int? = null,
    val backButtonIsShown: Boolean = true,
    val closeButtonIsShown: Boolean = true,
    // Default background color resource id
    @ColorRes val backgroundColor: Int = 2131099814
)
