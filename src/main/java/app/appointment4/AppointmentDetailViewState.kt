/*
 * Pairs the appointment's timeframe with the detail data wrapped in a Result.
 */
package app.appointment4

import app.core.Result

data class AppointmentDetailViewState(
    val timeframeState: Timeframe,
    val appointmentDetailViewData: Result<AppointmentDetailViewData>
)
