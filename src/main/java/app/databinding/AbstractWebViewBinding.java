/*
 * Exposes a frame container and a WebView as final fields, and WebViewBindingImpl2 passes mapped
 * slot 0 as the container and slot 1 as the WebView.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractWebViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final WebView webView;

  protected AbstractWebViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.webView = webView;
  }
}
