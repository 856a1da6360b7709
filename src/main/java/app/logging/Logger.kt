/*
 * Wraps the orhanobut logger with level-specific helpers that prefix messages with their tag and
 * pass them, with an optional throwable, to its static log call. A pretty-format adapter is built
 * once and registered only when installAdapter is called. Its isLoggable always returns false, so
 * output routed through it is dropped.
 */
package app.logging

import android.text.TextUtils
import android.util.Log
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.PrettyFormatStrategy

object Logger {
    /**
     * Prints thread info and two stack lines, skipping five frames, under the Logger class name as
     * tag.
     */
    private val logger = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(true)
            .methodCount(2)
            .methodOffset(5)
            .tag(Logger::class.java.simpleName)
            .build()

    private val loggerAdapter: AndroidLogAdapter = object : AndroidLogAdapter(logger) {
        override fun isLoggable(priority: Int, tag: String?): Boolean {
            // output through this adapter is disabled
            return false
        }
    }

    /**
     * Tag "Net" with msg 42 gives "Net  :  42", while an empty tag yields just "42".
     */
    private fun <T> formatMessage(tag: String, msg: T): String = if (!TextUtils.isEmpty(tag)) "$tag  :  $msg" else msg.toString()

    /**
     * Wraps each item in brackets and concatenates them, so ("a", 1) becomes "[a][1]" and no items
     * give an empty string.
     */
    private fun <T> joinMessages(vararg messages: T) =
            messages.map { m -> "[$m]" }.fold("") { acc, item -> acc + item }

    fun <T> logDebug(tag: String, msg: T) {
        com.orhanobut.logger.Logger.log(Log.DEBUG, tag, formatMessage(tag, msg), null)
    }

    fun <T> logInfo(tag: String, msg: T) {
        com.orhanobut.logger.Logger.log(Log.INFO, tag, formatMessage(tag, msg), null)
    }

    fun <T> logVerbose(tag: String, msg: T) {
        com.orhanobut.logger.Logger.log(Log.VERBOSE, tag, formatMessage(tag, msg), null)
    }

    fun <T> logWarning(tag: String, msg: T) {
        com.orhanobut.logger.Logger.log(Log.WARN, tag, formatMessage(tag, msg), null)
    }

    fun <T> logDebugAll(tag: String, vararg messages: T) {
        joinMessages(*messages).let { msg ->
            com.orhanobut.logger.Logger.log(Log.DEBUG, tag, formatMessage(tag, msg), null)
        }
    }

    /**
     * Unlike the other helpers, the message is passed without the tag prefix and may be null.
     */
    fun logError(tag: String, msg: String?, throwable: Throwable) {
        com.orhanobut.logger.Logger.log(Log.ERROR, tag, msg, throwable)
    }

    fun logThrowable(tag: String, throwable: Throwable) {
            com.orhanobut.logger.Logger.log(Log.ERROR, tag, null, throwable)
        }

    /**
     * Must run before logging for the adapter to receive any messages.
     */
    fun installAdapter() {
        com.orhanobut.logger.Logger.addLogAdapter(loggerAdapter)
    }
}
