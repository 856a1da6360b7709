package logging

/**
 * Interface for logging messages associated with a session identifier.
 */
interface SessionLogger {
    /**
     * Logs a message.
     *
     * @param internalSessionId The internal session identifier.
     * @param message The message to be logged.
     */
    fun log(internalSessionId: String, message: String)

    /**
     * The empty companion lets extensions such as createLogger be called on SessionLogger itself.
     */
    companion object;
}
