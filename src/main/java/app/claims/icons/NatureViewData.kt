/*
 * Holds resource ids for displaying a claim nature; the icon id may be null.
 */
package app.claims.icons

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class NatureViewData(
    @param:StringRes val title: Int,
    @param:DrawableRes val icon: Int?,
    @param:StringRes val circumstancesTitle: Int
)
