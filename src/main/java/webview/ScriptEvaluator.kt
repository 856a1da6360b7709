package webview

import android.webkit.WebView

/**
 * Evaluate Javascript scripts in a Webview.
 */
open class ScriptEvaluator(private val webView: WebView) {
    /**
     * Open so subclasses can change the selectors. Each match is detached from its parent.
     */
    open val script =
        "document.querySelectorAll('header, footer, #tidio-chat, tidio-chat-code, #cookie-notice').forEach(el => el.parentNode.removeChild(el));"

    /**
     * Evaluate script then call completion bloc.
     */
    fun evaluate(completion: (() -> Unit)? = null) {
        // The completion runs whatever the script returns.
        webView.evaluateJavascript(script) { completion?.invoke() }
    }
}
