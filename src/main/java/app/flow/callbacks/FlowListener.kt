package app.flow.callbacks

import appointment.cancellation.viewmodel.AppointmentCancelContract

/**
 * Interface listener, used to communicates to parent coordinator
 *
 */
interface FlowListener {

    /**
     * Passes the view that triggered the move, so the coordinator knows the screen.
     */
    fun onNext(
        from: AppointmentCancelContract,
    )

    fun onBack(
        from: AppointmentCancelContract,
    )

}
