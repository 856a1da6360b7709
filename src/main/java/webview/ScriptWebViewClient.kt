package webview

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import app.helpers.launchUri

/**
 * WebViewClient that tries to clean up websites by hiding unwanted UIs.
 * @param javascript scripts executed in WebView when onLoadResource() and onPageFinished() are called
 * @param listener optional page listener called in onPageStarted() and onPageFinished()
 */
open class ScriptWebViewClient(
    private val javascript: ScriptEvaluator,
    private val listener: PageListener? = null,
    private val loadUrlInBrowser: Boolean = false
) : WebViewClient() {

    companion object {
        private val TAG = ScriptWebViewClient::class.java.simpleName
    }

    interface PageListener {
        fun onPageStarted(view: WebView, url: String)
        fun onPageFinished(view: WebView, url: String)
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
        // Runs on every resource load, not just at page end, so matching elements added later are
        // removed too.
        javascript.evaluate()
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // The listener is told only after the script's callback fires, so it sees the page after
        // removal.
        javascript.evaluate {
                listener?.onPageFinished(view, url)
        }
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        listener?.onPageStarted(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (loadUrlInBrowser) {
            view.context.launchUri(Uri.parse(url))
        } else {
            view.loadUrl(url)
        }
        // Both branches take over the navigation. A URL opened in the browser never loads in this
        // WebView.
        return true
    }
}
