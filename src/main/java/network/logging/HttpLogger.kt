/*
 * Writes HTTP session messages to Logcat at info level under the tag "Http_" plus the session id,
 * only when the given log level enables HTTP logging.
 */
package network.logging

import android.util.Log
import logging.LogLevel
import logging.SessionLogger

internal class HttpLogger(private val logLevel: LogLevel) : SessionLogger {

    override fun log(internalSessionId: String, message: String) {
        if (logLevel.isHttpLoggingEnabled()) {
            Log.i("Http_$internalSessionId", message)
        }
    }

    companion object
}
