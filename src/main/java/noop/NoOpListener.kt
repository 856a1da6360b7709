package noop

/**
 * Default listener that drops every event, so readers never need a null check.
 */
internal object NoOpListener : Listener {
    override fun onEvent() {
        // No-op listener event.
    }
}
