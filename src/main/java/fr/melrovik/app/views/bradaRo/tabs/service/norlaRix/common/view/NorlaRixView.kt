/*
 * Hosts a WebView from the web assistance layout and configures it. It relays page and geolocation
 * events to one listener. initViews calls setUpViews, which calls setUpWebView; that sets the
 * settings and installs clients that call back into this view. loadViewData then loads a URL, and
 * goBack walks history.
 */
package fr.melrovik.app.views.bradaRo.tabs.service.norlaRix.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.annotation.LayoutRes
import app.databinding.WebViewBinding
import app.webview2.GeolocationChromeClient
import app.webview2.WebClient
import claims.assistance.WebAssistanceViewData
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout

class NorlaRixView(context: Context, attrs: AttributeSet) : BindingLinearLayout<WebViewBinding>(context, attrs),
    WebClient.PageListener,
    GeolocationChromeClient.GeolocationListener {

    /**
     * When null, events are dropped, and a geolocation response callback is never invoked.
     */
    var listener: Listener? = null

    override fun onPageStarted2(view: WebView, url: String) {
        listener?.onPageLoadStarted(this)
    }

    /**
     * Navigation state is reported before load finished, with canGoBack read once the page
     * completes.
     */
    override fun onPageFinished2(view: WebView, url: String) {
        listener?.onPageNavigationChanged(this, view.canGoBack())
        listener?.onPageLoadFinished(this)
    }

    override fun onGeolocationRequested(from: GeolocationChromeClient, response: (Boolean) -> Unit) {
        listener?.onGeolocationPermissionRequest(this, response)
    }

    override fun getLayoutResId() = LayoutHolder.layoutId

    private object LayoutHolder {
        private const val LAYOUT_ID = R.layout.view_web_assistance

        @get:LayoutRes
        val layoutId get() = LAYOUT_ID
    }

    private fun setUpViews() {
        setUpWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebView() {
        // A minimum font size of 16 and text autosizing keep small page text readable.
        with(layout.webView.settings) {
            defaultTextEncodingName = "utf-8"
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            minimumFontSize = 16
            layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            useWideViewPort = true
            setGeolocationEnabled(true)
        }
        layout.webView.webViewClient = WebClient(this)
        layout.webView.webChromeClient = GeolocationChromeClient(this)
    }

    override fun initViews() {
        setUpViews()
    }

    fun goBack() {
        layout.webView.goBack()
    }

    fun loadViewData(viewData: WebAssistanceViewData) {
        // Loads only on a changed URL. With originalUrl "a" and url "a", nothing reloads. A null
        // url never loads.
        if (layout.webView.originalUrl != viewData.url) {
            viewData.url?.let { layout.webView.loadUrl(it) }
        }
    }

    interface Listener {
        /**
         * The response is nullable here, but this view always passes a non-null one.
         */
        fun onGeolocationPermissionRequest(from: NorlaRixView, response: ((Boolean) -> Unit)?)
        fun onPageNavigationChanged(from: NorlaRixView, canGoBack: Boolean)

        fun onPageLoadStarted(from: NorlaRixView)
        fun onPageLoadFinished(from: NorlaRixView)
    }

    companion object {
        private val TAG: String = NorlaRixView::class.java.simpleName
    }
}
