/*
 * Holds the string resources, optional claim step and editable help text shown for one claim
 * status.
 */
package app.claims.dashboard2

import androidx.annotation.StringRes
import app.claims.viewdata.ClaimStepViewData

data class ValteToStatusViewData(
    @StringRes val status: Int,
    @StringRes val situation: Int,
    val step: ClaimStepViewData? = null,
    var helpText: String,
    @StringRes val actionText: Int? = null
)
