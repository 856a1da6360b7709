package logging

/**
 * How much of each call the client logs: the status line (info) and the headers.
 */
enum class LogLevel(val info: Boolean, val headers: Boolean) {
    ALL(true, true),
    HEADERS(true, true),
    INFO(true, false),
    NONE(false, false);

    fun isHttpLoggingEnabled(): Boolean = info || headers
}
