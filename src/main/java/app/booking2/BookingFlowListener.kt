package app.booking2

import appointment3.BookAppointmentDeclaration

/**
 * Listener for booking flow events.
 */
interface BookingFlowListener {
    /** Called when no previous step is available for back navigation. */
    fun onNoPreviousStep(from: BookAppointmentBaseViewModel)

    /** Called when the flow is finished. */
    fun onFinished(from: BookAppointmentBaseViewModel)

    /**
     * Called when no next step is left and the repository holds a declaration.
     * @param from The view model that declared the route.
     * @param declaration The declaration taken from the repository.
     */
    fun onStepDeclared(
        from: BookAppointmentBaseViewModel,
        declaration: BookAppointmentDeclaration,
    )
}
