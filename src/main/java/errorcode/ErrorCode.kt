/*
 * Error codes whose displayed text is the raw code string.
 */
package errorcode

import app.disaster8.TextSource

sealed class ErrorCode(private val code: String): TextSource {
    override val text: String
        get() = code

    object Generic : ErrorCode("E0111001")
}
