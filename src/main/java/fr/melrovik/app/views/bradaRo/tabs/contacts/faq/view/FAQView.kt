/*
 * Hosts a web page in a WebView with a back button and reports page progress to a Listener.
 * initViews wires the button and configures the WebView, whose client is a ScriptWebViewClient
 * built around a HeaderFooterRemover and given this view as its PageListener. bindState stores the
 * requested URL in currentUrl, and the page callbacks compare each URL they receive against it to
 * decide which listener events to fire.
 */
package fr.melrovik.app.views.bradaRo.tabs.contacts.faq.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import androidx.annotation.LayoutRes
import app.databinding.FaqViewBinding
import app.faq2.FAQViewState as FaqViewState
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout
import webpage.HeaderFooterRemover
import webview.ScriptWebViewClient

class FAQView(context: Context, attrs: AttributeSet) : BindingLinearLayout<FaqViewBinding>(context, attrs),
    ScriptWebViewClient.PageListener {

    companion object {
        private val TAG = FAQView::class.java.simpleName
    }

    interface Listener {

        fun onCanGoBackChanged(from: FAQView, canGoBack: Boolean)
        fun onPageLoaded(from: FAQView)
        fun onUrlLoaded(from: FAQView)
        fun onBackPressed(from: FAQView)

    }

    private object LayoutHolder {

        @LayoutRes
        val layoutResId = R.layout.view_faq
    }

    @LayoutRes
    override fun getLayoutResId(): Int =
        LayoutHolder.layoutResId

    var listener: FAQView.Listener? = null
    /**
     * Holds the last URL handed to loadUrl. It is null until the first bindState, so the first
     * bind with a non-null URL always loads.
     */
    private var currentUrl: String? = null

    private fun setupListeners() {
        layout.button.setOnClickListener {view ->
            onBackButtonClicked(view)
        }
        setupWebView()
    }

    private fun onBackButtonClicked(view: View) { listener?.onBackPressed(this) }

    private fun setupWebView() {
        val settings = layout.webView.settings
        settings.defaultTextEncodingName = "utf-8"
        settings.javaScriptEnabled = true
        settings.loadWithOverviewMode = true
        settings.minimumFontSize = 16
        settings.layoutAlgorithm = android.webkit.WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING

        settings.useWideViewPort = true;

        val applicator = HeaderFooterRemover(webview =  layout.webView)

        layout.webView.webViewClient = ScriptWebViewClient(applicator, listener = this)
    }

    override fun onPageStarted(view: WebView, url: String) {
        // Fires only for the exact URL requested through bindState, so pages reached by following
        // links inside the WebView produce no event here.
        if(url == currentUrl) { listener?.onPageLoaded(this) }
    }

    fun goBack() {
        layout.webView.goBack()
    }

    override fun onPageFinished(view: WebView, url: String) {
        // Can-go-back is reported on every finished page, not only on currentUrl, so the listener
        // also sees history changes from in-page navigation.
        listener?.onCanGoBackChanged(this, view.canGoBack())
        if(url == currentUrl) { listener?.onUrlLoaded(this) }
    }

    fun bindState(viewState: FaqViewState) {
        val newUrl = viewState.viewData.url
        // Binding the same URL again does not reload, so a repeated state leaves the current page
        // and its history untouched.
        if(newUrl != currentUrl) {
            layout.webView.loadUrl(newUrl)
            currentUrl = newUrl
        }
    }

    override fun initViews() { setupListeners() }
}
