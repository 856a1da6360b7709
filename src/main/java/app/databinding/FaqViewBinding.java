/*
 * Stores the two views of a FAQ layout, a PatronumButton and a WebView, which a subclass passes in
 * after locating them; the ViewDataBinding base is set up before either is assigned.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.patronum.buttons.classic_button.PatronumButton;

public abstract class FaqViewBinding extends ViewDataBinding {
  @NonNull
  public final PatronumButton button;

  @NonNull
  public final WebView webView;

  protected FaqViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PatronumButton button, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.webView = webView;
  }
}
