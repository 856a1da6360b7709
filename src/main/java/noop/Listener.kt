package noop

/**
 * Receives the events of the composition that provides it.
 */
interface Listener {
    fun onEvent()
}
