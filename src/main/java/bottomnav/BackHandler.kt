package bottomnav

/**
 * The default implementation reports the back press as not handled.
 */
interface BackHandler {
    /**
     * Whether the back press is handled.
     */
    fun isBackHandled(): Boolean = false
}
