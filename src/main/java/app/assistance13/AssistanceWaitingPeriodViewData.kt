/*
 * Carries what the waiting-period screen displays: resource ids for texts and image, the period
 * length in days, an optional formatted end date and agreement, and a tracking view.
 */
package app.assistance13

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.assistance11.AssistanceAgreement
import app.tracking2.TrackerView

data class AssistanceWaitingPeriodViewData(
    @StringRes
    val navBarTitle: Int,

    @DrawableRes
    val image: Int,

    @StringRes
    val title: Int,

    val waitingPeriodDuration: Int,

    val waitingPeriodEndDate: String?,

    val agreement: AssistanceAgreement?,

    val displayHighwayHelp: Boolean,

    val trackerView: TrackerView,
)
