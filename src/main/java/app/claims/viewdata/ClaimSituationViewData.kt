/*
 * Display data for one claim step: string and drawable resource ids plus a help text that is
 * already resolved.
 */
package app.claims.viewdata

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ClaimSituationViewData(
    @StringRes val situation: Int,
    val helpText: String,
    @StringRes val actionText: Int? = null,
    @DrawableRes val situationIcon: Int? = null
)
