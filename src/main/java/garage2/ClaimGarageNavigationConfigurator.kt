/*
 * Immutable navigation bar settings with defaults: back and close buttons both shown, a cross
 * icon, and no title unless one is passed.
 */
package garage2

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import fr.melrovik.app.R

data class ClaimGarageNavigationConfigurator(
    @DrawableRes val title: Int? = null,
    val backButtonIsShown: Boolean = true,
    val closeButtonIsShown: Boolean = true,
    // Default background color resource id
    @ColorRes val backgroundColor: Int = 2131099814,
    @DrawableRes val icon: Int = R.drawable.ic_cross,
)
