/*
 * Models API failures as a sealed throwable whose displayed text is its code.
 */
package error.api

import app.disaster8.TextSource

sealed class ApiException(private val code: String) : Throwable(), TextSource {

    object DefaultApiException : ApiException(code = "E0112001")

    override val text get() = code
}
