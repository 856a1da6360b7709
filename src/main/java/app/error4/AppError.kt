package app.error4

import app.disaster8.TextSource

/**
 * text returns the error code, so GenericError yields "E0107001".
 */
sealed class AppError(private val code: String) : Throwable(), TextSource
{
    object GenericError : AppError("E0107001")
    override val text get() = code
}
