/*
 * Sealed family of transport failures that passes reason and cause to Exception, so message and
 * cause stay set. OtherError, a data class, compares by value, and @Keep retains both when the
 * code is shrunk.
 */
package fr.melrovik.melrovikApi.common

import androidx.annotation.Keep

@Keep
sealed class ClientTransportException(
    open val reason: String? = null,
    open val internalException: Throwable? = null
) : Exception(reason, internalException) {

    override fun getLocalizedMessage(): String? = super.getLocalizedMessage()

    @Keep
    data class OtherError(
        override val reason: String? = null,
        override val internalException: Throwable? = null
    ) : ClientTransportException(reason, internalException)
}
