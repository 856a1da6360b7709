/*
 * Shows a legal link's page in a WebView under a navigation bar whose title and buttons come from
 * the link and the navigation options. create sets every input as a plain field, and initViews
 * then configures the WebView and loads the URL. Page start and finish detach and reattach the
 * root view. Back presses step through page history before a dismissal is reported to the
 * NavigationListener.
 */
package webview2

import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView
import analytics.EventHandler
import app.databinding.AbstractWebViewBinding
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.ui.extensions.attachView
import app.ui.extensions.detachView
import dialog.MessageDialogBuilder
import documents.legal.LegalLink
import documents.legal.LinkText
import fr.melrovik.app.R
import navigation.callbacks2.NavigationListener
import navigation3.BackPressedListener
import navigation3.PopStrategy
import ui.fragment.BaseBindingFragment
import webview.ScriptEvaluator
import webview.ScriptWebViewClient

class WebViewFragment : BaseBindingFragment<AbstractWebViewBinding>(),
        ScriptWebViewClient.PageListener,
        BackPressedListener {

    companion object {
        private val TAG = WebViewFragment::class.java.simpleName

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         * @param webViewType a {@link LegalLink} instance must be nonnull when instantiating this fragment.
         * @return A new instance of fragment WebViewFragment.
         */
        fun create(
                webViewType: LegalLink,
                navigation: NavigationListener,
                tracker: EventHandler,
                navigationOptions: NavigationOptions = NavigationOptions(),
                loadUrlInBrowser: Boolean = false
        ): WebViewFragment {
            // These fields are assigned only here and not stored as fragment arguments, so an
            // instance made any other way keeps the defaults and loads nothing.
            val instance = WebViewFragment()
            instance.webViewType = webViewType
            instance.navigation = navigation
            instance.tracker = tracker
            instance.navigationOptions = navigationOptions
            instance.loadUrlInBrowser = loadUrlInBrowser
            return instance
        }
    }

    private object LayoutHolder {
        val layoutId: Int = R.layout.fragment_web_view
    }

    /**
     * The defaults show both the close and the back button.
     */
    data class NavigationOptions(val showClose: Boolean = true, val showBack: Boolean = true)

    private var webViewType: LegalLink? = null
    private var navigation: NavigationListener? = null
    private var tracker: EventHandler? = null
    private var loadUrlInBrowser: Boolean = false
    private var navigationOptions: NavigationOptions = NavigationOptions()

    private fun configureWebView() {
        val webSettings = binding.webView.settings

        webSettings.defaultTextEncodingName = "utf-8"
        webSettings.javaScriptEnabled = true
        webSettings.loadWithOverviewMode = true // allow zooming out
        webSettings.minimumFontSize = 16
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        // Together with loadWithOverviewMode, a wide viewport lays pages out at their own width
        // and starts zoomed out to fit the screen.
        webSettings.useWideViewPort = true

        val scriptEvaluator = ScriptEvaluator(binding.webView)

        // The client gets loadUrlInBrowser and sends its page start and finish callbacks to this
        // fragment.
        binding.webView.webViewClient = ScriptWebViewClient(scriptEvaluator, this, loadUrlInBrowser)
        // Nothing loads if the fragment has no context or no link or URL is set. A ResId link is
        // resolved to its string, and a String link is used as is.
        context?.let { context ->
            webViewType?.url?.let {url ->
                binding.webView.loadUrl(
                        when (url) {
                            is LinkText.ResId -> context.getString(url.url)
                            is LinkText.String -> url.url
                        }
                )
            }
        }
    }

    /**
     * Reading this property reports a dismissal each time it is read, then stops propagation.
     */
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        navigation?.onFromDismissed(this)
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * Likewise, each read reports completion to the listener.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        navigation?.onFromCompleted(this)
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
        // Back steps through the page's own history first, and the screen is reported dismissed
        // only when no earlier page remains.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            navigation?.onFromDismissed(this)
        }
        return false
    }

    override fun onPageStarted(view: WebView, url: String) {
        // The root is touched only while a binding exists.
        if (hasBinding()) {
            binding.root.detachView()
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        if (hasBinding()) {
            binding.root.attachView()
        }
    }

    override fun getLayoutResId(): Int = LayoutHolder.layoutId

    override fun initViews() {
        configureWebView()
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        // The title is null when no link was set. showClose drives the second button and showBack
        // the first.
        return MessageDialogBuilder()
            .setTextRes(webViewType?.title)
            .setShowSecondButton(navigationOptions.showClose)
            .setShowFirstButton(navigationOptions.showBack)
            .build(navigationContext)
    }
}
