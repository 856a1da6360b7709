package app.booking2

import appointment3.AppointmentError

/**
 * Callbacks used by the booking flow for coordination with the parent.
 */
interface BookingFlowCallbacks {
    /**
     * Called when the booking flow needs to display the booking sheet.
     */
    fun showBookingSheet()

    /**
     * Called when the flow encounters an error.
     */
    fun onError(error: AppointmentError?)

    /**
     * Called when the flow should restart from the beginning.
     */
    fun restart()
}
