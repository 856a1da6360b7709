package app.error3

import app.disaster8.TextSource

sealed class ServiceError(
    private val code: String,
) : Throwable(), TextSource {

    /**
     * Returns the raw code, such as "E0106001", rather than a localized message.
     */
    override val text: String get() =
        code

    object ErrorE0106001 : ServiceError("E0106001")

    object ErrorE0106004 : ServiceError("E0106004")

    object ErrorE0106002 : ServiceError("E0106002")

    object ErrorE0106003 : ServiceError("E0106003")
}
