package app.callbacks

/**
 * Callback that allows the view to get the refresh callback
 */
interface Refreshable {
    /**
     * Implementers reload their displayed content each time the view calls this.
     */
    fun refresh()
}
