/*
 * Shows a web page inside Compose: a loader while the view state is loading, otherwise an Android
 * WebView. The AndroidView factory builds the WebView once, with JavaScript and DOM storage on,
 * the file chooser chrome client, a BrarerixWebViewClient given the tracker and download callback,
 * and the JavaScript bridge. The update block then loads the view state's URL into it.
 */
package app.webview

import analytics.EventHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import app.attachment2.BrarerixDownloadAttachment
import app.brarerix.webchat.FileChooserChromeClient
import app.brarerix.webchat.JavascriptBridge
import app.brarerix.webchat.BrarerixViewState
import app.brarerix.webchat.BrarerixWebViewClient
import app.summary2.SummaryLoader

@Composable
fun updateWebViewScreen(
    modifier: Modifier = Modifier,
    viewState: BrarerixViewState,
    javascriptBridge: JavascriptBridge = JavascriptBridge(),
    fileChooserChromeClient: FileChooserChromeClient = FileChooserChromeClient(),
    tracker: EventHandler? = null,
    didRequestDownloadAttachment: ((attachment: BrarerixDownloadAttachment) -> Unit)? = null,
) {
    // When isLoading turns true again, the AndroidView leaves composition and its WebView is
    // dropped. Once loading ends, the factory creates a new WebView.
    if(viewState.isLoading) {
        SummaryLoader(Modifier.fillMaxWidth())
    } else {
        // Only the web view gets the caller's modifier. The loader always uses a plain full-width
        // Modifier.
        val fraction = modifier
            .fillMaxWidth()
        AndroidView(
            factory = {
                createWebView(
                    fileChooserChromeClient,
                    tracker,
                    didRequestDownloadAttachment,
                    javascriptBridge,
                    it,
                )
            },
            modifier = fraction,
            update = { webView -> loadViewStateUrl(viewState, webView) },
        )
    }
}

private fun createWebView(
    fileChooserChromeClient: FileChooserChromeClient,
    tracker: EventHandler?,
    didRequestDownloadAttachment: ((attachment: BrarerixDownloadAttachment) -> Unit)?,
    javascriptBridge: JavascriptBridge,
    context: Context,
): WebView {
    val webview = WebView(context)
    webview.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    webview.settings.run {
        domStorageEnabled = true
        javaScriptEnabled = true
    }
    webview.webChromeClient = fileChooserChromeClient
    webview.webViewClient =
        BrarerixWebViewClient(
            context = context,
            tracker = tracker,
            didRequestDownloadAttachment = didRequestDownloadAttachment,
        )
    // Page scripts can call the bridge's exposed methods through the global JavaScript object
    // named AndroidInterface.
    webview.addJavascriptInterface(javascriptBridge, "AndroidInterface")
    return webview
}

private fun loadViewStateUrl(
    viewState: BrarerixViewState,
    webView: WebView,
) {
    // Runs from AndroidView's update block: once after creation, and again whenever that block
    // re-runs with a changed viewState.
    webView.loadUrl(viewState.viewData.url)
}
