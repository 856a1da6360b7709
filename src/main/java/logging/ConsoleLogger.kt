/*
 * Prints each message to standard output with a fixed prefix; the session id is ignored.
 */
package logging

internal class ConsoleLogger : SessionLogger {
    override fun log(internalSessionId: String, message: String) {
        println("HttpClient: $message")
    }
}
