package httpauth

import D60.a_2
import J60.l_2
import logging.SessionLogging

internal object AuthLog {
    /**
     * Each call looks up the SessionLogging logger on the scope and tags the message with the
     * session id.
     */
    fun log(scope: a_2, internalSessionId: String, value: String): Unit =
        l_2.b(scope, SessionLogging).getLogger().log(internalSessionId, value)
}
