/*
 * Single-method contract for objects that react to an incoming Deeplink.
 */
package app.tabs

import app.deeplink.Deeplink

interface DeeplinkHandler {

    fun handleDeeplink(deeplink: Deeplink)
}
