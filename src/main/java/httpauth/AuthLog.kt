package httpauth

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPluginKt
import logging.SessionLogging

internal object AuthLog {
    /**
     * Each call looks up the SessionLogging logger on the scope and tags the message with the
     * session id.
     */
    fun log(scope: HttpClient, internalSessionId: String, value: String): Unit =
        HttpClientPluginKt.b(scope, SessionLogging).getLogger().log(internalSessionId, value)
}
