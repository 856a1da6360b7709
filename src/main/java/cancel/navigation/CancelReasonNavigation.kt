package cancel.navigation

interface CancelReasonNavigation {
    /** Leaves the new contract choice once the choice is stored. */
    fun close()
}
