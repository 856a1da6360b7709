package app.ui.validate

/**
 * Listener notified when the user leaves the contact required confirmation.
 */
interface ConfirmationListener {
    /**
     * Called on close and on dismiss; from is the fragment being left.
     */
    fun onConfirmed(from: QuoteContactRequiredConfirmationFragment)
}
