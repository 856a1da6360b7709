/*
 * Receives deep link results from the AppsFlyer listener and passes only the resolved link value
 * to a subclass. When the status is FOUND, the string is forwarded to handleDeepLink. Every other
 * status is only logged, and nothing is dispatched for it.
 */
package app.deeplink

import app.logging.Logger
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult

abstract class DeepLinkHandler : DeepLinkListener {

    abstract fun handleDeepLink(deeplink: String)

    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        when (deepLinkResult.status) {
            DeepLinkResult.Status.FOUND -> {
                deepLinkResult.deepLink.deepLinkValue.also { deepLink ->
                    Logger.logDebug(LOG_TAG, "Deep link found $deepLink")

                    // If the status is FOUND but deepLinkValue is null, the link is logged and
                    // then dropped without calling handleDeepLink.
                    deepLink?.let { handleDeepLink(deeplink = it) }
                }
            }
            DeepLinkResult.Status.NOT_FOUND -> {
                Logger.logDebug(LOG_TAG, "Deep link not found")
            }
            DeepLinkResult.Status.ERROR -> {
                deepLinkResult.error.also { deepLinkError ->
                    Logger.logDebug(LOG_TAG, "There was an error getting Deep Link data: $deepLinkError")
                }
            }
            else -> Logger.logDebug(LOG_TAG, "Deep link status is null")
        }
    }

    private companion object {
        /**
         * The class simple name is used as the tag for all log lines written by this handler.
         */
        val LOG_TAG = DeepLinkHandler::class.java.simpleName
    }
}
