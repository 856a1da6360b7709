/*
 * Pairs the split appointment lists with the outcome of fetching them.
 */
package app.appointments3

import app.core.Result

data class AppointmentListViewState(
    val appointmentListViewData: AppointmentListViewData,
    val fetchState: Result<Unit>,
)
