package app.appointments3

/** Appointments split into past and upcoming ones. */
data class AppointmentListViewData(
    val pastAppointments: List<AppointmentViewData>,
    val onComingAppointments: List<AppointmentViewData>,
) {
    /**
     * True only when both the past and the upcoming lists are empty.
     */
    fun hasNoAppointments(): Boolean {
        return pastAppointments.isEmpty() && onComingAppointments.isEmpty()
    }
}
