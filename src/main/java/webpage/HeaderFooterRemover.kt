/*
 * Supplies ScriptEvaluator with JavaScript that deletes every footer element and every element
 * with class csh-header-main from the WebView's page.
 */
package webpage

import android.webkit.WebView
import webview.ScriptEvaluator

open class HeaderFooterRemover(webview: WebView) : ScriptEvaluator(webview) {
    private val script2: String = (
                    "document.querySelectorAll('footer, .csh-header-main').forEach(el => el.parentNode.removeChild(el));"
                        )
    override val script: String get() = script2
}
