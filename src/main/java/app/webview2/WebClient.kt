/*
 * Sends page start and finish events to an optional listener and stops the WebView from loading
 * non-HTTP(S) URLs, offering them to another app instead. Both URL-loading overloads share one
 * helper, so they behave alike.
 */
package app.webview2

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.logging.Logger

class WebClient(
    private val listener: PageListener? = null
) : WebViewClient() {

    interface PageListener {
        fun onPageStarted2(view: WebView, url: String)
        fun onPageFinished2(view: WebView, url: String)
    }

    companion object {
        private val TAG = WebClient::class.java.simpleName
    }

    // Non-HTTP(S) URLs are handed to an external app; returns true when the WebView must not load them.
    private fun handleExternalUrl(
        view: WebView,
        url: String,
    ):Boolean {

        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                view.context.startActivity(intent)
            } catch (ignore: java.lang.Exception) {
                Logger.logInfo(
                    TAG,
                    "shouldOverrideUrlLoading Exception:$ignore"
                )
            }
            return true
        }

        return false
    }

    override fun onPageFinished(view: WebView, url: String) {
        listener?.onPageFinished2(view, url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        listener?.onPageStarted2(view, url)
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return handleExternalUrl(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        if (view == null) return false
        // A null request turns into the string "null", which has no http prefix and so takes the
        // external path.
        return handleExternalUrl(view, request?.url.toString())
    }

}
