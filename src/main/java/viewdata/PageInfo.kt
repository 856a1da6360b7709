package viewdata

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** The card of a confirmation page: its icon and its text. */
data class PageInfo(
    @DrawableRes val iconRes: Int,
    @StringRes val textRes: Int,
)
