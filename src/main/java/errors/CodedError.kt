package errors

import app.disaster8.TextSource

/**
 * Error identified by a code
 */
sealed class CodedError(override val text: String) : Throwable(), TextSource {

    /** Default error. */
    object DefaultError : CodedError(text = "E0103001")
}
