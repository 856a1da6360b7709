package app.constraints

/**
 * Listens for a change in a value state.
 */
interface ValueListener<T> {

    /**
     * Called whenever the tracked value changes.
     *
     * @param newValue new value of the property being tracked
     */
    fun onValueChanged(newValue: T)
}
