package app.deletion

/**
 * Where the deletion confirmation screen goes: its OK button ends the deletion flow.
 */
interface DeletionConfirmationNavigation {
    fun finish()
}
