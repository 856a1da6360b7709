/*
 * A closed set of throwable service errors that also act as text sources, each singleton bound to
 * one fixed code string.
 */
package app.error3

import app.disaster8.TextSource

sealed class ServiceError(
    private val code: String,
) : Throwable(), TextSource {

    /**
     * Returns the raw code itself, not a readable message.
     */
    override val text: String get() =
        code

    object TotalResponsibilityError : ServiceError("E0106001")

    object TheftError : ServiceError("E0106004")

    object CorporalResponsibilityError : ServiceError("E0106002")

    object MaterialResponsibilityError : ServiceError("E0106003")
}
