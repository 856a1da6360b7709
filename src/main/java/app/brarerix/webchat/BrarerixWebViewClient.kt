/*
 * Keeps the chat inside the WebView only for its own hosts and sends every other navigation
 * elsewhere. After each page finishes, it injects a script that forwards widget events to an
 * object named AndroidInterface. Custom livechat-app links are parsed into download attachments
 * and passed to the optional callback. Other hosts are opened through an ACTION_VIEW intent.
 */
package app.brarerix.webchat

import analytics.EventHandler
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import app.attachment2.DownloadAttachmentParser
import app.attachment2.BrarerixDownloadAttachment
import app.logging.Logger

class BrarerixWebViewClient(
    private val context: Context,
    private val tracker: EventHandler?,
    private val didRequestDownloadAttachment: ((BrarerixDownloadAttachment) -> Unit)?
) : WebViewClient() {
    private val allowedHosts = listOf(
        "prod-live-chat.brarerix.com",
        "prod3-live-chat.brarerix.com",
        "live-chat-static.brarerix.com"
    )

    override fun onPageFinished(
        webview: WebView,
        url: String
    ) {
        super.onPageFinished(webview, url)
        // The script expects AndroidInterface to be registered on the WebView with close,
        // onLoadError, onUnreadCountChange and onExternalEventReceived methods that each take one
        // string; its result is ignored.
        webview.evaluateJavascript(
            """
                    (function() {
                        window.sprChat('onLoad', (error) => {
                            if(error) {
                                AndroidInterface.onLoadError('');
                            }
                        });
                        window.sprChat('onClose', () => {
                            AndroidInterface.close('');
                        });
                        window.sprChat('onUnreadCountChange', (count) => {
                            AndroidInterface.onUnreadCountChange(count.toString());
                        });
                        window.sprChat('onExternalEvent', (event) => {
                            AndroidInterface.onExternalEventReceived(JSON.stringify(event));
                        });
                    })();
                """
        ) { /* result callback */ }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        return request.url.let {
            // This return exits shouldOverrideUrlLoading itself, because let is inline, so
            // download links are never loaded by the WebView.
            if(it.scheme == "livechat-app") {
                handleDownloadUri(it)
                return true
            }
            // Hosts match regardless of case; a url with no host matches none of them and is
            // opened outside.
            val isBrarerixUrl = allowedHosts.any { host ->
                it.host.equals(host, ignoreCase = true)
            }
            if(isBrarerixUrl) {
                false // Webview bypass override for chat host
            } else {
                val intent = Intent(Intent.ACTION_VIEW, it) // Other hosts open outside the webview
                // Starting an activity from a context that is not an Activity requires the new
                // task flag.
                if(context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    ContextCompat.startActivity(context, intent, null)
                } catch (exception: ActivityNotFoundException) {
                    Logger.logError(TAG, "No app found to open the url", exception)
                }
                // Returns true even when no app could open the url, so the WebView stays on the
                // chat.
                true
            }
        }
    }

    private fun handleDownloadUri(from:Uri){
        try {
            val downloadAttachment = DownloadAttachmentParser.parseAttachment(from.toString())
            didRequestDownloadAttachment?.invoke(downloadAttachment)
        }catch (exception : Exception){
            // A parse failure is reported to the tracker when one is present and is logged; the
            // attachment callback is then not called.
            tracker?.onError(exception)
            Logger.logError(
                TAG,
                "Url or the FileName was not found for download attachment on Brarerix",exception
            )
        }
    }

    companion object {
        private val TAG: String = BrarerixWebViewClient::class.java.simpleName
    }
}
