package app.booking.storage

/**
 * Basic declaration of the "Step". A step should hold if this step is completed.
 */
interface StepResult {
    /**
     * Implementations only report whether their step is done; nothing else is required.
     */
    fun isComplete(): Boolean
}
