package app.reason.navigation

interface ReasonNavigation {
    /** Moves on once the exit reason is saved. */
    fun navigateNext()
}
