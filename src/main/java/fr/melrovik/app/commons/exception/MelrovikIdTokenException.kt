/*
 * Exception that carries token time values (issued-at, expiration, reference time) and an optional
 * cause, which is passed on as the exception's own cause; currentDate is stamped when the
 * exception is created.
 */
package fr.melrovik.app.commons.exception

import androidx.annotation.Keep
import java.util.Date

@Keep
data class MelrovikIdTokenException(
    val issuedAt: Long? = null,
    val expiration: Long? = null,
    val currentDate: Date = Date(),
    val referenceTime: Long? = null,
    val internalException: Throwable? = null
) : Exception(internalException)
