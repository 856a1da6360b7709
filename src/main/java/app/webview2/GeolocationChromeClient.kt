/*
 * Passes a page's geolocation prompt to an optional listener and relays the listener's yes or no
 * back to the WebView for that origin.
 */
package app.webview2

import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient

class GeolocationChromeClient(private val listener: GeolocationListener?): WebChromeClient() {

    interface GeolocationListener {
        fun onGeolocationRequested(from: GeolocationChromeClient, response: (Boolean) -> Unit)
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String,
        callback: GeolocationPermissions.Callback
    ) {
        // With no listener the callback is never invoked, so the request gets no answer.
        listener?.onGeolocationRequested(this) { granted ->
            grantGeolocation(callback, origin, granted)
        }
    }

    private fun grantGeolocation(callback: GeolocationPermissions.Callback, origin: String, granted: Boolean) {
        // The third argument true asks WebView to retain the decision for this origin.
        callback.invoke(origin, granted, true)
    }
}
