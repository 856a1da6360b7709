/*
 * Builds an EmailRequestApi over a new HttpClient that uses the given coroutine context and
 * logger. It also passes the request configurator and headers read from Sdk at call time, plus a
 * fixed identifier string.
 */
package bindings

import network.HttpClient
import core.Sdk
import emailrequest.EmailRequestApi
import emailrequest.EmailRequestApiImpl
import logging.Logger
import logging.RequestConfigurator
import kotlin.coroutines.CoroutineContext

interface AndroidBindings {
	companion object AndroidBindingsFactory {
		fun createSender(
			logger: Logger,
			workContext: CoroutineContext
		): EmailRequestApi {
			val requestConfigurator: RequestConfigurator = Sdk.requestConfigurator()
			val requestHeaders: String = Sdk.requestHeaders
			val httpClient = HttpClient(
				workContext,
				logger = logger,
			)
			return EmailRequestApiImpl(
				httpClient,
				requestHeaders,
				"AndroidBindings/20.46.0",
				requestConfigurator
			)
		}
	}
}
