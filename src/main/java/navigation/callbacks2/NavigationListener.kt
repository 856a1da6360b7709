/*
 * Callbacks for a WebViewFragment being dismissed or completed; both default empty.
 */
package navigation.callbacks2

import webview2.WebViewFragment

interface NavigationListener {
    fun onFromDismissed(from: WebViewFragment) {}

    fun onFromCompleted(from: WebViewFragment) {}
}
