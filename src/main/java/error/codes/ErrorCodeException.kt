/*
 * Defines the exclusion error codes as singleton Throwables. Each one exposes its code string as
 * TextSource text.
 */
package error.codes

import app.disaster8.TextSource

sealed class ErrorCodeException(private val code: String) : Throwable(), TextSource {

    object TotalDisastersExceeded : ErrorCodeException("E0311001")

    object CorporalDisastersExceeded : ErrorCodeException("E0311002")

    object MaterialNotResponsibleAndTheftExceeded : ErrorCodeException("E0311004")

    object MaterialResponsibleExceeded : ErrorCodeException("E0311003")

    object TheftExceeded : ErrorCodeException("E0311005")

    override val text: String
        get() = code

}
