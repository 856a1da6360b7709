/*
 * Plugs a response logger into a Ktor client. The config block picks a logger and a level, prepare
 * turns them into the plugin instance, and install hooks it in after each response is received.
 */
package logging

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.statement.HttpReceivePipeline
import io.ktor.util.AttributeKey

/**
 * The client's logging plugin: it logs each response at the configured level, under the call's
 * session id, and hands its logger to the other plugins.
 */
class Logging private constructor(val logger: SessionLogger, val level: LogLevel) {

    class Config {
        var logger: SessionLogger = SessionLogger.createLogger()
        /**
         * Stays NONE unless the install block sets a level.
         */
        var level: LogLevel = LogLevel.NONE
    }

    companion object Plugin : HttpClientPlugin<Config, Logging> {
        override val key: AttributeKey<Logging> = AttributeKey("SessionLogging")

        override fun prepare(block: Config.() -> Unit): Logging {
            val config = Config().apply(block)
            return Logging(config.logger, config.level)
        }

        override fun install(plugin: Logging, scope: HttpClient) {
            scope.receivePipeline.intercept(HttpReceivePipeline.After) { response ->
                val log = StringBuilder()
                logResponse(log, response, plugin.level)
                if (log.isNotEmpty()) {
                    // Only non-empty output is logged; a request without the session id header is
                    // logged under an empty id.
                    plugin.logger.log(response.call.request.headers["MELROVIK_API_SESSION_ID"] ?: "", log.toString())
                }
                // Passes the same response on, so the pipeline carries on with it.
                proceedWith(response)
            }
        }
    }
}
